/*
 * Binds an AdvancedParamsViewModel to a form made of a segment selector, five text inputs and a
 * button. Setting the model, or a change in any of seven observed LiveData values, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then reads only the marked values,
 * re-registers their observers, and pushes text, a title, the selected segment and visibilities
 * into the views. Inverse listeners write user edits and segment changes back into the model's
 * MutableLiveData, and the button calls commitParameters. The segment value chooses the inputs: 0
 * gives a true visibility flag to inputs 2, 3, 5 and 6, 1 to inputs 2, 3, 4 and 6, and any other
 * value to none.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.re.AdvancedParamsViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

public class FormBinding5 extends DetailBinding implements ViewClickListener.ViewClickHandler {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray includedViews = null;

    private final LinearLayout mboundView0;
    private final SegmentView mboundView1;
    private final TextInput mboundView2;
    private final TextInput mboundView3;
    private final TextInput mboundView4;
    private final TextInput mboundView5;
    private final TextInput mboundView6;
    private final Button mboundView7;
    /**
     * One click listener with index 1; clicks on the button reach onViewClickIndex through it.
     */
    private final View.OnClickListener mCallback1;

    /**
     * Bits 0 to 5 mark the six text LiveData, bit 6 the mode LiveData, bit 7 a new model and bit 8
     * a full rebind. Starting at -1 has every bit set, and the constructor then replaces this with
     * 0x100 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public FormBinding5(DataBindingComponent bindingComponent, View root) {
        // The 8 is the count of bound views, so the bindings array holds the views at indexes 0 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, includedViews));
    }
    private FormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the seven LiveData registration slots, 0 to 6, used in executeBindings.
        super(bindingComponent, root, 7);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (SegmentView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (TextInput) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextInput) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextInput) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextInput) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextInput) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (Button) bindings[7];
        mboundView7.setTag(null);

        setRootTag(root);

        // The listener is created before invalidateAll so it exists when the first bind attaches
        // it to the button.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one set after the last bind started, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 8 is enough, because every field mask in executeBindings includes
            // 0x100 and forces a full re-read. For example, 0x181 is bits 0, 7 and 8.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * A fieldId other than 0 is ignored. Only a change to the LiveData value itself marks slot 0
     * dirty, and returning true reports that a rebind is needed. The next six handlers follow the
     * same rule for bits 0x2 to 0x40.
     */
    private boolean onChangeFirstLiveData(androidx.lifecycle.MutableLiveData<String> FirstLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeSecondLiveData(androidx.lifecycle.MutableLiveData<String> SecondLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeThirdLiveData(androidx.lifecycle.MutableLiveData<String> ThirdLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeFourthLiveData(androidx.lifecycle.MutableLiveData<String> FourthLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeFifthLiveData(androidx.lifecycle.MutableLiveData<String> FifthLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeSixthLiveData(androidx.lifecycle.MutableLiveData<String> SixthLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeSegmentLiveData(androidx.lifecycle.MutableLiveData<Integer> SegmentLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 MmsText, 1 CmsText, 2
        // MmsUnit, 3 QesText, 4 FsText, 5 BlText and 6 the mode. An unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeThirdLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeFourthLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFifthLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSixthLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeSegmentLiveData((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setItemModel(AdvancedParamsViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new model re-reads all seven LiveData and
            // moves each observer slot onto the new model's objects.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(int viewId, View callbackArg_0) {
        // localize variables for thread safety
        AdvancedParamsViewModel itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = false;

        // A click while no model is set does nothing.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            itemModel.commitParameters();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdvancedParamsViewModel itemModel = this.itemModel;
        String itemModelMmsTextGet = null;
        String itemModelCmsTextGet = null;
        String itemModelMmsUnitGet = null;
        String itemModelQesTextGet = null;
        String itemModelFsTextGet = null;
        String itemModelBlTextGet = null;
        Integer itemModelSegmentModelGet = null;
        int itemModelSegmentModelGetInt = 0;
        boolean boolSegmentModelIs1 = false;
        boolean boolSegmentModelIs0 = false;
        int boolSegmentModelIs1Visibility = 0;
        int boolSegmentModelIs0Visibility = 0;
        int boolSegmentModelIs0OrIs1Visibility = 0;

        // 0x1ff covers bits 0 to 8, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> itemModelMmsText = null;
                if (itemModel != null) {
                    // read itemModel.MmsText
                    itemModelMmsText = itemModel.getMmsText();
                }
                // With no model the slot is registered with null, which clears the observer from a
                // previous model.
                updateLiveDataRegistration(0, itemModelMmsText);

                if (itemModelMmsText != null) {
                    itemModelMmsTextGet = itemModelMmsText.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> itemModelCmsText = null;
                if (itemModel != null) {
                    // read itemModel.CmsText
                    itemModelCmsText = itemModel.getCmsText();
                }
                updateLiveDataRegistration(1, itemModelCmsText);

                if (itemModelCmsText != null) {
                    itemModelCmsTextGet = itemModelCmsText.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<String> itemModelMmsUnit = null;
                if (itemModel != null) {
                    // read itemModel.MmsUnit
                    itemModelMmsUnit = itemModel.getMmsUnit();
                }
                updateLiveDataRegistration(2, itemModelMmsUnit);

                if (itemModelMmsUnit != null) {
                    itemModelMmsUnitGet = itemModelMmsUnit.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> itemModelQesText = null;
                if (itemModel != null) {
                    // read itemModel.QesText
                    itemModelQesText = itemModel.getQesText();
                }
                updateLiveDataRegistration(3, itemModelQesText);

                if (itemModelQesText != null) {
                    itemModelQesTextGet = itemModelQesText.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> itemModelFsText = null;
                if (itemModel != null) {
                    // read itemModel.FsText
                    itemModelFsText = itemModel.getFsText();
                }
                updateLiveDataRegistration(4, itemModelFsText);

                if (itemModelFsText != null) {
                    itemModelFsTextGet = itemModelFsText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<String> itemModelBlText = null;
                if (itemModel != null) {
                    // read itemModel.BlText
                    itemModelBlText = itemModel.getBlText();
                }
                updateLiveDataRegistration(5, itemModelBlText);

                if (itemModelBlText != null) {
                    itemModelBlTextGet = itemModelBlText.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<Integer> itemModelSegmentModel = null;
                if (itemModel != null) {
                    // read itemModel.SegmentModel
                    itemModelSegmentModel = itemModel.getMode();
                }
                updateLiveDataRegistration(6, itemModelSegmentModel);

                if (itemModelSegmentModel != null) {
                    itemModelSegmentModelGet = itemModelSegmentModel.getValue();
                }

                // A null or missing value unboxes to 0, so with no model, or no mode value, the
                // form takes the segment-0 layout.
                itemModelSegmentModelGetInt = ViewDataBinding.safeUnbox(itemModelSegmentModelGet);
                boolSegmentModelIs1 = (itemModelSegmentModelGetInt) == (1);
                boolSegmentModelIs0 = (itemModelSegmentModelGetInt) == (0);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(boolSegmentModelIs0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                boolSegmentModelIs1Visibility = VisibilityConverter.toVisibility(boolSegmentModelIs1);
                boolSegmentModelIs0Visibility = VisibilityConverter.toVisibility(boolSegmentModelIs0);
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // This equals is0 || is1. For example, a mode of 2 makes both tests false, so inputs
            // 2, 3 and 6 get a false flag, just like inputs 4 and 5.
            boolSegmentModelIs0OrIs1Visibility = VisibilityConverter.toVisibility(boolSegmentModelIs0 ? true : boolSegmentModelIs1);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The same mask also covers a new model (0x80) and a full rebind (0x100), so the
            // selector and all five visibilities are refreshed together.
            SegmentBindingAdapters.setSelectedSegment(this.mboundView1, itemModelSegmentModelGetInt);
            this.mboundView2.setVisibility(boolSegmentModelIs0OrIs1Visibility);
            this.mboundView3.setVisibility(boolSegmentModelIs0OrIs1Visibility);
            this.mboundView4.setVisibility(boolSegmentModelIs1Visibility);
            this.mboundView5.setVisibility(boolSegmentModelIs0Visibility);
            this.mboundView6.setVisibility(boolSegmentModelIs0OrIs1Visibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Bit 8 is set only by invalidateAll, so the listeners and click handler are attached
            // on a full rebind, not on every model or value change.
            SegmentBindingAdapters.bindSegmentChangedListener(this.mboundView1, segmentListener);
            TextInputBindings.bindValidator(this.mboundView2, firstInputListener);
            TextInputBindings.bindValidator(this.mboundView3, secondInputListener);
            TextInputBindings.bindValidator(this.mboundView4, thirdInputListener);
            TextInputBindings.bindValidator(this.mboundView5, fourthInputListener);
            TextInputBindings.bindValidator(this.mboundView6, fifthInputListener);
            this.mboundView7.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Each input is refreshed only when its own bit, the model bit or the full bit is set.
            // For example, an FsText change sets 0x10, which matches 0x190 here and no other value
            // mask.
            TextInputBindings.bindValue(this.mboundView2, itemModelFsTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextInputBindings.bindValue(this.mboundView3, itemModelQesTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextInputBindings.bindValue(this.mboundView4, itemModelCmsTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The title of input 5 comes from MmsUnit (slot 2), and its value comes from MmsText
            // (slot 0) just below.
            this.mboundView5.setTitle(itemModelMmsUnitGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextInputBindings.bindValue(this.mboundView5, itemModelMmsTextGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextInputBindings.bindValue(this.mboundView6, itemModelBlTextGet);
        }
    }
    /**
     * Copies the selector's index into the mode LiveData. The value is dropped if the model or
     * that LiveData is null. The write fires slot 6, and the next bind sets the same segment and
     * recomputes visibilities.
     */
    private InverseBindingListener segmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selected = mboundView1.getSelected();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            androidx.lifecycle.MutableLiveData<Integer> itemModelSegmentModel2 = null;

            if (itemModel1 != null) {
                itemModelSegmentModel2 = itemModel1.getMode();
                if (itemModelSegmentModel2 != null) {
                    itemModelSegmentModel2.setValue(selected);
                }
            }
        }
    };
    /**
     * The five input listeners map views to model fields as follows: input 2 to FsText, 3 to
     * QesText, 4 to CmsText, 5 to MmsText and 6 to BlText. The cast needs getValue to return a
     * String or null.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = mboundView2.getValue();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            if (itemModel1 != null) {
                androidx.lifecycle.MutableLiveData<String> itemModelFsText = itemModel1.getFsText();
                if (itemModelFsText != null) {
                    itemModelFsText.setValue((String) value);
                }
            }
        }
    };
    /**
     * Writes input 3's value into QesText, which marks slot 3 dirty and rebinds that input.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = mboundView3.getValue();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            if (itemModel1 != null) {
                androidx.lifecycle.MutableLiveData<String> itemModelQesText = itemModel1.getQesText();
                if (itemModelQesText != null) {
                    itemModelQesText.setValue((String) value);
                }
            }
        }
    };
    /**
     * Writes input 4's value into CmsText, which fires slot 1.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = mboundView4.getValue();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            if (itemModel1 != null) {
                androidx.lifecycle.MutableLiveData<String> itemModelCmsText = itemModel1.getCmsText();
                if (itemModelCmsText != null) {
                    itemModelCmsText.setValue((String) value);
                }
            }
        }
    };
    /**
     * Writes input 5's value into MmsText, which fires slot 0.
     */
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = mboundView5.getValue();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            if (itemModel1 != null) {
                androidx.lifecycle.MutableLiveData<String> itemModelMmsText = itemModel1.getMmsText();
                if (itemModelMmsText != null) {
                    itemModelMmsText.setValue((String) value);
                }
            }
        }
    };
    /**
     * Writes input 6's value into BlText, which fires slot 5.
     */
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            CharSequence value = mboundView6.getValue();
            AdvancedParamsViewModel itemModel1 = FormBinding5.this.itemModel;
            if (itemModel1 != null) {
                androidx.lifecycle.MutableLiveData<String> itemModelBlText = itemModel1.getBlText();
                if (itemModelBlText != null) {
                    itemModelBlText.setValue((String) value);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): itemModel.MmsText
        flag 1 (0x2L): itemModel.CmsText
        flag 2 (0x4L): itemModel.MmsUnit
        flag 3 (0x8L): itemModel.QesText
        flag 4 (0x10L): itemModel.FsText
        flag 5 (0x20L): itemModel.BlText
        flag 6 (0x40L): itemModel.SegmentModel
        flag 7 (0x80L): itemModel
        flag 8 (0x100L): null
        flag 9 (0x200L): segmentModel == 0 is false
        flag 10 (0x400L): segmentModel == 0 is true
    flag mapping end*/
}
