/*
 * Connects a multi-step form layout to a SpeakerParamsViewModel held in mPreference. Values flow
 * out of the model's LiveData getters into a segment selector and eight text inputs. Edits flow
 * back through inverse listeners that write into the same MutableLiveData objects. The bit mask
 * mDirtyFlags records what changed: observers set one bit per LiveData slot through onFieldChange,
 * setPreference sets 0x8000 and invalidateAll sets 0x10000. executeBindings takes and clears that
 * mask under the object lock, re-reads only what is dirty, moves the observers and pushes values,
 * titles and visibilities to the views, while the selected step decides which inputs get a true
 * visibility test and the button forwards clicks to the model.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.sd.SpeakerParamsViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

/**
 * Holds the 12 views that mapBindings finds and keeps them in step with the current model. As a
 * ViewClickHandler it also receives the button clicks that the ViewClickListener built in the
 * constructor routes back to it.
 */
public class FormBinding extends PreferenceBinding  implements ViewClickListener.ViewClickHandler {

    /**
     * Both are null, so no included layouts and no id-only views take part, and mapBindings fills
     * the bindings array only from the 12 tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Views taken from the bindings array by index: 0 is the root, 1 the step selector, 2 a card,
     * 3 to 10 the text inputs and 11 the button that triggers onSubmitButtonClicked. Each is final
     * and assigned once in the private constructor, so the layout must keep these types at these
     * indexes.
     */
    private final LinearLayout mboundView0;
    private final SegmentView mboundView1;
    private final TextInput mboundView10;
    private final Button mboundView11;
    private final CardView mboundView2;
    private final TextInput mboundView3;
    private final TextInput mboundView4;
    private final TextInput mboundView5;
    private final TextInput mboundView6;
    private final TextInput mboundView7;
    private final TextInput mboundView8;
    private final TextInput mboundView9;

    /**
     * Writes the segment the user picks into the model's step LiveData. When the observer
     * registered for slot 6 reports that change, it sets bit 0x40, and the next pass recomputes
     * every visibility from the new step. This listener is attached to the selector only in the
     * block guarded by bit 0x10000.
     */
    private InverseBindingListener mboundView1androidSegmentIndexAttrChanged1 = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of preference.getStep().getValue()
            int callbackArg_0 = mboundView1.getSelected();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getStep()
            MutableLiveData<java.lang.Integer> preferenceStep = null;
            // preference != null
            if (preferenceJavaLangObjectNull) {



                // getStep() is called again on every change, so the write goes to whatever
                // LiveData the current model returns and not to the one registered at the last
                // bind.
                preferenceStep = preference.getStep();

                // preference.getStep() != null
                boolean preferenceStepJavaLangObjectNull = (preferenceStep) != (null);
                // With no model or no step LiveData the picked index is dropped with no error, and
                // no dirty bit is set.
                if (preferenceStepJavaLangObjectNull) {




                    // The int index is boxed here. MutableLiveData.setValue must run on the main
                    // thread, so this listener has to be fired from there.
                    preferenceStep.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the text of input 10, which gets the step-3 visibility, into getDiam1Text(). The
     * observer in slot 14 then sets bit 0x4000, and mask 0x1c000 hands the stored text back to
     * this input through TextInputBindings.bindValue.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getDiam1Text().getValue()
            CharSequence callbackArg_0 = mboundView10.getValue();
            // localize variables for thread safety
            // preference.getDiam1Text()
            MutableLiveData<java.lang.String> preferenceDiam1Text = null;
            // preference.getDiam1Text() != null
            boolean preferenceDiam1TextJavaLangObjectNull = false;
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceDiam1Text = preference.getDiam1Text();

                // preference.getDiam1Text() != null
                preferenceDiam1TextJavaLangObjectNull = (preferenceDiam1Text) != (null);
                if (preferenceDiam1TextJavaLangObjectNull) {




                    // The cast requires TextInput.getValue to return a String or null; any other
                    // CharSequence type would throw ClassCastException at this point.
                    preferenceDiam1Text.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 3, which gets the step-1 visibility, into getFsText(). That LiveData is
     * observed in slot 12, and its change bit is 0x1000.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getFsText().getValue()
            CharSequence callbackArg_0 = mboundView3.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getFsText()
            MutableLiveData<java.lang.String> preferenceFsText = null;
            // preference.getFsText() != null
            boolean preferenceFsTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                // A null model or a null LiveData makes the edit a no-op: nothing is stored, no
                // observer fires and no rebind is requested.
                preferenceFsText = preference.getFsText();

                // preference.getFsText() != null
                preferenceFsTextJavaLangObjectNull = (preferenceFsText) != (null);
                if (preferenceFsTextJavaLangObjectNull) {




                    preferenceFsText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 4, which is marked for steps 0 and 1, into getVasText(). That LiveData is
     * observed in slot 10 with bit 0x400, while the title of the same input comes from
     * getVasLabel() in slot 4.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getVasText().getValue()
            CharSequence callbackArg_0 = mboundView4.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getVasText()
            MutableLiveData<java.lang.String> preferenceVasText = null;
            // preference.getVasText() != null
            boolean preferenceVasTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceVasText = preference.getVasText();

                // preference.getVasText() != null
                preferenceVasTextJavaLangObjectNull = (preferenceVasText) != (null);
                if (preferenceVasTextJavaLangObjectNull) {




                    // If slot 10's observer is active, this set marks bit 0x400, and the next pass
                    // calls bindValue on this same input with the text just typed.
                    preferenceVasText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 5, which gets the step-0 visibility, into getCmsText(). That LiveData is
     * observed in slot 1, and its change bit is 0x2.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getCmsText().getValue()
            CharSequence callbackArg_0 = mboundView5.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getCmsText()
            MutableLiveData<java.lang.String> preferenceCmsText = null;
            // preference.getCmsText() != null
            boolean preferenceCmsTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceCmsText = preference.getCmsText();

                // preference.getCmsText() != null
                preferenceCmsTextJavaLangObjectNull = (preferenceCmsText) != (null);
                if (preferenceCmsTextJavaLangObjectNull) {




                    preferenceCmsText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 6, which gets the step-1 visibility, into getMmsText(). That LiveData is
     * observed in slot 0 with bit 0x1, and the input's title is read from getMmsLabel() in slot
     * 11.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getMmsText().getValue()
            CharSequence callbackArg_0 = mboundView6.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getMmsText()
            MutableLiveData<java.lang.String> preferenceMmsText = null;
            // preference.getMmsText() != null
            boolean preferenceMmsTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceMmsText = preference.getMmsText();

                // preference.getMmsText() != null
                preferenceMmsTextJavaLangObjectNull = (preferenceMmsText) != (null);
                if (preferenceMmsTextJavaLangObjectNull) {




                    preferenceMmsText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 7, which gets the step-2 visibility, into getVdText(). That LiveData is
     * observed in slot 2 with bit 0x4, and the title comes from getVdLabel() in slot 3.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getVdText().getValue()
            CharSequence callbackArg_0 = mboundView7.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getVdText()
            MutableLiveData<java.lang.String> preferenceVdText = null;
            // preference.getVdText() != null
            boolean preferenceVdTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceVdText = preference.getVdText();

                // preference.getVdText() != null
                preferenceVdTextJavaLangObjectNull = (preferenceVdText) != (null);
                if (preferenceVdTextJavaLangObjectNull) {




                    preferenceVdText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 8, which gets the step-2 visibility, into getXMaxText(). That LiveData is
     * observed in slot 13 with bit 0x2000, and the title comes from getXMaxLabel() in slot 9.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getXMaxText().getValue()
            CharSequence callbackArg_0 = mboundView8.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference.getXMaxText()
            MutableLiveData<java.lang.String> preferenceXMaxText = null;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getXMaxText() != null
            boolean preferenceXMaxTextJavaLangObjectNull = false;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceXMaxText = preference.getXMaxText();

                // preference.getXMaxText() != null
                preferenceXMaxTextJavaLangObjectNull = (preferenceXMaxText) != (null);
                if (preferenceXMaxTextJavaLangObjectNull) {




                    preferenceXMaxText.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies input 9, which gets the step-3 visibility, into getDiam0Text(). That LiveData is
     * observed in slot 7 with bit 0x80, and the title comes from getDiam0Label() in slot 5.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of preference.getDiam0Text().getValue()
            CharSequence callbackArg_0 = mboundView9.getValue();
            // localize variables for thread safety
            // preference
            SpeakerParamsViewModel preference = mPreference;
            // preference.getDiam0Text() != null
            boolean preferenceDiam0TextJavaLangObjectNull = false;
            // preference != null
            boolean preferenceJavaLangObjectNull = (preference) != (null);
            // preference.getDiam0Text()
            MutableLiveData<java.lang.String> preferenceDiam0Text = null;


            // preference != null
            if (preferenceJavaLangObjectNull) {



                preferenceDiam0Text = preference.getDiam0Text();

                // preference.getDiam0Text() != null
                preferenceDiam0TextJavaLangObjectNull = (preferenceDiam0Text) != (null);
                if (preferenceDiam0TextJavaLangObjectNull) {




                    preferenceDiam0Text.setValue((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Built once in the constructor. It is attached to the button in the full-rebind block, so
     * clicks reach onViewClickIndex.
     */
    private final View.OnClickListener mboundView11androidOnClickAction;
    /**
     * Bits 0x1 to 0x4000 mark the fifteen observed LiveData slots 0 to 14, bit 0x8000 marks a new
     * model and bit 0x10000 a full rebind. Every read and write of this field is synchronized on
     * this. The starting value of -1 is overwritten by invalidateAll before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects the 12 tagged views into an array indexed 0 to 11.
     * The private constructor then casts that array into the fields.
     */
    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Passes 15 to the superclass as the number of observer slots, matching localFieldId 0 to 14
     * in onFieldChange and the slots used with updateLiveDataRegistration. A view of the wrong
     * type at any index makes its cast throw ClassCastException.
     */
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view. The same
        // step is repeated for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SegmentView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextInput) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextInput) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextInput) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextInput) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextInput) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextInput) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextInput) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextInput) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // clicks on the submit button are routed to onViewClickIndex with id 1
        this.mboundView11androidOnClickAction = new ViewClickListener(this, 1);
        // Must come after every field is assigned. It sets bit 0x10000, so the first
        // executeBindings pass reads every model field and attaches all listeners.
        invalidateAll();
    }
    /**
     * Reports true while any bit is set, including the model bit 0x8000 and the full-rebind bit
     * 0x10000. The read happens under the same lock that every writer of mDirtyFlags takes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 0x10000 alone is enough, because every mask tested in
            // executeBindings contains it, so any bits it overwrites would be covered anyway.
            mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings rather than running it immediately, so several invalidations
        // in a row collapse into one pass.
        requestRebind();
    }
    /**
     * Called when an observed LiveData changes. localFieldId is the slot number given to
     * updateLiveDataRegistration in executeBindings: 0 is getMmsText(), 1 getCmsText(), 2
     * getVdText(), 6 getStep(), 12 getFsText() and 14 getDiam1Text(). A true result asks the base
     * class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreferenceGetMmsTextLeadingText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePreferenceGetMmsTextHelperText((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePreferenceGetMmsTextSupportText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePreferenceGetMmsTextErrorText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePreferenceGetMmsTextHintText((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePreferenceGetMmsTextCounterText((MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePreferenceStepSelectedIndex((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangePreferenceGetMmsTextPrefixText((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePreferenceGetMmsTextSuffixText((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePreferenceGetMmsTextTrailingText((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePreferenceGetMmsTextPlaceholder((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePreferenceGetMmsTextLabel((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangePreferenceGetMmsTextCaption((MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangePreferenceGetMmsTextTooltip((MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangePreferenceGetMmsTextValidationMessage((MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 14 marks nothing and requests no rebind.
        return false;
    }
    /**
     * Each handler in this group sets its slot's bit and returns true, here bit 0x1 for slot 0.
     * The bit for slot n is 1 shifted left by n. fieldId 0 is the id a LiveData change arrives
     * with, and any other id is ignored.
     */
    private boolean onChangePreferenceGetMmsTextLeadingText(MutableLiveData<java.lang.String> PreferenceGetMmsTextLeadingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextHelperText(MutableLiveData<java.lang.String> PreferenceGetMmsTextHelperText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextSupportText(MutableLiveData<java.lang.String> PreferenceGetMmsTextSupportText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextErrorText(MutableLiveData<java.lang.String> PreferenceGetMmsTextErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextHintText(MutableLiveData<java.lang.String> PreferenceGetMmsTextHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextCounterText(MutableLiveData<java.lang.String> PreferenceGetMmsTextCounterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 for slot 6 is the only slot bit whose bind block recomputes the selected segment
     * and all the step visibilities.
     */
    private boolean onChangePreferenceStepSelectedIndex(MutableLiveData<java.lang.Integer> PreferenceStepSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextPrefixText(MutableLiveData<java.lang.String> PreferenceGetMmsTextPrefixText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextSuffixText(MutableLiveData<java.lang.String> PreferenceGetMmsTextSuffixText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextTrailingText(MutableLiveData<java.lang.String> PreferenceGetMmsTextTrailingText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextPlaceholder(MutableLiveData<java.lang.String> PreferenceGetMmsTextPlaceholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextLabel(MutableLiveData<java.lang.String> PreferenceGetMmsTextLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextCaption(MutableLiveData<java.lang.String> PreferenceGetMmsTextCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceGetMmsTextTooltip(MutableLiveData<java.lang.String> PreferenceGetMmsTextTooltip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is slot 14, the highest slot. Mask 0x1c000 in executeBindings reacts to it as
     * well as to 0x8000 and 0x10000.
     */
    private boolean onChangePreferenceGetMmsTextValidationMessage(MutableLiveData<java.lang.String> PreferenceGetMmsTextValidationMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Swaps the model. Every data mask in executeBindings includes bit 0x8000, so the next pass
     * re-reads every getter and updateLiveDataRegistration moves each slot's observer to the new
     * model's LiveData. A null model drops those observers, leaves every text value null and makes
     * the step 0.
     */
    @Override
    public void setPreference(SpeakerParamsViewModel Preference) {
        this.mPreference = Preference;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies listeners of property id 5 on this binding that the model changed.
        notifyPropertyChanged(5);
        // Bit 0x10000 is not set here, so the listeners are not attached again. They still reach
        // the new model because each one reads mPreference when it fires.
        super.requestRebind();
    }
    /**
     * The index is not examined, and the only listener built with this handler uses 1. A click
     * made before any model is set does nothing.
     */
    @Override
    public final void onViewClickIndex(int index, View view) {
        SpeakerParamsViewModel preference1 = mPreference;
        boolean preferenceJavaLangObjectNull = false;

        preferenceJavaLangObjectNull = (preference1) != (null);
        if (preferenceJavaLangObjectNull) {



            preference1.onSubmitButtonClicked();
        }
    }
    /**
     * Runs the pending bind pass. The LiveData reads come first and the view writes second; each
     * write is guarded by the same mask as the read it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the mask and zeroes it in one locked step. A change that lands during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works with the same model.
        SpeakerParamsViewModel preference1 = mPreference;
        // These defaults stand in for any block that is skipped. Each view update below is guarded
        // by the same mask as the read that fills its value, so a skipped default is never written
        // to a view.
        java.lang.String preferenceMmsTextGetValue = null;
        java.lang.String preferenceCmsTextGetValue = null;
        java.lang.String preferenceVdTextGetValue = null;
        java.lang.String preferenceVdLabelGetValue = null;
        java.lang.String preferenceVasLabelGetValue = null;
        java.lang.String preferenceDiam0LabelGetValue = null;
        java.lang.String preferenceDiam0TextGetValue = null;
        java.lang.String preferenceDiam1LabelGetValue = null;
        java.lang.String preferenceXMaxLabelGetValue = null;
        java.lang.String preferenceVasTextGetValue = null;
        java.lang.String preferenceMmsLabelGetValue = null;
        java.lang.String preferenceFsTextGetValue = null;
        java.lang.String preferenceXMaxTextGetValue = null;
        java.lang.String preferenceDiam1TextGetValue = null;
        int preferenceStepGetValue = 0;
        boolean preferenceStepInt0 = false;
        boolean preferenceStepInt1 = false;
        int preferenceStepInt0Visibility = 0;
        int preferenceStepInt1Visibility = 0;
        int preferenceStepInt2Visibility = 0;
        int preferenceStepInt3Visibility = 0;

        // 0x1ffff is the OR of all seventeen bits, so this skips every read when nothing is
        // marked.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // For example, an edit in input 6 stores into getMmsText() and sets only bit 0x1. That
            // runs this block and the bindValue for input 6, while the other fourteen read blocks
            // are skipped.
            if ((dirtyFlags & 0x18001L) != 0) {
                    LiveData<java.lang.String> preferenceMmsText = null;
                    if (preference1 != null) {
                        // read preference.getMmsText()
                        preferenceMmsText = preference1.getMmsText();
                    }
                    // Points slot 0 at the LiveData of the current model. Passing null when there
                    // is no model removes the old observer, so a previous model no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, preferenceMmsText);


                    // Without a LiveData the value stays null, and bindValue for input 6 receives
                    // null.
                    if (preferenceMmsText != null) {
                        // read preference.getMmsText().getValue()
                        preferenceMmsTextGetValue = preferenceMmsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                    LiveData<java.lang.String> preferenceCmsText = null;
                    if (preference1 != null) {
                        // read preference.getCmsText()
                        preferenceCmsText = preference1.getCmsText();
                    }
                    updateLiveDataRegistration(1, preferenceCmsText);


                    if (preferenceCmsText != null) {
                        // read preference.getCmsText().getValue()
                        preferenceCmsTextGetValue = preferenceCmsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                    LiveData<java.lang.String> preferenceVdText = null;
                    if (preference1 != null) {
                        // read preference.getVdText()
                        preferenceVdText = preference1.getVdText();
                    }
                    updateLiveDataRegistration(2, preferenceVdText);


                    if (preferenceVdText != null) {
                        // read preference.getVdText().getValue()
                        preferenceVdTextGetValue = preferenceVdText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                    LiveData<java.lang.String> preferenceVdLabel = null;
                    if (preference1 != null) {
                        // read preference.getVdLabel()
                        preferenceVdLabel = preference1.getVdLabel();
                    }
                    updateLiveDataRegistration(3, preferenceVdLabel);


                    if (preferenceVdLabel != null) {
                        // read preference.getVdLabel().getValue()
                        preferenceVdLabelGetValue = preferenceVdLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                    LiveData<java.lang.String> preferenceVasLabel = null;
                    if (preference1 != null) {
                        // read preference.getVasLabel()
                        preferenceVasLabel = preference1.getVasLabel();
                    }
                    updateLiveDataRegistration(4, preferenceVasLabel);


                    if (preferenceVasLabel != null) {
                        // read preference.getVasLabel().getValue()
                        preferenceVasLabelGetValue = preferenceVasLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                    LiveData<java.lang.String> preferenceDiam0Label = null;
                    if (preference1 != null) {
                        // read preference.getDiam0Label()
                        preferenceDiam0Label = preference1.getDiam0Label();
                    }
                    updateLiveDataRegistration(5, preferenceDiam0Label);


                    if (preferenceDiam0Label != null) {
                        // read preference.getDiam0Label().getValue()
                        preferenceDiam0LabelGetValue = preferenceDiam0Label.getValue();
                    }
            }
            // The step decides each view's visibility test. Step 0 is true for inputs 4 and 5;
            // step 1 for inputs 3, 4 and 6; step 2 for inputs 7 and 8; step 3 for the card and
            // inputs 9 and 10. Any other number makes every test false.
            if ((dirtyFlags & 0x18040L) != 0) {
                    LiveData<java.lang.Integer> preferenceStep = null;
                    if (preference1 != null) {
                        // read preference.getStep()
                        preferenceStep = preference1.getStep();
                    }
                    updateLiveDataRegistration(6, preferenceStep);


                    // read preference.getStep().getValue()
                    preferenceStepGetValue = ViewDataBinding.safeUnbox(preferenceStep != null ? preferenceStep.getValue() : null);
                    // safeUnbox above turns a missing model, a missing LiveData or a null value
                    // into 0, so each of those cases takes the step-0 branch.
                    boolean preferenceStepInt2 = (preferenceStepGetValue) == (2);
                    preferenceStepInt0 = (preferenceStepGetValue) == (0);
                    preferenceStepInt1 = (preferenceStepGetValue) == (1);
                    boolean preferenceStepInt3 = (preferenceStepGetValue) == (3);
                if((dirtyFlags & 0x18040L) != 0) {
                    if(preferenceStepInt1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // For example, step 2 makes only this first test true. Inputs 7 and 8 then get
                    // the converted true value, and every other view gets the converted false
                    // value.
                    preferenceStepInt2Visibility = VisibilityConverter.toVisibility(preferenceStepInt2);
                    preferenceStepInt0Visibility = VisibilityConverter.toVisibility(preferenceStepInt0);
                    preferenceStepInt1Visibility = VisibilityConverter.toVisibility(preferenceStepInt1);
                    preferenceStepInt3Visibility = VisibilityConverter.toVisibility(preferenceStepInt3);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                    LiveData<java.lang.String> preferenceDiam0Text = null;
                    if (preference1 != null) {
                        // read preference.getDiam0Text()
                        preferenceDiam0Text = preference1.getDiam0Text();
                    }
                    updateLiveDataRegistration(7, preferenceDiam0Text);


                    if (preferenceDiam0Text != null) {
                        // read preference.getDiam0Text().getValue()
                        preferenceDiam0TextGetValue = preferenceDiam0Text.getValue();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                    LiveData<java.lang.String> preferenceDiam1Label = null;
                    if (preference1 != null) {
                        // read preference.getDiam1Label()
                        preferenceDiam1Label = preference1.getDiam1Label();
                    }
                    updateLiveDataRegistration(8, preferenceDiam1Label);


                    if (preferenceDiam1Label != null) {
                        // read preference.getDiam1Label().getValue()
                        preferenceDiam1LabelGetValue = preferenceDiam1Label.getValue();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                    LiveData<java.lang.String> preferenceXMaxLabel = null;
                    if (preference1 != null) {
                        // read preference.getXMaxLabel()
                        preferenceXMaxLabel = preference1.getXMaxLabel();
                    }
                    updateLiveDataRegistration(9, preferenceXMaxLabel);


                    if (preferenceXMaxLabel != null) {
                        // read preference.getXMaxLabel().getValue()
                        preferenceXMaxLabelGetValue = preferenceXMaxLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                    LiveData<java.lang.String> preferenceVasText = null;
                    if (preference1 != null) {
                        // read preference.getVasText()
                        preferenceVasText = preference1.getVasText();
                    }
                    updateLiveDataRegistration(10, preferenceVasText);


                    if (preferenceVasText != null) {
                        // read preference.getVasText().getValue()
                        preferenceVasTextGetValue = preferenceVasText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                    LiveData<java.lang.String> preferenceMmsLabel = null;
                    if (preference1 != null) {
                        // read preference.getMmsLabel()
                        preferenceMmsLabel = preference1.getMmsLabel();
                    }
                    updateLiveDataRegistration(11, preferenceMmsLabel);


                    if (preferenceMmsLabel != null) {
                        // read preference.getMmsLabel().getValue()
                        preferenceMmsLabelGetValue = preferenceMmsLabel.getValue();
                    }
            }
            // Mask 0x19000 is bit 0x1000 for slot 12 plus 0x8000 and 0x10000. The blocks for slots
            // 13 and 14 follow the same pattern with bits 0x2000 and 0x4000.
            if ((dirtyFlags & 0x19000L) != 0) {
                    LiveData<java.lang.String> preferenceFsText = null;
                    if (preference1 != null) {
                        // read preference.getFsText()
                        preferenceFsText = preference1.getFsText();
                    }
                    updateLiveDataRegistration(12, preferenceFsText);


                    if (preferenceFsText != null) {
                        // read preference.getFsText().getValue()
                        preferenceFsTextGetValue = preferenceFsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                    LiveData<java.lang.String> preferenceXMaxText = null;
                    if (preference1 != null) {
                        // read preference.getXMaxText()
                        preferenceXMaxText = preference1.getXMaxText();
                    }
                    updateLiveDataRegistration(13, preferenceXMaxText);


                    if (preferenceXMaxText != null) {
                        // read preference.getXMaxText().getValue()
                        preferenceXMaxTextGetValue = preferenceXMaxText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c000L) != 0) {
                    LiveData<java.lang.String> preferenceDiam1Text = null;
                    if (preference1 != null) {
                        // read preference.getDiam1Text()
                        preferenceDiam1Text = preference1.getDiam1Text();
                    }
                    updateLiveDataRegistration(14, preferenceDiam1Text);


                    if (preferenceDiam1Text != null) {
                        // read preference.getDiam1Text().getValue()
                        preferenceDiam1TextGetValue = preferenceDiam1Text.getValue();
                    }
            }
        }
        // visible for step 0 or step 1
        int preferenceStepInt0Or1Visibility = 0;
        // For example, step 1 makes this condition true through the first operand and step 0
        // through the second, while step 2 or 3 leaves it false. Input 4 is therefore marked only
        // for steps 0 and 1.
        if ((dirtyFlags & 0x18040L) != 0) {
            preferenceStepInt0Or1Visibility = VisibilityConverter.toVisibility((preferenceStepInt1) ? (true) : (preferenceStepInt0));
        }
        // The selected segment and all visibilities are refreshed together whenever slot 6, the
        // model or a full rebind is marked. A text edit in any input never reaches this block.
        if ((dirtyFlags & 0x18040L) != 0) {

            // Once the step observer reports a pick made on the selector, this writes the stored
            // index back to the same selector.
            SegmentBindingAdapters.setSelectedSegment(this.mboundView1, preferenceStepGetValue);
            this.mboundView10.setVisibility(preferenceStepInt3Visibility);
            this.mboundView2.setVisibility(preferenceStepInt3Visibility);
            this.mboundView3.setVisibility(preferenceStepInt1Visibility);
            this.mboundView4.setVisibility(preferenceStepInt0Or1Visibility);
            this.mboundView5.setVisibility(preferenceStepInt0Visibility);
            this.mboundView6.setVisibility(preferenceStepInt1Visibility);
            this.mboundView7.setVisibility(preferenceStepInt2Visibility);
            this.mboundView8.setVisibility(preferenceStepInt2Visibility);
            this.mboundView9.setVisibility(preferenceStepInt3Visibility);
        }
        // Runs only on a full rebind: the first pass after construction or any later
        // invalidateAll. Each input gets paired with the inverse listener that writes its own
        // LiveData.
        if ((dirtyFlags & 0x10000L) != 0) {

            SegmentBindingAdapters.bindSegmentChangedListener(this.mboundView1, mboundView1androidSegmentIndexAttrChanged1);
            TextInputBindings.bindValidator(this.mboundView10, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mboundView11androidOnClickAction);
            TextInputBindings.bindValidator(this.mboundView3, mboundView3androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView4, mboundView4androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView5, mboundView5androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView6, mboundView6androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView7, mboundView7androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView8, mboundView8androidTextAttrChanged);
            TextInputBindings.bindValidator(this.mboundView9, mboundView9androidTextAttrChanged);
        }
        // Titles and values have separate masks, so a label change updates only the title and a
        // text change only the value. Input 10 takes its title from slot 8.
        if ((dirtyFlags & 0x18100L) != 0) {

            this.mboundView10.setTitle(preferenceDiam1LabelGetValue);
        }
        // Input 10's value tracks slot 14, the LiveData that its own inverse listener writes to.
        if ((dirtyFlags & 0x1c000L) != 0) {

            TextInputBindings.bindValue(this.mboundView10, preferenceDiam1TextGetValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            TextInputBindings.bindValue(this.mboundView3, preferenceFsTextGetValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            this.mboundView4.setTitle(preferenceVasLabelGetValue);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            TextInputBindings.bindValue(this.mboundView4, preferenceVasTextGetValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            TextInputBindings.bindValue(this.mboundView5, preferenceCmsTextGetValue);
        }
        // Input 6 takes its title from slot 11 and its value from slot 0.
        if ((dirtyFlags & 0x18800L) != 0) {

            this.mboundView6.setTitle(preferenceMmsLabelGetValue);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            TextInputBindings.bindValue(this.mboundView6, preferenceMmsTextGetValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            this.mboundView7.setTitle(preferenceVdLabelGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            TextInputBindings.bindValue(this.mboundView7, preferenceVdTextGetValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            this.mboundView8.setTitle(preferenceXMaxLabelGetValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            TextInputBindings.bindValue(this.mboundView8, preferenceXMaxTextGetValue);
        }
        // Input 9 takes its title from slot 5 and its value from slot 7. Like every block here, it
        // also runs when a new model is set or a full rebind is marked.
        if ((dirtyFlags & 0x18020L) != 0) {

            this.mboundView9.setTitle(preferenceDiam0LabelGetValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            TextInputBindings.bindValue(this.mboundView9, preferenceDiam0TextGetValue);
        }
    }
}
