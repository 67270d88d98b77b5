/*
 * Binds a form of segment pickers, card fields, a spinner, a switch and buttons to a
 * BraceViewModel held in the inherited model field, in both directions. Model changes arrive
 * through onFieldChange, which sets one bit per LiveData registration in dirtyFlags.
 * executeBindings later snapshots and clears those bits, re-reads only the affected LiveData and
 * pushes the values into the views. View edits travel back through InverseBindingListeners that
 * write into the model's MutableLiveData, and taps reach onViewClickIndex as small integer
 * indices. setViewModel and invalidateAll set extra bits (0x20000 and 0x40000) that force every
 * value group to refresh, and only a 0x40000 pass attaches the listeners.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.ui.base.MainViewModel;
import app.ui.label.ValueLabel;
import app.ui.brace.BraceViewModel;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.card.CardFieldView;

import java.util.List;

/**
 * Implements ViewClickHandler so the four ViewClickListener instances built in the constructor can
 * route taps back to onViewClickIndex by index; topButton and model are not declared here and come
 * from the superclass chain.
 */
public class PaymentFormBinding extends ButtonLayoutBinding implements ViewClickListener.ViewClickHandler {

    /**
     * Assigned null in the static block, so mapBindings resolves views only through their tags and
     * the ids listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds a single entry, btnsContainer to slot 16; the private constructor casts that slot to
     * ConstraintLayout for the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each wraps this binding with a fixed index, and onViewClickIndex switches on that index.
     */
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener topClickListener;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * View references are taken from the bindings array in the constructor, where each has its tag
     * reset to null right after it is stored.
     */
    private final FrameLayout container;
    private final ImageButton closeButton;
    private final SegmentView firstSegment;
    private final CardFieldView cardNumberField;
    private final CardFieldView expiryField;
    private final Button primaryButton;
    private final Button secondaryButton;
    private final CardView detailsCard;
    private final AppCompatSpinner spinner;
    private final CardFieldView cardNameField;
    private final SwitchCompat toggleSwitch;
    private final SegmentView secondSegment;
    private final CardFieldView cvvField;
    private final SegmentView thirdSegment;
    private final CardFieldView zipField;
    /**
     * Copies the spinner's selected position into the model's chamber LiveData. model and the
     * LiveData are read when the event fires, so a listener attached once keeps writing into
     * whichever model is current, and the change is dropped when either is null.
     */
    private InverseBindingListener spinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int position = spinner.getSelectedItemPosition();
            BraceViewModel vm = model;
            if (vm != null) {
                MutableLiveData<Integer> value = vm.getChamberData();
                if (value != null) {
                    value.setValue(position);
                }
            }
        }
    };
    /**
     * Writes the first segment's selected index into the cutouts-count LiveData, the same value
     * executeBindings uses to decide whether cardNumberField and expiryField are shown.
     */
    private InverseBindingListener firstSegmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int val = firstSegment.getSelected();
            BraceViewModel vm = model;
            if (vm != null) {
                MutableLiveData<Integer> data = vm.getCutoutsCountData();
                if (data != null) {
                    data.setValue(val);
                }
            }
        }
    };
    /**
     * Writes the second segment's selection into the full-depth LiveData, whose value of 1 is what
     * shows cvvField.
     */
    private InverseBindingListener secondSegmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int val = secondSegment.getSelected();
            BraceViewModel vm = model;
            if (vm != null) {
                MutableLiveData<Integer> data = vm.getFullDepthData();
                if (data != null) {
                    data.setValue(val);
                }
            }
        }
    };
    /**
     * Writes the third segment's selection into the full-width LiveData, whose value of 1 is what
     * shows zipField.
     */
    private InverseBindingListener thirdSegmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int val = thirdSegment.getSelected();
            BraceViewModel vm = model;
            if (vm != null) {
                MutableLiveData<Integer> data = vm.getFullWidthData();
                if (data != null) {
                    data.setValue(val);
                }
            }
        }
    };
    /**
     * Writes cardNameField's text into the value data of the MatThickness ValueLabel; any null
     * along model, label or LiveData stops the write.
     */
    private InverseBindingListener cardNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = cardNameField.getValue();
            BraceViewModel vm = model;
            if (vm != null) {
                ValueLabel vl = vm.getMatThickness();
                if (vl != null) {
                    MutableLiveData<String> data = vl.getValueData();
                    if (data != null) {
                        data.setValue(val);
                    }
                }
            }
        }
    };
    /**
     * Writes cardNumberField's text into the value data of the BraceIndent ValueLabel, the same
     * LiveData executeBindings reads back into this field.
     */
    private InverseBindingListener cardNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = cardNumberField.getValue();
            BraceViewModel vm = model;
            if (vm != null) {
                ValueLabel vl = vm.getBraceIndent();
                if (vl != null) {
                    MutableLiveData<String> data = vl.getValueData();
                    if (data != null) {
                        data.setValue(val);
                    }
                }
            }
        }
    };
    /**
     * Writes expiryField's text into the value data of the BraceIndentBetween ValueLabel.
     */
    private InverseBindingListener expiryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = expiryField.getValue();
            BraceViewModel vm = model;
            if (vm != null) {
                ValueLabel vl = vm.getBraceIndentBetween();
                if (vl != null) {
                    MutableLiveData<String> data = vl.getValueData();
                    if (data != null) {
                        data.setValue(val);
                    }
                }
            }
        }
    };
    /**
     * Writes zipField's text into the value data of the Width ValueLabel.
     */
    private InverseBindingListener zipListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = zipField.getValue();
            BraceViewModel vm = model;
            if (vm != null) {
                ValueLabel vl = vm.getWidth();
                if (vl != null) {
                    MutableLiveData<String> data = vl.getValueData();
                    if (data != null) {
                        data.setValue(val);
                    }
                }
            }
        }
    };
    /**
     * Writes cvvField's text into the value data of the Depth ValueLabel.
     */
    private InverseBindingListener cvvListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String val = cvvField.getValue();
            BraceViewModel vm = model;
            if (vm != null) {
                ValueLabel vl = vm.getDepth();
                if (vl != null) {
                    MutableLiveData<String> data = vl.getValueData();
                    if (data != null) {
                        data.setValue(val);
                    }
                }
            }
        }
    };
    /**
     * Writes the switch's checked state into the rotated LiveData, which executeBindings reads
     * back to set the switch.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isRotated = toggleSwitch.isChecked();
            BraceViewModel vm = model;
            if (vm != null) {
                MutableLiveData<Boolean> data = vm.getRotatedData();
                if (data != null) {
                    data.setValue(isRotated);
                }
            }
        }
    };
    /**
     * Bits 0x1 through 0x10000 belong to registration ids 0 through 16 (bit = 1 << id), 0x20000
     * marks a new model and 0x40000 a full rebind. Starting at -1 sets every bit, so a pass is
     * pending before anything else runs. After construction every read and write happens under
     * synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 17-slot array using view tags and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public PaymentFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PaymentFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 passed here is the number of LiveData registration slots, matching cases 0 to 16
        // in onFieldChange. Slot 16 is btnsContainer and slot 15 goes to the superclass as an
        // ImageButton.
        super(bindingComponent, root, 17, (ConstraintLayout) bindings[16], (ImageButton) bindings[15]);

        topButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.closeButton = (ImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.firstSegment = (SegmentView) bindings[10];
        this.firstSegment.setTag(null);
        this.cardNumberField = (CardFieldView) bindings[11];
        this.cardNumberField.setTag(null);
        this.expiryField = (CardFieldView) bindings[12];
        this.expiryField.setTag(null);
        this.primaryButton = (Button) bindings[13];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[14];
        this.secondaryButton.setTag(null);
        this.detailsCard = (CardView) bindings[2];
        this.detailsCard.setTag(null);
        this.spinner = (AppCompatSpinner) bindings[3];
        this.spinner.setTag(null);
        this.cardNameField = (CardFieldView) bindings[4];
        this.cardNameField.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[5];
        this.toggleSwitch.setTag(null);
        this.secondSegment = (SegmentView) bindings[6];
        this.secondSegment.setTag(null);
        this.cvvField = (CardFieldView) bindings[7];
        this.cvvField.setTag(null);
        this.thirdSegment = (SegmentView) bindings[8];
        this.thirdSegment.setTag(null);
        this.zipField = (CardFieldView) bindings[9];
        this.zipField.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Indices passed here are what onViewClickIndex receives: 2 for the primary button
        // (submit), 4 for the top button (save), 3 for the secondary button (submit), 1 for the
        // close button (navigation).
        this.primaryClickListener = new ViewClickListener(this, 2);
        this.topClickListener = new ViewClickListener(this, 4);
        this.secondaryClickListener = new ViewClickListener(this, 3);
        this.closeClickListener = new ViewClickListener(this, 1);
        // Sets dirtyFlags to exactly 0x40000 and schedules the first executeBindings, which is the
        // pass that attaches every click and inverse listener.
        invalidateAll();
    }

    /**
     * Registration 0, which executeBindings uses for the Depth title shown on cvvField. A fieldId
     * of 0 is a whole-value LiveData change and sets bit 0x1 with a true result; any other fieldId
     * returns false and leaves the flags alone. The handlers below follow the same pattern.
     */
    private boolean onCvvChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 1, the MatThickness value shown in cardNameField; sets bit 0x2.
     */
    private boolean onCardNumberChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 2, the Width title on zipField; sets bit 0x4.
     */
    private boolean onZipChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 3, the BraceIndent title on cardNumberField; sets bit 0x8.
     */
    private boolean onExpiryChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 4, the chamber position selected in the spinner; sets bit 0x10.
     */
    private boolean onSpinnerPositionChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 5, the MatThickness title on cardNameField; sets bit 0x20.
     */
    private boolean onNameChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 6, the chamber-name list that fills the spinner and decides detailsCard
     * visibility; sets bit 0x40.
     */
    private boolean onOptionsChanged(MutableLiveData<List<String>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 7, the cutouts count behind the first segment and the two cutout fields; sets
     * bit 0x80.
     */
    private boolean onFirstSegmentChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 8, the new-brace flag that decides which buttons are visible; sets bit 0x100.
     */
    private boolean onButtonsVisibleChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 9, the full-width value behind the third segment and zipField; sets bit 0x200.
     */
    private boolean onThirdSegmentChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 10, the full-depth value behind the second segment and cvvField; sets bit
     * 0x400.
     */
    private boolean onSecondSegmentChanged(MutableLiveData<Integer> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 11, the Width value shown in zipField; sets bit 0x800.
     */
    private boolean onZipLabelChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 12, the BraceIndent value shown in cardNumberField; sets bit 0x1000.
     */
    private boolean onCardNumberLabelChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 13, the Depth value shown in cvvField; sets bit 0x2000.
     */
    private boolean onCvvLabelChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 14, the rotated flag shown by the switch; sets bit 0x4000.
     */
    private boolean onSwitchChanged(MutableLiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 15, the BraceIndentBetween title on expiryField; sets bit 0x8000.
     */
    private boolean onExpiryValueChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 16, the BraceIndentBetween value shown in expiryField; sets bit 0x10000.
     */
    private boolean onExpiryLabelChanged(MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set, including the 0x40000 left by the constructor until the first
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so pending per-field bits are replaced. They are still refreshed,
     * because 0x40000 is part of every group mask (0x60000 plus the field bit); the next pass
     * re-reads all groups and also reattaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Called by the observers that updateLiveDataRegistration sets up, with the local id used at
     * registration; that id picks the handler and therefore the dirty bit. Unknown ids return
     * false. The casts are unchecked and rely on executeBindings registering each id with one
     * LiveData type only.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCvvChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onCardNumberChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onZipChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onExpiryChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onSpinnerPositionChanged((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onNameChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return onOptionsChanged((MutableLiveData<List<String>>) object, fieldId);
            case 7:
                return onFirstSegmentChanged((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onButtonsVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onThirdSegmentChanged((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onSecondSegmentChanged((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onZipLabelChanged((MutableLiveData<String>) object, fieldId);
            case 12:
                return onCardNumberLabelChanged((MutableLiveData<String>) object, fieldId);
            case 13:
                return onCvvLabelChanged((MutableLiveData<String>) object, fieldId);
            case 14:
                return onSwitchChanged((MutableLiveData<Boolean>) object, fieldId);
            case 15:
                return onExpiryValueChanged((MutableLiveData<String>) object, fieldId);
            case 16:
                return onExpiryLabelChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Does not reattach listeners, since those read model when they fire. Bit 0x20000 is in every
     * group mask, so the next pass re-reads all LiveData from the new model, and
     * updateLiveDataRegistration moves each observer to the new LiveData or drops it when the
     * model or getter gives null.
     */
    @Override
    public void setViewModel(BraceViewModel Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x20000L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }

    /**
     * Each case reads model at tap time and does nothing while it is null. Index 1 uses model
     * through its MainViewModel type to navigate, 2 and 3 both submit, and 4 saves; any other
     * index falls through with no effect.
     */
    @Override
    public final void onViewClickIndex(int index, View view) {
        switch (index) {
            case 1: {
                MainViewModel MainViewModel = model;
                if (MainViewModel != null) {
                    MainViewModel.navigateToView();
                }
                break;
            }
            case 2: {
                BraceViewModel BraceViewModel = model;
                if (BraceViewModel != null) {
                    BraceViewModel.submit();
                }
                break;
            }
            case 3: {
                BraceViewModel BraceViewModel = model;
                if (BraceViewModel != null) {
                    BraceViewModel.submit();
                }
                break;
            }
            case 4:
                BraceViewModel BraceViewModel = model;
                if (BraceViewModel != null) {
                    BraceViewModel.save();
                }
                break;
        }
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives mid-pass sets
     * fresh bits and triggers another pass rather than being lost. The first half reads LiveData
     * and re-registers observers for each dirty group; the second half writes views using the same
     * masks, so a view is only touched when its value was just computed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Locals keep their null, 0 or false defaults when no model or LiveData is available, and
        // those defaults are what get written: null titles and values, position and segment 0, an
        // unchecked switch.
        BraceViewModel BraceViewModel = model;
        String MatThicknessValueDataE = null;
        String MatThicknessTitleDataE = null;
        int ChamberDataE = 0;
        String DepthTitleDataE = null;
        String DepthValueDataE = null;
        String WidthTitleDataE = null;
        String WidthValueDataE = null;
        List ChamberNamesDataE = null;
        int ChamberNamesVisibility = 0;
        int CutoutsCountDataE = 0;
        int CutoutsCountVisibility = 0;
        int SecondCutoutVisibility = 0;
        String BraceIndentBetweenTitleDataE = null;
        String BraceIndentBetweenValueDataE = null;
        int NewBraceVisibility = 0;
        int ExistingBraceVisibility = 0;
        int FullWidthDataE = 0;
        int FullWidthVisibility = 0;
        int FullDepthDataE = 0;
        int FullDepthVisibility = 0;
        boolean RotatedDataE = false;
        String BraceIndentTitleDataE = null;
        String BraceIndentValueDataE = null;
        // 0x7ffff covers all 19 bits, so the reads are skipped only when nothing is pending.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // The outer mask joins both MatThickness bits (0x2 value, 0x20 title) with the model
            // and rebind bits so getMatThickness is fetched once for either.
            if ((dirtyFlags & 0x60022L) != 0) {
                ValueLabel MatThickness = null;
                if (BraceViewModel != null) {
                    MatThickness = BraceViewModel.getMatThickness();
                }
                if ((dirtyFlags & 0x60002L) != 0) {
                    LiveData MatThicknessValueData = MatThickness != null ? MatThickness.getValueData() : null;
                    // Passing null here, when the model or its ValueLabel is missing, removes the
                    // observer left on registration 1 by an earlier pass.
                    updateLiveDataRegistration(1, MatThicknessValueData);
                    if (MatThicknessValueData != null) {
                        MatThicknessValueDataE = (String) MatThicknessValueData.getValue();
                    }
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                    LiveData MatThicknessTitleData = MatThickness != null ? MatThickness.getTitleData() : null;
                    updateLiveDataRegistration(5, MatThicknessTitleData);
                    if (MatThicknessTitleData != null) {
                        MatThicknessTitleDataE = (String) MatThicknessTitleData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                LiveData ChamberData = null;
                if (BraceViewModel != null) {
                    ChamberData = BraceViewModel.getChamberData();
                }
                updateLiveDataRegistration(4, ChamberData);
                // safeUnbox turns a null Integer into 0, so with no chamber data the spinner is
                // set to position 0.
                ChamberDataE = ViewDataBinding.safeUnbox(ChamberData != null ? (Integer) ChamberData.getValue() : null);
            }
            if ((dirtyFlags & 0x62001L) != 0) {
                ValueLabel Depth = null;
                if (BraceViewModel != null) {
                    Depth = BraceViewModel.getDepth();
                }
                if ((dirtyFlags & 0x60001L) != 0) {
                    LiveData DepthTitleData = Depth != null ? Depth.getTitleData() : null;
                    updateLiveDataRegistration(0, DepthTitleData);
                    if (DepthTitleData != null) {
                        DepthTitleDataE = (String) DepthTitleData.getValue();
                    }
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                    LiveData DepthValueData = Depth != null ? Depth.getValueData() : null;
                    updateLiveDataRegistration(13, DepthValueData);
                    if (DepthValueData != null) {
                        DepthValueDataE = (String) DepthValueData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x60804L) != 0) {
                ValueLabel Width = null;
                if (BraceViewModel != null) {
                    Width = BraceViewModel.getWidth();
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                    LiveData WidthTitleData = Width != null ? Width.getTitleData() : null;
                    updateLiveDataRegistration(2, WidthTitleData);
                    if (WidthTitleData != null) {
                        WidthTitleDataE = (String) WidthTitleData.getValue();
                    }
                }
                if ((dirtyFlags & 0x60800L) != 0) {
                    LiveData WidthValueData = Width != null ? Width.getValueData() : null;
                    updateLiveDataRegistration(11, WidthValueData);
                    if (WidthValueData != null) {
                        WidthValueDataE = (String) WidthValueData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                LiveData ChamberNamesData = null;
                if (BraceViewModel != null) {
                    ChamberNamesData = BraceViewModel.getChamberNames();
                }
                // Example: two names give size 2 > 1 and a visible details card, while one name,
                // an empty list or null (size 0) hides it. The raw List also becomes the spinner
                // entries.
                updateLiveDataRegistration(6, ChamberNamesData);
                if (ChamberNamesData != null) {
                    ChamberNamesDataE = (List) ChamberNamesData.getValue();
                }
                // The chamber picker is only shown when there is more than one chamber
                ChamberNamesVisibility = VisibilityConverter.toVisibility((ChamberNamesDataE != null ? ChamberNamesDataE.size() : 0) > 1);
            }
            if ((dirtyFlags & 0x60080L) != 0) {
                LiveData CutoutsCountData = null;
                if (BraceViewModel != null) {
                    CutoutsCountData = BraceViewModel.getCutoutsCountData();
                }
                updateLiveDataRegistration(7, CutoutsCountData);
                CutoutsCountDataE = ViewDataBinding.safeUnbox(CutoutsCountData != null ? (Integer) CutoutsCountData.getValue() : null);
                // Worked values: a count of 0 hides both cutout fields, 1 shows only
                // cardNumberField, and 2 or more shows both. A null count unboxes to 0.
                boolean HasSecondCutout = CutoutsCountDataE > 1;
                CutoutsCountVisibility = VisibilityConverter.toVisibility(CutoutsCountDataE > 0);
                SecondCutoutVisibility = VisibilityConverter.toVisibility(HasSecondCutout);
            }
            // 0x78000 is the model and rebind bits plus 0x8000 (registration 15, title) and
            // 0x10000 (registration 16, value) for BraceIndentBetween.
            if ((dirtyFlags & 0x78000L) != 0) {
                ValueLabel BraceIndentBetween = null;
                if (BraceViewModel != null) {
                    BraceIndentBetween = BraceViewModel.getBraceIndentBetween();
                }
                if ((dirtyFlags & 0x68000L) != 0) {
                    LiveData BraceIndentBetweenTitleData = BraceIndentBetween != null ? BraceIndentBetween.getTitleData() : null;
                    updateLiveDataRegistration(15, BraceIndentBetweenTitleData);
                    if (BraceIndentBetweenTitleData != null) {
                        BraceIndentBetweenTitleDataE = (String) BraceIndentBetweenTitleData.getValue();
                    }
                }
                if ((dirtyFlags & 0x70000L) != 0) {
                    LiveData BraceIndentBetweenValueData = BraceIndentBetween != null ? BraceIndentBetween.getValueData() : null;
                    updateLiveDataRegistration(16, BraceIndentBetweenValueData);
                    if (BraceIndentBetweenValueData != null) {
                        BraceIndentBetweenValueDataE = (String) BraceIndentBetweenValueData.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x60100L) != 0) {
                LiveData NewBraceData = null;
                if (BraceViewModel != null) {
                    NewBraceData = BraceViewModel.getNewBrace();
                }
                updateLiveDataRegistration(8, NewBraceData);
                // A null flag unboxes to false, so topButton and secondaryButton get
                // toVisibility(true) and primaryButton gets toVisibility(false).
                boolean NewBraceDataE = ViewDataBinding.safeUnbox(NewBraceData != null ? (Boolean) NewBraceData.getValue() : null);
                NewBraceVisibility = VisibilityConverter.toVisibility(NewBraceDataE);
                ExistingBraceVisibility = VisibilityConverter.toVisibility(!NewBraceDataE);
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                LiveData FullWidthData = null;
                if (BraceViewModel != null) {
                    FullWidthData = BraceViewModel.getFullWidthData();
                }
                updateLiveDataRegistration(9, FullWidthData);
                FullWidthDataE = ViewDataBinding.safeUnbox(FullWidthData != null ? (Integer) FullWidthData.getValue() : null);
                // Only a value of exactly 1 shows zipField; any other value, including null
                // unboxed to 0, gives toVisibility(false).
                FullWidthVisibility = VisibilityConverter.toVisibility(FullWidthDataE == 1);
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                LiveData FullDepthData = null;
                if (BraceViewModel != null) {
                    FullDepthData = BraceViewModel.getFullDepthData();
                }
                updateLiveDataRegistration(10, FullDepthData);
                // Same rule as full width: only 1 shows cvvField.
                FullDepthDataE = ViewDataBinding.safeUnbox(FullDepthData != null ? (Integer) FullDepthData.getValue() : null);
                FullDepthVisibility = VisibilityConverter.toVisibility(FullDepthDataE == 1);
            }
            if ((dirtyFlags & 0x64000L) != 0) {
                LiveData RotatedData = null;
                if (BraceViewModel != null) {
                    RotatedData = BraceViewModel.getRotatedData();
                }
                updateLiveDataRegistration(14, RotatedData);
                // A missing rotated value unboxes to false, leaving the switch unchecked.
                RotatedDataE = ViewDataBinding.safeUnbox(RotatedData != null ? (Boolean) RotatedData.getValue() : null);
            }
            if ((dirtyFlags & 0x61008L) != 0) {
                ValueLabel BraceIndent = null;
                if (BraceViewModel != null) {
                    BraceIndent = BraceViewModel.getBraceIndent();
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                    LiveData BraceIndentTitleData = BraceIndent != null ? BraceIndent.getTitleData() : null;
                    updateLiveDataRegistration(3, BraceIndentTitleData);
                    if (BraceIndentTitleData != null) {
                        BraceIndentTitleDataE = (String) BraceIndentTitleData.getValue();
                    }
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                    LiveData BraceIndentValueData = BraceIndent != null ? BraceIndent.getValueData() : null;
                    updateLiveDataRegistration(12, BraceIndentValueData);
                    if (BraceIndentValueData != null) {
                        BraceIndentValueDataE = (String) BraceIndentValueData.getValue();
                    }
                }
            }
        }
        // topButton and secondaryButton always receive the same value, computed from the negated
        // flag that primaryButton receives un-negated.
        if ((dirtyFlags & 0x60100L) != 0) {
            this.topButton.setVisibility(ExistingBraceVisibility);
            this.primaryButton.setVisibility(NewBraceVisibility);
            this.secondaryButton.setVisibility(ExistingBraceVisibility);
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags & 0x40000L) != 0) {
            // The spinner and switch adapters get null for their plain callbacks and only the
            // inverse listener, so user changes on them surface as writes back into the model.
            this.topButton.setOnClickListener(this.topClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.firstSegment, this.firstSegmentListener);
            com.ralderia.classes.views.card.CardFieldBindings.bindValidator(this.cardNumberField, this.cardNumberListener);
            com.ralderia.classes.views.card.CardFieldBindings.bindValidator(this.expiryField, this.expiryListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinner, null, null, this.spinnerListener);
            com.ralderia.classes.views.card.CardFieldBindings.bindValidator(this.cardNameField, this.cardNameListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.switchListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.secondSegment, this.secondSegmentListener);
            com.ralderia.classes.views.card.CardFieldBindings.bindValidator(this.cvvField, this.cvvListener);
            SegmentBindingAdapters.bindSegmentChangedListener(this.thirdSegment, this.thirdSegmentListener);
            com.ralderia.classes.views.card.CardFieldBindings.bindValidator(this.zipField, this.zipListener);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // The segment receives the same cutouts count that decides field visibility, which
            // keeps the selected segment and the shown fields in step.
            SegmentBindingAdapters.setSelectedSegment(this.firstSegment, CutoutsCountDataE);
            this.cardNumberField.setVisibility(CutoutsCountVisibility);
            this.expiryField.setVisibility(SecondCutoutVisibility);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // cardNumberField's title and value come from BraceIndent (registrations 3 and 12),
            // matching cardNumberListener, which writes back to BraceIndent's value data.
            com.ralderia.classes.views.card.CardFieldBindings.bindTitle(this.cardNumberField, BraceIndentTitleDataE);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            com.ralderia.classes.views.card.CardFieldBindings.bindValue(this.cardNumberField, BraceIndentValueDataE);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // expiryField's title and value come from BraceIndentBetween (registrations 15 and
            // 16).
            com.ralderia.classes.views.card.CardFieldBindings.bindTitle(this.expiryField, BraceIndentBetweenTitleDataE);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            com.ralderia.classes.views.card.CardFieldBindings.bindValue(this.expiryField, BraceIndentBetweenValueDataE);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // detailsCard follows the chamber-name count, and in the same step the spinner entries
            // are replaced with the list, or null when it is absent.
            this.detailsCard.setVisibility(ChamberNamesVisibility);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinner, ChamberNamesDataE);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            // Runs after the entries block in the same pass, so when the list and the position
            // change together the new list is in place before the position is applied.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.spinner, ChamberDataE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            // cardNameField's title and value come from MatThickness (registrations 5 and 1).
            com.ralderia.classes.views.card.CardFieldBindings.bindTitle(this.cardNameField, MatThicknessTitleDataE);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            com.ralderia.classes.views.card.CardFieldBindings.bindValue(this.cardNameField, MatThicknessValueDataE);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, RotatedDataE);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // The second segment and cvvField's visibility both follow the full-depth value.
            SegmentBindingAdapters.setSelectedSegment(this.secondSegment, FullDepthDataE);
            this.cvvField.setVisibility(FullDepthVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // cvvField's title and value come from Depth (registrations 0 and 13).
            com.ralderia.classes.views.card.CardFieldBindings.bindTitle(this.cvvField, DepthTitleDataE);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            com.ralderia.classes.views.card.CardFieldBindings.bindValue(this.cvvField, DepthValueDataE);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            // The third segment and zipField's visibility both follow the full-width value.
            SegmentBindingAdapters.setSelectedSegment(this.thirdSegment, FullWidthDataE);
            this.zipField.setVisibility(FullWidthVisibility);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // zipField's title and value come from Width (registrations 2 and 11).
            com.ralderia.classes.views.card.CardFieldBindings.bindTitle(this.zipField, WidthTitleDataE);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            com.ralderia.classes.views.card.CardFieldBindings.bindValue(this.zipField, WidthValueDataE);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnsContainer is the only view found by id; the other slots are filled from views that
        // carry binding tags, which the constructor then clears.
        sViewsWithIds.put(com.ralderia.app.R.id.btnsContainer, 16);
    }

}
