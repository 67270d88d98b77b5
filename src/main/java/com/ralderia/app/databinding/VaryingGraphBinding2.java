/*
 * Binds a VaryingGraphsFragment's LiveData arrays and values to four SeekBars, eight TextViews and
 * two LinearLayouts, two-way for the SeekBars. Each of twelve observed LiveData sits in a local
 * field slot; an emission goes through onFieldChange to a handler that ORs one bit into
 * dirtyFlags, while setVaryingGraph adds 0x1000 and invalidateAll sets 0x2000. executeBindings
 * copies and clears the flags, re-reads only the sources whose own bit or one of the two top bits
 * is set, re-registers their observers and pushes the values into the views. SeekBar drags travel
 * back through four InverseBindingListeners into the fragment's MutableLiveData.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.VisibilityConverter;
import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;

public class VaryingGraphBinding2 extends VaryingGraphBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final SeekBar firstSeekBar;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final TextView secondLabel;
    @NonNull
    private final TextView thirdLabel;
    @NonNull
    private final TextView fourthLabel;
    @NonNull
    private final SeekBar secondSeekBar;
    @NonNull
    private final SeekBar thirdSeekBar;
    @NonNull
    private final TextView fifthLabel;
    @NonNull
    private final TextView sixthLabel;
    @NonNull
    private final TextView seventhLabel;
    @NonNull
    private final TextView eighthLabel;
    @NonNull
    private final LinearLayout buttonContainer;
    @NonNull
    private final SeekBar fourthSeekBar;
    /**
     * Writes firstSeekBar's progress into fbSliders[1], the same LiveData that executeBindings
     * reads back into this bar; when the fragment, the array or that element is null the drag is
     * dropped.
     */
    private InverseBindingListener firstSliderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //
            // Inverse of : varyingGraph.fbSliders[1] = firstSeekBar.progress
            //
            final int progress = firstSeekBar.getProgress();
            // The field is read at callback time, so a fragment set later through setVaryingGraph
            // is picked up without re-creating the listener.
            final VaryingGraphsFragment varyingGraph = VaryingGraphBinding2.this.varyingGraph;
            // True when the fragment is present, so the array is only fetched from a non-null
            // fragment.
            boolean varyingGraphJavaLangObjectNull = varyingGraph != null;

            // varyingGraph.fbSliders
            MutableLiveData[] vbSliders = null;
            if (varyingGraphJavaLangObjectNull) {
                vbSliders = varyingGraph.getFbSliders();
            }

            // varyingGraph.fbSliders[1]
            MutableLiveData vbSlidersJavaUtilListCasted = null;
            if (vbSliders != null) {
                // ViewDataBinding.getFromArray returns null for an index outside the array, so a
                // short array also ends in the drop path.
                vbSlidersJavaUtilListCasted = getFromArray(vbSliders, 1);
            }

            boolean vbSlidersJavaUtilListCastedJavaLangObjectNull = false;
            if (vbSlidersJavaUtilListCasted != null) {
                vbSlidersJavaUtilListCastedJavaLangObjectNull = true;
            }
            if (vbSlidersJavaUtilListCastedJavaLangObjectNull) {
                // The new value re-enters through slot 11, onEleventhValueChanged and bit 0x800,
                // which pushes it back into firstSeekBar.
                vbSlidersJavaUtilListCasted.setValue(progress);
            }
        }
    };
    /**
     * Same steps for secondSeekBar and vbSliders[0]; the echo returns through slot 10 and bit
     * 0x400.
     */
    private InverseBindingListener secondSliderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //
            // Inverse of : varyingGraph.vbSliders[0] = secondSeekBar.progress
            //
            final int progress = secondSeekBar.getProgress();
            final VaryingGraphsFragment varyingGraph = VaryingGraphBinding2.this.varyingGraph;
            boolean varyingGraphJavaLangObjectNull = varyingGraph != null;

            // varyingGraph.vbSliders
            MutableLiveData[] vbSliders = null;
            if (varyingGraphJavaLangObjectNull) {
                vbSliders = varyingGraph.getVbSliders();
            }

            // varyingGraph.vbSliders[0]
            MutableLiveData vbSlidersJavaUtilListCasted = null;
            if (vbSliders != null) {
                vbSlidersJavaUtilListCasted = getFromArray(vbSliders, 0);
            }

            boolean vbSlidersJavaUtilListCastedJavaLangObjectNull = false;
            if (vbSlidersJavaUtilListCasted != null) {
                vbSlidersJavaUtilListCastedJavaLangObjectNull = true;
            }
            if (vbSlidersJavaUtilListCastedJavaLangObjectNull) {
                vbSlidersJavaUtilListCasted.setValue(progress);
            }
        }
    };
    /**
     * thirdSeekBar writes into fbSliders[0], observed at slot 9, so the update comes back as bit
     * 0x200.
     */
    private InverseBindingListener thirdSliderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //
            // Inverse of : varyingGraph.fbSliders[0] = thirdSeekBar.progress
            //
            final int progress = thirdSeekBar.getProgress();
            final VaryingGraphsFragment varyingGraph = VaryingGraphBinding2.this.varyingGraph;
            boolean varyingGraphJavaLangObjectNull = varyingGraph != null;

            // varyingGraph.fbSliders
            MutableLiveData[] vbSliders = null;
            if (varyingGraphJavaLangObjectNull) {
                vbSliders = varyingGraph.getFbSliders();
            }

            // varyingGraph.fbSliders[0]
            MutableLiveData vbSlidersJavaUtilListCasted = null;
            if (vbSliders != null) {
                vbSlidersJavaUtilListCasted = getFromArray(vbSliders, 0);
            }

            boolean vbSlidersJavaUtilListCastedJavaLangObjectNull = false;
            if (vbSlidersJavaUtilListCasted != null) {
                vbSlidersJavaUtilListCastedJavaLangObjectNull = true;
            }
            if (vbSlidersJavaUtilListCastedJavaLangObjectNull) {
                vbSlidersJavaUtilListCasted.setValue(progress);
            }
        }
    };
    /**
     * fourthSeekBar writes into vbSliders[1], observed at slot 6, returning as bit 0x40.
     */
    private InverseBindingListener fourthSliderListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //
            // Inverse of : varyingGraph.vbSliders[1] = fourthSeekBar.progress
            //
            final int progress = fourthSeekBar.getProgress();
            final VaryingGraphsFragment varyingGraph = VaryingGraphBinding2.this.varyingGraph;
            boolean varyingGraphJavaLangObjectNull = varyingGraph != null;

            // varyingGraph.vbSliders
            MutableLiveData[] vbSliders = null;
            if (varyingGraphJavaLangObjectNull) {
                vbSliders = varyingGraph.getVbSliders();
            }

            // varyingGraph.vbSliders[1]
            MutableLiveData vbSlidersJavaUtilListCasted = null;
            if (vbSliders != null) {
                vbSlidersJavaUtilListCasted = getFromArray(vbSliders, 1);
            }

            boolean vbSlidersJavaUtilListCastedJavaLangObjectNull = false;
            if (vbSlidersJavaUtilListCasted != null) {
                vbSlidersJavaUtilListCastedJavaLangObjectNull = true;
            }
            if (vbSlidersJavaUtilListCastedJavaLangObjectNull) {
                vbSlidersJavaUtilListCasted.setValue(progress);
            }
        }
    };
    /**
     * Bits 0x1 to 0x800 belong to local field slots 0 to 11 in order, 0x1000 to setVaryingGraph
     * and 0x2000 to invalidateAll, making 0x3fff the union of all fourteen; -1 marks everything
     * pending until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long dirtyFlags = -1L;

    public VaryingGraphBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers fifteen views by index; the private constructor casts each index to
        // a fixed view type, so the index order must match those casts or a ClassCastException
        // follows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VaryingGraphBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Twelve local field slots, one per LiveData registered in executeBindings, numbered 0
        // through 11.
        super(bindingComponent, root, 12);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        // Index order does not follow the field names: 2 and 3 are secondSeekBar and thirdSeekBar,
        // 4 to 7 the fifth to eighth labels, 8 buttonContainer, 9 fourthSeekBar, 10 firstSeekBar
        // and 11 to 14 the first four labels.
        containerLayout = (LinearLayout) bindings[1];
        containerLayout.setTag(null);

        firstSeekBar = (SeekBar) bindings[10];
        firstSeekBar.setTag(null);

        firstLabel = (TextView) bindings[11];
        firstLabel.setTag(null);

        secondLabel = (TextView) bindings[12];
        secondLabel.setTag(null);

        thirdLabel = (TextView) bindings[13];
        thirdLabel.setTag(null);

        fourthLabel = (TextView) bindings[14];
        fourthLabel.setTag(null);

        secondSeekBar = (SeekBar) bindings[2];
        secondSeekBar.setTag(null);

        thirdSeekBar = (SeekBar) bindings[3];
        thirdSeekBar.setTag(null);

        fifthLabel = (TextView) bindings[4];
        fifthLabel.setTag(null);

        sixthLabel = (TextView) bindings[5];
        sixthLabel.setTag(null);

        seventhLabel = (TextView) bindings[6];
        seventhLabel.setTag(null);

        eighthLabel = (TextView) bindings[7];
        eighthLabel.setTag(null);

        buttonContainer = (LinearLayout) bindings[8];
        buttonContainer.setTag(null);

        fourthSeekBar = (SeekBar) bindings[9];
        fourthSeekBar.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 with 0x2000 and requests the first bind, which refreshes every
        // view and attaches the SeekBar listeners.
        invalidateAll();
    }

    /**
     * Each handler here accepts only fieldId 0, sets its own slot's bit and returns true so a
     * rebind is scheduled; other ids return false and change nothing. This one is slot 2,
     * selectedChamber, whose bit 0x4 reruns the two layout visibilities.
     */
    private boolean onFirstValueChanged(MutableLiveData<Integer> FirstValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, chamberIndex; bit 0x80 reruns the six chamber-dependent visibilities.
     */
    private boolean onSeventhValueChanged(MutableLiveData<Integer> SeventhValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, portMinLabels[0]; bit 0x1 refreshes seventhLabel.
     */
    private boolean onFirstLabelChanged(MutableLiveData<String> FirstLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, portMinLabels[1]; bit 0x20 refreshes thirdLabel.
     */
    private boolean onFifthLabelChanged(MutableLiveData<String> FifthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, fbSliders[0]; bit 0x200 moves thirdSeekBar.
     */
    private boolean onNinthValueChanged(MutableLiveData<Integer> NinthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, fbSliders[1]; bit 0x800 moves firstSeekBar.
     */
    private boolean onEleventhValueChanged(MutableLiveData<Integer> EleventhValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, vbSliders[0]; bit 0x400 moves secondSeekBar.
     */
    private boolean onTenthValueChanged(MutableLiveData<Integer> TenthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, vbSliders[1]; bit 0x40 moves fourthSeekBar.
     */
    private boolean onSixthValueChanged(MutableLiveData<Integer> SixthValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, portSubtitles[0]; bit 0x100 refreshes sixthLabel.
     */
    private boolean onEighthLabelChanged(MutableLiveData<String> EighthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, portSubtitles[1]; bit 0x8 refreshes secondLabel.
     */
    private boolean onThirdLabelChanged(MutableLiveData<String> ThirdLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, portTitles[0]; bit 0x2 refreshes fifthLabel.
     */
    private boolean onSecondLabelChanged(MutableLiveData<String> SecondLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, portTitles[1]; bit 0x10 refreshes firstLabel.
     */
    private boolean onFourthLabelChanged(MutableLiveData<String> FourthLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any nonzero flag word, including the initial -1, reports work pending.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x2000 sits inside every per-view mask, since each carries
            // 0x3000, so this bit alone re-reads every source and also re-attaches the four
            // SeekBar listeners.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here must line up with the updateLiveDataRegistration indexes in
        // executeBindings; a mismatch would route one LiveData's emission to another view's bit.
        switch (localFieldId) {
            case 0:
                return onFirstLabelChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSecondLabelChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onFirstValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onThirdLabelChanged((MutableLiveData<String>) object, fieldId);
            case 4:
                return onFourthLabelChanged((MutableLiveData<String>) object, fieldId);
            case 5:
                return onFifthLabelChanged((MutableLiveData<String>) object, fieldId);
            case 6:
                return onSixthValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onSeventhValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onEighthLabelChanged((MutableLiveData<String>) object, fieldId);
            case 9:
                return onNinthValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onTenthValueChanged((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onEleventhValueChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setVaryingGraph(@Nullable VaryingGraphsFragment VaryingGraph) {
        this.varyingGraph = VaryingGraph;
        synchronized (this) {
            // 0x1000 is in every per-view mask, so a new fragment refreshes every view, but it is
            // not in the listener block, which stays as is because the listeners read the field
            // when they fire.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock lets a change that lands mid-pass set fresh bits
            // for the next pass rather than be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When a source or the fragment is null, these defaults are what reach the views: null
        // text and progress 0.
        String firstLabelText = null;
        String secondLabelText = null;
        String thirdLabelText = null;
        String fifthLabelText = null;
        String sixthLabelText = null;
        String seventhLabelText = null;
        int firstSeekBarProgress = 0;
        int secondSeekBarProgress = 0;
        int thirdSeekBarProgress = 0;
        int fourthSeekBarProgress = 0;
        int containerVisibility = 0;
        int buttonsVisibility = 0;
        int chamberAboveTwoVisibility = 0;
        int chamberAboveZeroVisibility = 0;

        final VaryingGraphsFragment varyingGraph = this.varyingGraph;

        // Outer gate over all fourteen bits; each nested block then fetches one array or LiveData
        // from the fragment only if one of its own bits or 0x3000 is set.
        if ((dirtyFlags & 0x3fffL) != 0) {
            // 0x3012 joins 0x2 for portTitles[0] and 0x10 for portTitles[1] with 0x3000, so the
            // array is fetched once for either label.
            if ((dirtyFlags & 0x3012L) != 0) {
                MutableLiveData[] varyingGraphPortTitles = null;
                if (varyingGraph != null) {
                    // read varyingGraph.portTitles
                    varyingGraphPortTitles = varyingGraph.getPortTitles();
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    // read varyingGraph.portTitles[0]
                    LiveData portTitle0 = varyingGraphPortTitles != null
                            ? getFromArray(varyingGraphPortTitles, 0) : null;
                    // Registering slot 1 replaces any observer on an earlier element, and a null
                    // argument just unregisters, so a missing fragment leaves nothing observing
                    // stale data.
                    updateLiveDataRegistration(1, portTitle0);
                    // read varyingGraph.portTitles[0].getValue()
                    fifthLabelText = portTitle0 != null
                            ? ((String) portTitle0.getValue())
                            : null;
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    // read varyingGraph.portTitles[1]
                    LiveData portTitle1 = varyingGraphPortTitles != null
                            ? getFromArray(varyingGraphPortTitles, 1) : null;
                    // Slot 4 pairs with onFourthLabelChanged and bit 0x10; the text goes to
                    // firstLabel.
                    updateLiveDataRegistration(4, portTitle1);
                    // read varyingGraph.portTitles[1].getValue()
                    firstLabelText = portTitle1 != null
                            ? ((String) portTitle1.getValue())
                            : null;
                }
            }
            // 0x3440 covers vbSliders[1] at 0x40 and vbSliders[0] at 0x400.
            if ((dirtyFlags & 0x3440L) != 0) {
                MutableLiveData[] varyingGraphVbSliders = null;
                if (varyingGraph != null) {
                    // read varyingGraph.vbSliders
                    varyingGraphVbSliders = varyingGraph.getVbSliders();
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                    // read varyingGraph.vbSliders[1]
                    LiveData vbSlider1 = varyingGraphVbSliders != null
                            ? getFromArray(varyingGraphVbSliders, 1) : null;
                    // Slot 6 observes the same element fourthSliderListener writes, closing the
                    // two-way loop for fourthSeekBar.
                    updateLiveDataRegistration(6, vbSlider1);
                    // safeUnbox turns a null Integer into 0, so an absent fragment or an empty
                    // LiveData puts fourthSeekBar at 0.
                    fourthSeekBarProgress = safeUnbox(vbSlider1 != null ? ((Integer) vbSlider1.getValue()) : null);
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    // read varyingGraph.vbSliders[0]
                    LiveData vbSlider0 = varyingGraphVbSliders != null
                            ? getFromArray(varyingGraphVbSliders, 0) : null;
                    // Slot 10 observes the element secondSliderListener writes, closing the loop
                    // for secondSeekBar.
                    updateLiveDataRegistration(10, vbSlider0);
                    secondSeekBarProgress = safeUnbox(vbSlider0 != null ? ((Integer) vbSlider0.getValue()) : null);
                }
            }
            // 0x3a00 covers fbSliders[0] at 0x200 and fbSliders[1] at 0x800.
            if ((dirtyFlags & 0x3a00L) != 0) {
                MutableLiveData[] varyingGraphFbSliders = null;
                if (varyingGraph != null) {
                    // read varyingGraph.fbSliders
                    varyingGraphFbSliders = varyingGraph.getFbSliders();
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    // read varyingGraph.fbSliders[0]
                    LiveData fbSlider0 = varyingGraphFbSliders != null
                            ? getFromArray(varyingGraphFbSliders, 0) : null;
                    // Slot 9 observes fbSliders[0], the target of thirdSliderListener.
                    updateLiveDataRegistration(9, fbSlider0);
                    thirdSeekBarProgress = safeUnbox(fbSlider0 != null ? ((Integer) fbSlider0.getValue()) : null);
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    // read varyingGraph.fbSliders[1]
                    LiveData fbSlider1 = varyingGraphFbSliders != null
                            ? getFromArray(varyingGraphFbSliders, 1) : null;
                    // Slot 11 observes fbSliders[1], the target of firstSliderListener.
                    updateLiveDataRegistration(11, fbSlider1);
                    firstSeekBarProgress = safeUnbox(fbSlider1 != null ? ((Integer) fbSlider1.getValue()) : null);
                }
            }
            // selectedChamber 0 gives containerLayout toVisibility(true) and buttonContainer
            // toVisibility(false); 1 swaps them; any other value, such as 2, passes false to both;
            // null unboxes to 0 and acts as 0.
            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData varyingGraphSelectedChamber = null;
                if (varyingGraph != null) {
                    // read varyingGraph.selectedChamber
                    varyingGraphSelectedChamber = varyingGraph.getSelectedChamber();
                }
                // Slot 2 is registered even with a null LiveData, which unregisters any earlier
                // fragment's selectedChamber.
                updateLiveDataRegistration(2, varyingGraphSelectedChamber);
                // read varyingGraph.selectedChamber.getValue()
                int selectedChamber = safeUnbox(varyingGraphSelectedChamber != null
                        ? ((Integer) varyingGraphSelectedChamber.getValue()) : null);
                boolean firstChamberSelected = selectedChamber == 0;
                buttonsVisibility = VisibilityConverter.toVisibility(selectedChamber == 1);
                containerVisibility = VisibilityConverter.toVisibility(firstChamberSelected);
            }
            // 0x3108 covers portSubtitles[1] at 0x8 and portSubtitles[0] at 0x100.
            if ((dirtyFlags & 0x3108L) != 0) {
                MutableLiveData[] varyingGraphPortSubtitles = null;
                if (varyingGraph != null) {
                    // read varyingGraph.portSubtitles
                    varyingGraphPortSubtitles = varyingGraph.getPortSubtitles();
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    // read varyingGraph.portSubtitles[1]
                    LiveData portSubtitle1 = varyingGraphPortSubtitles != null
                            ? getFromArray(varyingGraphPortSubtitles, 1) : null;
                    // Slot 3, bit 0x8; the value becomes secondLabel's text.
                    updateLiveDataRegistration(3, portSubtitle1);
                    // read varyingGraph.portSubtitles[1].getValue()
                    secondLabelText = portSubtitle1 != null
                            ? ((String) portSubtitle1.getValue())
                            : null;
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    // read varyingGraph.portSubtitles[0]
                    LiveData portSubtitle0 = varyingGraphPortSubtitles != null
                            ? getFromArray(varyingGraphPortSubtitles, 0) : null;
                    // Slot 8, bit 0x100; the value becomes sixthLabel's text.
                    updateLiveDataRegistration(8, portSubtitle0);
                    // read varyingGraph.portSubtitles[0].getValue()
                    sixthLabelText = portSubtitle0 != null
                            ? ((String) portSubtitle0.getValue())
                            : null;
                }
            }
            // chamberIndex 1 gives chamberAboveZero true and the above-two test false; 3 makes
            // both true; 0, a negative value or null gives both false.
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData varyingGraphChamberIndex = null;
                if (varyingGraph != null) {
                    // read varyingGraph.chamberIndex
                    varyingGraphChamberIndex = varyingGraph.getChamberIndex();
                }
                // Slot 7 feeds both visibility thresholds from a single read.
                updateLiveDataRegistration(7, varyingGraphChamberIndex);
                // read varyingGraph.chamberIndex.getValue()
                int chamberIndex = safeUnbox(varyingGraphChamberIndex != null
                        ? ((Integer) varyingGraphChamberIndex.getValue()) : null);
                boolean chamberAboveZero = chamberIndex > 0;
                chamberAboveTwoVisibility = VisibilityConverter.toVisibility(chamberIndex > 2);
                chamberAboveZeroVisibility = VisibilityConverter.toVisibility(chamberAboveZero);
            }
            // 0x3021 covers portMinLabels[0] at 0x1 and portMinLabels[1] at 0x20.
            if ((dirtyFlags & 0x3021L) != 0) {
                MutableLiveData[] varyingGraphPortMinLabels = null;
                if (varyingGraph != null) {
                    // read varyingGraph.portMinLabels
                    varyingGraphPortMinLabels = varyingGraph.getPortMinLabels();
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    // read varyingGraph.portMinLabels[0]
                    LiveData portMinLabel0 = varyingGraphPortMinLabels != null
                            ? getFromArray(varyingGraphPortMinLabels, 0) : null;
                    // Slot 0, bit 0x1, feeds seventhLabel.
                    updateLiveDataRegistration(0, portMinLabel0);
                    // read varyingGraph.portMinLabels[0].getValue()
                    seventhLabelText = portMinLabel0 != null ? ((String) portMinLabel0.getValue()) : null;
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    // read varyingGraph.portMinLabels[1]
                    LiveData portMinLabel1 = varyingGraphPortMinLabels != null
                            ? getFromArray(varyingGraphPortMinLabels, 1) : null;
                    // Slot 5, bit 0x20, feeds thirdLabel.
                    updateLiveDataRegistration(5, portMinLabel1);
                    // read varyingGraph.portMinLabels[1].getValue()
                    thirdLabelText = portMinLabel1 != null
                            ? ((String) portMinLabel1.getValue())
                            : null;
                }
            }
        }
        // Both layouts share one bit, so they always change together from the same selectedChamber
        // read.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.containerLayout.setVisibility(containerVisibility);
            this.buttonContainer.setVisibility(buttonsVisibility);
        }
        // SeekBarBindingAdapter.setProgress skips the call when the bar already shows that value,
        // which keeps the echo of a drag from looping back through the listener.
        if ((dirtyFlags & 0x3800L) != 0) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, firstSeekBarProgress);
        }
        // firstSeekBar, thirdLabel and fourthLabel need chamberIndex above 2; thirdSeekBar,
        // seventhLabel and eighthLabel need it above 0.
        if ((dirtyFlags & 0x3080L) != 0) {
            this.firstSeekBar.setVisibility(chamberAboveTwoVisibility);
            this.thirdLabel.setVisibility(chamberAboveTwoVisibility);
            this.fourthLabel.setVisibility(chamberAboveTwoVisibility);
            this.thirdSeekBar.setVisibility(chamberAboveZeroVisibility);
            this.seventhLabel.setVisibility(chamberAboveZeroVisibility);
            this.eighthLabel.setVisibility(chamberAboveZeroVisibility);
        }
        // Listeners are wired only under 0x2000, so a setVaryingGraph call alone never re-creates
        // them; the null start, stop and change callbacks leave only the inverse listener active.
        if ((dirtyFlags & 0x2000L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.firstSeekBar, null, null,
                    null, firstSliderListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.secondSeekBar, null, null,
                    null, secondSliderListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.thirdSeekBar, null, null,
                    null, thirdSliderListener);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.fourthSeekBar, null, null,
                    null, fourthSliderListener);
        }
        // firstLabel shows portTitles[1], secondLabel portSubtitles[1], thirdLabel
        // portMinLabels[1], fifthLabel portTitles[0], sixthLabel portSubtitles[0] and seventhLabel
        // portMinLabels[0]; fourthLabel and eighthLabel only get visibility.
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelText);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelText);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelText);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, secondSeekBarProgress);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            SeekBarBindingAdapter.setProgress(this.thirdSeekBar, thirdSeekBarProgress);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.fifthLabel, fifthLabelText);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.sixthLabel, sixthLabelText);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.seventhLabel, seventhLabelText);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            SeekBarBindingAdapter.setProgress(this.fourthSeekBar, fourthSeekBarProgress);
        }
    }
}
