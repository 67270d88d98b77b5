/*
 * Binds a project-detail screen of seven inputs, a scroll view and an included draw-buttons layout
 * to a MetricsViewModel in both directions. Values go from the view model's LiveData into the
 * views in executeBindings, which re-reads only what the bits in mDirtyFlags select. Those bits
 * are set by LiveData change callbacks routed through onFieldChange, by setViewModel and by
 * invalidateAll. Edits in the views go back through the InverseBindingListener fields, which write
 * into the matching MutableLiveData. The included binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ActionListener;
import com.ralderia.app.bindings.PositionClickListener;
import com.ralderia.app.bindings.TextFieldListener;
import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.classes.views.Scrollable;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.ProjectGraphViewModel;
import com.ralderia.ui.main.radiator.MetricsViewModel;
import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;

/**
 * Implements three handler interfaces so the three listener objects built in the constructor can
 * take this binding as their handler; each handler method touches only the view model and does
 * nothing when it is null.
 */
public class ProjectDetailBinding2 extends MainViewBinding implements com.ralderia.app.bindings.ActionListener.ActionHandler, com.ralderia.app.bindings.TextFieldListener.TextFieldHandler, com.ralderia.app.bindings.PositionClickListener.PositionClickHandler {
    /**
     * Describes 13 binding slots; slot 9, the footer frame, hosts the view_project_draw_buttons
     * include, whose binding is placed in slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views found by id rather than by binding tag to slots 11 and 12, which the
     * constructor passes to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRoot;
    private final TextField titleField;
    private final TextField subtitleField;
    private final TextField descriptionField;
    private final TextField colorField;
    private final SegmentView segmentView;
    private final TextField nameField;
    private final TextField noteField;
    private final FrameLayout footerLayout;
    /**
     * Child binding of the included draw-buttons layout; it receives the view model only when bit
     * 0x200 or 0x400 is set.
     */
    private final AbstractMainBinding drawButtons;
    private final Scrollable.OnEndScrollListener scrollEndListener;
    private final TextField.OnExtButtonClickListener extButtonClickListener;
    private final Scrollable.OnBeginScrollListener scrollBeginListener;
    /**
     * Reads the title field's text and pushes it into getTitleValue, skipping the write if the
     * view model or that LiveData is null. The write is observed on slot 7, which sets bit 0x80,
     * so the next pass writes the value back into titleField.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String title = titleField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setTitle = model.getTitleValue();
                if (setTitle != null) {
                    setTitle.setValue(title);
                }
            }
        }
    };
    /**
     * Same pattern for the subtitle, whose LiveData is slot 4 (bit 0x10).
     */
    private InverseBindingListener subtitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String subtitle = subtitleField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setSubtitle = model.getSubtitleValue();
                if (setSubtitle != null) {
                    setSubtitle.setValue(subtitle);
                }
            }
        }
    };
    /**
     * Same pattern for the description, slot 3 (bit 0x8).
     */
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = descriptionField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setDescription = model.getDescriptionValue();
                if (setDescription != null) {
                    setDescription.setValue(description);
                }
            }
        }
    };
    /**
     * Same pattern for the color value, slot 8 (bit 0x100).
     */
    private InverseBindingListener colorListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String color = colorField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setColor = model.getColorValue();
                if (setColor != null) {
                    setColor.setValue(color);
                }
            }
        }
    };
    /**
     * Writes the selected index as an Integer into getSelectedSegment, slot 2 (bit 0x4); it is
     * read back through safeUnbox, so a null there shows as segment 0.
     */
    private InverseBindingListener segmentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int state = segmentView.getSelected();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<Integer> setState = model.getSelectedSegment();
                if (setState != null) {
                    setState.setValue(state);
                }
            }
        }
    };
    /**
     * Same pattern for the name, slot 5 (bit 0x20), and the note listener below for slot 6 (bit
     * 0x40).
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = nameField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setName = model.getNameValue();
                if (setName != null) {
                    setName.setValue(name);
                }
            }
        }
    };
    private InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String note = noteField.getValue();
            MetricsViewModel model = ProjectDetailBinding2.this.viewModel;
            if (model != null) {
                androidx.lifecycle.MutableLiveData<String> setNote = model.getNoteValue();
                if (setNote != null) {
                    setNote.setValue(note);
                }
            }
        }
    };
    /**
     * Bit n, for n from 0 to 8, marks LiveData slot n as changed: 0x1 through 0x100. 0x200 marks a
     * new view model and 0x400 a full invalidation. Each view update in executeBindings runs when
     * its mask, which is the slot bit plus 0x200 plus 0x400, meets the snapshot.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(9, new String[] {"view_project_draw_buttons"}, new int[] {10}, new int[] {R.layout.view_project_draw_buttons});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storiesLine, 11);
        sViewsWithIds.put(R.id.GoToDiscuss, 12);
    }

    public ProjectDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills 13 entries: 0 root, 1 scroll view, 2 to 8 the
        // seven inputs, 9 footer, 10 the included binding, 11 and 12 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProjectDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots observed, matching registration ids 0 to 8 in
        // executeBindings; entries 12, 1 and 11 go to the superclass, which owns scrollView.
        super(bindingComponent, root, 9, (TextView) bindings[12], (ExtendedScrollView) bindings[1], (FragmentContainerView) bindings[11]);
        mRoot = (FrameLayout) bindings[0];
        // Each setTag(null) clears the marker tag mapBindings used to locate the view, once the
        // view is held in a field.
        mRoot.setTag(null);

        titleField = (TextField) bindings[2];
        titleField.setTag(null);

        subtitleField = (TextField) bindings[3];
        subtitleField.setTag(null);

        descriptionField = (TextField) bindings[4];
        descriptionField.setTag(null);

        colorField = (TextField) bindings[5];
        colorField.setTag(null);

        segmentView = (SegmentView) bindings[6];
        segmentView.setTag(null);

        nameField = (TextField) bindings[7];
        nameField.setTag(null);

        noteField = (TextField) bindings[8];
        noteField.setTag(null);

        footerLayout = (FrameLayout) bindings[9];
        footerLayout.setTag(null);

        drawButtons = (AbstractMainBinding) bindings[10];
        // Links drawButtons to this binding as its containing binding.
        setContainedBinding(drawButtons);

        scrollView.setTag(null);

        setRootTag(root);
        // listeners
        scrollEndListener = new ActionListener(this, 2);
        // The three listeners wrap this binding with ids 2, 3 and 1; they reach the views only in
        // a pass that has bit 0x400 set.
        extButtonClickListener = new TextFieldListener(this, 3);
        scrollBeginListener = new PositionClickListener(this, 1);

        // Overwrites the initial -1 with 0x400 and schedules the first pass, which attaches all
        // listeners and loads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit of this binding is set; otherwise the answer comes from the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (drawButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x400 already meets every mask in executeBindings.
            mDirtyFlags = 1024L;
        }
        drawButtons.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change on slot localFieldId to the method that sets bit 1 << slot; true asks
        // for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSegment((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeRecordingState((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeFooter((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeColor((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeNote((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to getColorFieldTitle, so bit 0x1 refreshes colorField's title. Only
     * fieldId 0 marks the bit; any other id returns false and schedules nothing.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is getSubtitleFieldTitle; bit 0x2 refreshes subtitleField's title.
     */
    private boolean onChangeSegment(androidx.lifecycle.MutableLiveData<String> viewModelSegment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is getSelectedSegment; bit 0x4 reapplies the selected segment.
     */
    private boolean onChangeRecordingState(androidx.lifecycle.MutableLiveData<Integer> viewModelRecordingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is getDescriptionValue; bit 0x8 reloads descriptionField.
     */
    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is getSubtitleValue; bit 0x10 reloads subtitleField.
     */
    private boolean onChangeFooter(androidx.lifecycle.MutableLiveData<String> viewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is getNameValue; bit 0x20 reloads nameField.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is getNoteValue; bit 0x40 reloads noteField.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is getTitleValue; bit 0x80 reloads titleField.
     */
    private boolean onChangeColor(androidx.lifecycle.MutableLiveData<String> viewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is getColorValue; bit 0x100 reloads colorField.
     */
    private boolean onChangeNote(androidx.lifecycle.MutableLiveData<String> viewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include's LiveData observers follow the same lifecycle.
        drawButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MetricsViewModel viewModel) {
        // Bit 0x200 meets every value mask, so the next pass re-reads and re-observes all nine
        // LiveData on the new object and hands it to drawButtons. Listeners are not attached
        // again, since 0x400 is not set.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int index) {
        // A MetricsViewModel is assignable to ProjectGraphViewModel; when one is set it is marked
        // busy, and the index is ignored.
        ProjectGraphViewModel viewModel = this.viewModel;
        if (viewModel != null) viewModel.setBusy(true);
    }
    @Override
    public final void onActionIndex(int index) {
        ProjectGraphViewModel viewModel = this.viewModel;
        // Clears the busy state if a view model is set.
        if (viewModel != null) viewModel.setBusy(false);
    }
    @Override
    public final void onTextFieldIndex(int index) {
        MetricsViewModel viewModel = this.viewModel;
        if (viewModel != null) viewModel.startRefresh();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change that arrives during the pass sets
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MetricsViewModel viewModel = this.viewModel;
        String subtitleFieldTitle;
        int selectedSegment;
        String subtitleValue;
        String nameValue;
        String noteValue;
        String colorValue;
        String colorFieldTitle;
        String descriptionValue;
        String titleValue;
        // With no bit up to 0x400 set, every local gets its default and no view below is written.
        // Example: a title edit gives 0x80, which meets only 0x680, so only titleValue is read and
        // only titleField is written.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // Each block fetches its LiveData, or null without a view model, and re-registers
                // its slot on it; null drops the observer and leaves the value null.
                LiveData data = viewModel != null ? viewModel.getColorFieldTitle() : null;
                updateLiveDataRegistration(0, data);
                colorFieldTitle = data != null ? (String) data.getValue() : null;
            } else {
                colorFieldTitle = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData data = viewModel != null ? viewModel.getSubtitleFieldTitle() : null;
                updateLiveDataRegistration(1, data);
                subtitleFieldTitle = data != null ? (String) data.getValue() : null;
            } else {
                subtitleFieldTitle = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData data = viewModel != null ? viewModel.getSelectedSegment() : null;
                updateLiveDataRegistration(2, data);
                // safeUnbox turns a null Integer into 0.
                selectedSegment = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                selectedSegment = 0;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData data = viewModel != null ? viewModel.getDescriptionValue() : null;
                updateLiveDataRegistration(3, data);
                descriptionValue = data != null ? (String) data.getValue() : null;
            } else {
                descriptionValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData data = viewModel != null ? viewModel.getSubtitleValue() : null;
                updateLiveDataRegistration(4, data);
                subtitleValue = data != null ? (String) data.getValue() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData data = viewModel != null ? viewModel.getNameValue() : null;
                updateLiveDataRegistration(5, data);
                nameValue = data != null ? (String) data.getValue() : null;
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData data = viewModel != null ? viewModel.getNoteValue() : null;
                updateLiveDataRegistration(6, data);
                noteValue = data != null ? (String) data.getValue() : null;
            } else {
                noteValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData data = viewModel != null ? viewModel.getTitleValue() : null;
                updateLiveDataRegistration(7, data);
                titleValue = data != null ? (String) data.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData data = viewModel != null ? viewModel.getColorValue() : null;
                updateLiveDataRegistration(8, data);
                colorValue = data != null ? (String) data.getValue() : null;
            } else {
                colorValue = null;
            }
        } else {
            descriptionValue = null;
            subtitleFieldTitle = null;
            colorFieldTitle = null;
            colorValue = null;
            selectedSegment = 0;
            titleValue = null;
            nameValue = null;
            noteValue = null;
            subtitleValue = null;
        }
        // Each view is written only when its own slot bit, 0x200 or 0x400 is set, so a change on
        // one slot leaves the other views untouched.
        if ((dirtyFlags & 0x680L) != 0) {
            TextFieldBindingAdapters.setValue(titleField, titleValue);
        }
        // set once after invalidateAll: attach the view listeners
        if ((dirtyFlags & 0x400L) != 0) {
            TextFieldBindingAdapters.bindTextChanged(titleField, titleListener);
            TextFieldBindingAdapters.bindTextChanged(subtitleField, subtitleListener);
            TextFieldBindingAdapters.bindTextChanged(descriptionField, descriptionListener);
            TextFieldBindingAdapters.bindTextChanged(colorField, colorListener);
            colorField.setOnExtButtonClickListener(extButtonClickListener);
            SegmentBindingAdapters.bindSegmentChangedListener(segmentView, segmentListener);
            TextFieldBindingAdapters.bindTextChanged(nameField, nameListener);
            TextFieldBindingAdapters.bindTextChanged(noteField, noteListener);
            scrollView.setOnBeginScrollListener(scrollBeginListener);
            scrollView.setOnEndScrollListener(scrollEndListener);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            subtitleField.setTitle(subtitleFieldTitle);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextFieldBindingAdapters.setValue(subtitleField, subtitleValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextFieldBindingAdapters.setValue(descriptionField, descriptionValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            colorField.setTitle(colorFieldTitle);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextFieldBindingAdapters.setValue(colorField, colorValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            SegmentBindingAdapters.setSelectedSegment(segmentView, selectedSegment);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextFieldBindingAdapters.setValue(nameField, nameValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextFieldBindingAdapters.setValue(noteField, noteValue);
        }
        // Slot bits alone never meet 0x600, so drawButtons gets the view model only on a new view
        // model or a full invalidation.
        if ((dirtyFlags & 0x600L) != 0) {
            drawButtons.setMain(viewModel);
        }
        // Runs the included binding's pending work on every pass, even when no bit of this binding
        // was set.
        ViewDataBinding.executeBindingsOn(drawButtons);
    }
}
