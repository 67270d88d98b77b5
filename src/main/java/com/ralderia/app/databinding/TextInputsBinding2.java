/*
 * Binds two TextInput fields and a submit Button to a QuickParamsViewModel: titleInput is two-way
 * with qesText, subtitleInput with qmsText, and the button calls commitParameters. executeBindings
 * observes qmsText as local field 0 and qesText as local field 1; their changes set bits 0x1 and
 * 0x2, a new model sets 0x4 and invalidateAll 0x8. Each pass clears the flags, re-reads the
 * LiveData whose bits are set, pushes the values into the inputs, and on a full refresh attaches
 * the two inverse listeners and the click listener. Edits flow back through titleWatcher and
 * subtitleWatcher.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.params.qts.QuickParamsViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;

public class TextInputsBinding2 extends BaseTextInputsBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextInput titleInput;
    @NonNull
    private final TextInput subtitleInput;
    @NonNull
    private final Button submitButton;
    @Nullable
    private final View.OnClickListener submitClick;
    /**
     * Writes titleInput's value into viewModel.qesText, doing nothing when the model or qesText is
     * null. The cast requires getValue to return a String or null.
     */
    @Nullable
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.qesText.getValue()
            CharSequence titleInputGetValue = titleInput.getValue();
            // viewModel
            QuickParamsViewModel viewModel = TextInputsBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.qesText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQesText = (null);
            // viewModel.qesText != null
            boolean viewModelQesTextJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {


                viewModelQesText = viewModel.getQesText();

                viewModelQesTextJavaLangObjectNull = (viewModelQesText) != (null);
                if (viewModelQesTextJavaLangObjectNull) {




                    // Setting qesText notifies local field 1, which schedules bindValue on
                    // titleInput with the same text.
                    viewModelQesText.setValue(((java.lang.String) (titleInputGetValue)));
                }
            }
        }
    };
    /**
     * Mirror of titleWatcher for subtitleInput and qmsText, which is local field 0.
     */
    @Nullable
    private InverseBindingListener subtitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.qmsText.getValue()
            CharSequence subtitleInputGetValue = subtitleInput.getValue();
            // viewModel
            QuickParamsViewModel viewModel = TextInputsBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.qmsText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQmsText = (null);
            // viewModel.qmsText != null
            boolean viewModelQmsTextJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {


                viewModelQmsText = viewModel.getQmsText();

                viewModelQmsTextJavaLangObjectNull = (viewModelQmsText) != (null);
                if (viewModelQmsTextJavaLangObjectNull) {




                    // Same String cast requirement as above; the update returns to subtitleInput
                    // through bit 0x1.
                    viewModelQmsText.setValue(((java.lang.String) (subtitleInputGetValue)));
                }
            }
        }
    };
    // timestamp flags
    private long dirtyFlags = -1;

    /**
     * mapBindings fills four slots: root LinearLayout 0, titleInput 1, subtitleInput 2,
     * submitButton 3.
     */
    public TextInputsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextInputsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for qmsText and 1 for qesText.
        super(bindingComponent, root, 2
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleInput = (TextInput) bindings[1];
        this.titleInput.setTag(null);
        this.subtitleInput = (TextInput) bindings[2];
        this.subtitleInput.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClick = new ViewClickListener(this, 1);
        // invalidate all to evaluate bindings immediately
        invalidateAll();
    }

    /**
     * Called for local field 1, which executeBindings registers as qesText; bit 0x2 falls in mask
     * 0xe, so the next pass re-reads qesText and rebinds titleInput.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> ViewModelQmsText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Called for local field 0, registered as qmsText; bit 0x1 falls in mask 0xd, so the next pass
     * re-reads qmsText and rebinds subtitleInput. Any fieldId other than 0 returns false.
     */
    private boolean onTitleChanged(MutableLiveData<String> ViewModelQesText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * True while any bit is set, including the -1 set at construction until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces all flags with 0x8, which both read masks (0xd and 0xe) contain, so a full refresh
     * re-reads both texts and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 goes to onTitleChanged and 1 to onSubtitleChanged, matching the registrations
     * in executeBindings; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x4 is in both read masks, so the next pass re-reads qmsText and qesText from the new
     * model and moves both observers; listeners are not reattached.
     */
    @Override
    public void setViewModel(@Nullable QuickParamsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only one listener exists (id 1), so the id is ignored; without a model the click is dropped.
     */
    @Override
    public final void onViewClickIndex(int id, @NonNull View v) {
        // localize variables for thread safety
        // viewModel
        QuickParamsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {










            viewModel.commitParameters();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        // viewModel
        QuickParamsViewModel viewModel = this.viewModel;
        // viewModel.qmsText.getValue()
        java.lang.String viewModelQmsTextGetValue = null;
        // viewModel.qesText != null
        boolean viewModelQesTextJavaLangObjectNull = false;
        // viewModel.qesText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQesText = null;
        // viewModel.qesText.getValue()
        java.lang.String viewModelQesTextGetValue = null;
        // viewModel.qmsText != null
        boolean viewModelQmsTextJavaLangObjectNull = false;
        // viewModel.qmsText
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQmsText = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


        // Example: qesText changes, so dirtyFlags is 0x2; 0x2 & 0xd is 0, leaving qmsText alone,
        // while 0x2 & 0xe is nonzero, so only qesText is re-read and titleInput rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.qmsText
                    viewModelQmsText = viewModel.getQmsText();
                }
                // Registers qmsText as local field 0, so its changes arrive in onTitleChanged; a
                // null model passes null, which drops the observer.
                updateLiveDataRegistration(0, viewModelQmsText);

                // read viewModel.qmsText != null
                viewModelQmsTextJavaLangObjectNull = (viewModelQmsText) != (null);
                if (viewModelQmsTextJavaLangObjectNull) {
                    // read viewModel.qmsText.getValue()
                    viewModelQmsTextGetValue = viewModelQmsText.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.qesText
                    viewModelQesText = viewModel.getQesText();
                }
                // Registers qesText as local field 1, so its changes arrive in onSubtitleChanged.
                updateLiveDataRegistration(1, viewModelQesText);

                // read viewModel.qesText != null
                viewModelQesTextJavaLangObjectNull = (viewModelQesText) != (null);
                if (viewModelQesTextJavaLangObjectNull) {
                    // read viewModel.qesText.getValue()
                    viewModelQesTextGetValue = viewModelQesText.getValue();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            TextInputBindings.bindValue(this.titleInput, viewModelQesTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both inverse listeners are attached through bindValidator on a full refresh only.
            TextInputBindings.bindValidator(this.titleInput, titleWatcher);
            TextInputBindings.bindValidator(this.subtitleInput, subtitleWatcher);
            this.submitButton.setOnClickListener(submitClick);
        }
        // subtitleInput receives qmsText whenever bit 0x1, 0x4 or 0x8 is set.
        if ((dirtyFlags & 0xdL) != 0) {

            TextInputBindings.bindValue(this.subtitleInput, viewModelQmsTextGetValue);
        }
    }
}
