/*
 * Two-way binds a form of seven TextInput fields, a SegmentView and a submit button to a
 * SpeakerParamsViewModel. Eleven LiveData are observed at local slots 0 to 10, and each ORs its
 * own bit into dirtyFlags. setViewModel adds 0x800 and invalidateAll sets 0x1000. executeBindings
 * takes and clears the bits, pushes changed values and titles into the inputs, and shows inputs
 * according to the mode value 0, 1 or 2. In the other direction, inverse listeners write edited
 * text and the selected segment back into the view model's MutableLiveData, and a button click
 * calls submitParameters.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.cms.SpeakerParamsViewModel;

public class FormBinding3 extends StateBinding implements ViewClickListener.ViewClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Unpacked by the private constructor from mapBindings indexes 1 to 9 in declaration order.
     */
    private final SegmentView segmentView;
    private final TextInput firstInput;
    private final TextInput secondInput;
    private final TextInput thirdInput;
    private final TextInput fourthInput;
    private final TextInput fifthInput;
    private final TextInput sixthInput;
    private final TextInput seventhInput;
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener clickListener;
    // state
    private long dirtyFlags = -1L;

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
        synchronized(this) {
                // 0x1000 is in every mask below and is the only bit that attaches listeners, so a
                // full refresh re-reads all eleven LiveData and rebinds every listener.
                dirtyFlags = 4096L;
        }
        requestRebind();
    }

    public FormBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Maps ten views from root; the private constructor casts bindings[0] to bindings[9].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangeLabel((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onChangeSelection((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onChangeDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7:
                return onChangeError((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8:
                return onChangeNote((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9:
                return onChangeHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10:
                return onChangeCaption((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubtitle(final androidx.lifecycle.MutableLiveData<String> subtitle, final int fieldId) {
        switch (fieldId) {
            // In every handler below, only field id 0 marks the binding dirty; any other id
            // returns false.
            case 0: {
                synchronized (this) {
                    // 0x10 is slot 4, getBlText, which is bound into fifthInput's value.
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHint(final androidx.lifecycle.MutableLiveData<String> hint, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x200 is slot 9, getFsText, which is bound into firstInput's value.
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(final androidx.lifecycle.MutableLiveData<String> title, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is slot 0, getMmsText, which is bound into thirdInput's value.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNote(final androidx.lifecycle.MutableLiveData<String> note, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x100 is slot 8, getMmsLabel, which is used as thirdInput's title.
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSelection(final androidx.lifecycle.MutableLiveData<Integer> segment, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x20 is slot 5, getMode. It drives the selected segment and the visibility
                    // of all seven inputs.
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabel(final androidx.lifecycle.MutableLiveData<String> label, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x8 is slot 3, getQesText, which is bound into seventhInput's value.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCaption(final androidx.lifecycle.MutableLiveData<String> caption, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x400 is slot 10, getReText, which is bound into sixthInput's value.
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeValue(final androidx.lifecycle.MutableLiveData<String> value, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 is slot 1, getSdText, which is bound into fourthInput's value.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDescription(final androidx.lifecycle.MutableLiveData<String> description, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x40 is slot 6, getSdLabel, which is used as fourthInput's title.
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeError(final androidx.lifecycle.MutableLiveData<String> error, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x80 is slot 7, getVasText, which is bound into secondInput's value.
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeName(final androidx.lifecycle.MutableLiveData<String> name, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 is slot 2, getVasLabel, which is used as secondInput's title.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(final SpeakerParamsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every section mask except the listener one. So all eleven LiveData are
            // re-fetched from the new model, while the listeners, which look up viewModel each
            // time they fire, stay in place.
            dirtyFlags |= 0x800L;
        }
        // Property id 5 is reported to this binding's observers before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onViewClickIndex(final int index, final View view) {
        // index and view are ignored, so any click routed here submits. A click before a view
        // model is set does nothing.
        final SpeakerParamsViewModel vm = viewModel;
        if (vm != null) {
            vm.submitParameters();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String titleToSet = null;
        String subtitleToSet = null;
        LiveData<String> titleLiveData = null;
        int selectionIntValue = 0;
        Integer selection = null;
        boolean selectionGamePlaySelected = false;
        boolean selectionFigureSelected = false;
        int selectionFigureView = 0;
        int selectionGamePlayView = 0;
        int selectionParamsView = 0;
        String labelToSet = null;
        String noteToSet = null;
        String seventhToSet = null;
        String sixthToSet = null;
        String fifthToSet = null;
        String valueToSet = null;
        String fourthToSet = null;
        String thirdToSet = null;
        LiveData<String> subtitleLiveData = null;
        LiveData<Integer> selectionLiveData = null;

        // Copy and clear under the lock; a change landing during the pass ORs its bit into the
        // cleared field and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final SpeakerParamsViewModel vm = viewModel;

        // 0x1fff covers bits 0x1 to 0x1000, and each section's mask is 0x1800 plus its own slot
        // bit. Example: a change to ReText alone gives flags 0x400, so only the 0x1c00 section
        // runs and only sixthInput's value is rebound.
        if ((0x1fffL & dirtyFlags) != 0L) {

            if ((dirtyFlags & 0x1801L) != 0L) {
                // subtitleLiveData is reused by every String section; each section reads its value
                // before the next one overwrites the variable.
                subtitleLiveData = vm != null ? vm.getMmsText() : null;
                // Registering null, as when vm is null, drops the observer at that slot; the
                // matching value then stays null.
                updateLiveDataRegistration(0, subtitleLiveData);
                valueToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1802L) != 0L) {
                subtitleLiveData = vm != null ? vm.getSdText() : null;
                updateLiveDataRegistration(1, subtitleLiveData);
                seventhToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1804L) != 0L) {
                subtitleLiveData = vm != null ? vm.getVasLabel() : null;
                updateLiveDataRegistration(2, subtitleLiveData);
                fifthToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1808) != 0L) {
                subtitleLiveData = vm != null ? vm.getQesText() : null;
                updateLiveDataRegistration(3, subtitleLiveData);
                fourthToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1810) != 0L) {
                subtitleLiveData = vm != null ? vm.getBlText() : null;
                updateLiveDataRegistration(4, subtitleLiveData);
                thirdToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1820) != 0L) {
                selectionLiveData = vm != null ? vm.getMode() : null;
                updateLiveDataRegistration(5, selectionLiveData);
                selection = selectionLiveData != null ? selectionLiveData.getValue() : null;
                // A null mode unboxes to 0, which selects the first group. Mode 1 alone makes the
                // params flag true and mode 2 the game-play flag; any other number leaves all
                // three flags false.
                selectionIntValue = ViewDataBinding.safeUnbox(selection);
                selectionGamePlaySelected = selectionIntValue == 2;
                selectionFigureSelected = selectionIntValue == 0;
                selectionFigureView = VisibilityConverter.toVisibility(selectionFigureSelected);
                selectionGamePlayView = VisibilityConverter.toVisibility(selectionGamePlaySelected);
                selectionParamsView = VisibilityConverter.toVisibility(selectionIntValue == 1);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (selectionFigureSelected) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }

            if ((dirtyFlags & 0x1840L) != 0L) {
                subtitleLiveData = vm != null ? vm.getSdLabel() : null;
                updateLiveDataRegistration(6, subtitleLiveData);
                labelToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1880L) != 0L) {
                subtitleLiveData = vm != null ? vm.getVasText() : null;
                updateLiveDataRegistration(7, subtitleLiveData);
                noteToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1900L) != 0L) {
                subtitleLiveData = vm != null ? vm.getMmsLabel() : null;
                updateLiveDataRegistration(8, subtitleLiveData);
                subtitleToSet = subtitleLiveData != null ? subtitleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1a00L) != 0L) {
                titleLiveData = vm != null ? vm.getFsText() : null;
                updateLiveDataRegistration(9, titleLiveData);
                titleToSet = titleLiveData != null ? titleLiveData.getValue() : null;
            }

            if ((dirtyFlags & 0x1c00L) != 0L) {
                titleLiveData = vm != null ? vm.getReText() : null;
                updateLiveDataRegistration(10, titleLiveData);
                sixthToSet = titleLiveData != null ? titleLiveData.getValue() : null;
            }
        }

        // firstInput is shown for modes 0 and 2. The 0 fallback is never applied, since the value
        // is only used inside the guard below.
        final int selectionParamsViewValue = ((dirtyFlags & 0x1820L) != 0) ?
                (VisibilityConverter.toVisibility(selectionFigureSelected || selectionGamePlaySelected)) : 0;
        // Runs for a mode change, a new view model or a full refresh. Example: mode 2 gives
        // toVisibility(true) to firstInput, fifthInput, sixthInput and seventhInput, and
        // toVisibility(false) to secondInput, thirdInput and fourthInput.
        if ((0x1820 & dirtyFlags) != 0) {
            SegmentBindingAdapters.setSelectedSegment(this.segmentView, selectionIntValue);
            this.firstInput.setVisibility(selectionParamsViewValue);
            this.secondInput.setVisibility(selectionParamsView);
            this.thirdInput.setVisibility(selectionFigureView);
            this.fourthInput.setVisibility(selectionParamsView);
            this.fifthInput.setVisibility(selectionGamePlayView);
            this.sixthInput.setVisibility(selectionGamePlayView);
            this.seventhInput.setVisibility(selectionGamePlayView);
        }

        // Only a full refresh or the initial -1 attaches listeners. This still holds after
        // setViewModel because the listeners read viewModel when they fire.
        if ((dirtyFlags & 0x1000L) != 0L) {
            SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, this.segmentListener);
            // Each input gets the inverse listener that writes to the same LiveData it is filled
            // from, e.g. firstInput with FsText and thirdInput with MmsText.
            TextInputBindings.bindValidator(this.firstInput, this.titleListener);
            TextInputBindings.bindValidator(this.secondInput, this.subtitleListener);
            TextInputBindings.bindValidator(this.thirdInput, this.thirdInputListener);
            TextInputBindings.bindValidator(this.fourthInput, this.noteListener);
            TextInputBindings.bindValidator(this.fifthInput, this.labelListener);
            TextInputBindings.bindValidator(this.sixthInput, this.captionListener);
            TextInputBindings.bindValidator(this.seventhInput, this.descriptionListener);
            this.actionButton.setOnClickListener(this.clickListener);
        }
        // Titles and values have separate masks. For example, secondInput takes its title from
        // VasLabel under 0x1804 and its value from VasText under 0x1880, so either can change
        // without touching the other.
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextInputBindings.bindValue(this.firstInput, titleToSet);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            this.secondInput.setTitle(fifthToSet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextInputBindings.bindValue(this.secondInput, noteToSet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.thirdInput.setTitle(subtitleToSet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextInputBindings.bindValue(this.thirdInput, valueToSet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.fourthInput.setTitle(labelToSet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextInputBindings.bindValue(this.fourthInput, seventhToSet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextInputBindings.bindValue(this.fifthInput, thirdToSet);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            TextInputBindings.bindValue(this.sixthInput, sixthToSet);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            TextInputBindings.bindValue(this.seventhInput, fourthToSet);
        }
    }

    private FormBinding3(final androidx.databinding.DataBindingComponent bindingComponent,
                         final View root, final Object[] bindings) {
        // Eleven observer slots, matching the eleven LiveData registered in executeBindings.
        super(bindingComponent, root, 11);
        // bindings is ordered by view index: 0 root layout, 1 segment view, 2 to 8 the seven
        // inputs, 9 the button.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.segmentView = (SegmentView) bindings[1];
        this.segmentView.setTag(null);
        this.firstInput = (TextInput) bindings[2];
        this.firstInput.setTag(null);
        this.secondInput = (TextInput) bindings[3];
        this.secondInput.setTag(null);
        this.thirdInput = (TextInput) bindings[4];
        this.thirdInput.setTag(null);
        this.fourthInput = (TextInput) bindings[5];
        this.fourthInput.setTag(null);
        this.fifthInput = (TextInput) bindings[6];
        this.fifthInput.setTag(null);
        this.sixthInput = (TextInput) bindings[7];
        this.sixthInput.setTag(null);
        this.seventhInput = (TextInput) bindings[8];
        this.seventhInput.setTag(null);
        this.actionButton = (android.widget.Button) bindings[9];
        this.actionButton.setTag(null);
        setRootTag(root);

        // Index 1 is handed to the ViewClickListener, though onViewClickIndex does not check it.
        this.clickListener = new ViewClickListener(this, 1);

        // Each inverse listener reads its input's current value as a String and writes it into the
        // view model's MutableLiveData. Nothing is written while viewModel or that LiveData is
        // null. firstInput writes to FsText, the LiveData at slot 9.
        this.titleListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) firstInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getFsText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // secondInput writes to VasText, the LiveData at slot 7.
        this.subtitleListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) secondInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getVasText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // thirdInput writes to MmsText, the LiveData at slot 0.
        this.thirdInputListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) thirdInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getMmsText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // fourthInput writes to SdText, the LiveData at slot 1.
        this.noteListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) fourthInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getSdText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // fifthInput writes to BlText, the LiveData at slot 4.
        this.labelListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) fifthInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getBlText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // sixthInput writes to ReText, the LiveData at slot 10.
        this.captionListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) sixthInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getReText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };
        // seventhInput writes to QesText, the LiveData at slot 3.
        this.descriptionListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String value = (String) seventhInput.getValue();
                final SpeakerParamsViewModel vm = viewModel;
                if (vm != null) {
                    final androidx.lifecycle.MutableLiveData<String> liveData = vm.getQesText();
                    if (liveData != null) {
                        liveData.setValue(value);
                    }
                }
            }
        };

        // Called after every listener field is assigned, so the 0x1000 pass that hands listeners
        // to the views finds them set.
        this.invalidateAll();
    }

    /**
     * Java runs this field initializer after the superclass constructor and before the constructor
     * body, so it is set before invalidateAll. It writes the selected segment index into getMode,
     * the slot-5 LiveData that in turn sets the segment and input visibility.
     */
    private androidx.databinding.InverseBindingListener segmentListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            final int mode = segmentView.getSelected();
            final SpeakerParamsViewModel vm = viewModel;
            if (vm != null) {
                final androidx.lifecycle.MutableLiveData<Integer> liveData = vm.getMode();
                if (liveData != null) {
                    liveData.setValue(mode);
                }
            }
        }
    };
    /**
     * Assigned in the constructor; each one carries one TextInput's edits back to the view model.
     */
    private androidx.databinding.InverseBindingListener titleListener;
    private androidx.databinding.InverseBindingListener subtitleListener;
    private androidx.databinding.InverseBindingListener thirdInputListener;
    private androidx.databinding.InverseBindingListener noteListener;
    private androidx.databinding.InverseBindingListener labelListener;
    private androidx.databinding.InverseBindingListener captionListener;
    private androidx.databinding.InverseBindingListener descriptionListener;

}
