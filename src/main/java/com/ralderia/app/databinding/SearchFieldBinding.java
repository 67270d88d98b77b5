/*
 * Binds an EditText and a Button to an AirCalculatorViewModel, keeping the text two-way with
 * temperatureInput and calling recalculate on click. temperatureInput is observed as local field
 * 0; its change sets bit 0x1, a new model 0x2 and invalidateAll 0x4. executeBindings clears the
 * flags, re-reads temperatureInput for any of those bits, writes it into the field, and on a full
 * refresh attaches textWatcher and the click listener. Typing runs textWatcher, which stores the
 * field's text back into temperatureInput.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.main.more.AirCalculatorViewModel;

public class SearchFieldBinding extends BaseSearchFieldBinding implements ViewClickListener.ViewClickHandler {



    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final EditText searchField;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener submitClick;
    /**
     * Inverse listener: copies searchField's current text into viewModel.temperatureInput, and
     * drops the edit when there is no model or temperatureInput is null.
     */
    @Nullable
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(searchField)
            String searchFieldGetTextString = TextViewBindingAdapter.getTextString(searchField);
            // viewModel
            AirCalculatorViewModel viewModel = SearchFieldBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.temperatureInput
            MutableLiveData<String> viewModelTemperatureInput = null;
            // viewModel.temperatureInput != null
            boolean viewModelTemperatureInputJavaLangObjectNull = false;


            if (viewModelJavaLangObjectNull) {



                viewModelTemperatureInput = viewModel.getTemperatureInput();

                viewModelTemperatureInputJavaLangObjectNull = (viewModelTemperatureInput) != (null);
                if (viewModelTemperatureInputJavaLangObjectNull) {




                    // Setting the value notifies local field 0, so a rebind follows and setText
                    // sees the same text.
                    viewModelTemperatureInput.setValue(((String) (searchFieldGetTextString)));
                }
            }
        }
    };
    // timestamp flags
    private long dirtyFlags = -1;

    /**
     * mapBindings fills three slots: the root LinearLayout at 0, the EditText at 1 and the Button
     * at 2.
     */
    public SearchFieldBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for temperatureInput.
        super(bindingComponent, root, 1
        );

        this.searchField = (EditText) bindings[1];
        this.searchField.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClick = new ViewClickListener(this, 1);
        // invalidate all to evaluate bindings immediately
        invalidateAll();
    }

    /**
     * Sets bit 0x1; any fieldId other than 0 returns false and no rebind follows.
     */
    private boolean onSearchTextChanged(MutableLiveData<String> viewModelTemperatureInput, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets only 0x4; because the read and text block test 0x7, a full refresh also re-reads
     * temperatureInput before reattaching the watcher and listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read temperatureInput from the new model and move the
     * observer; listeners are not reattached, as they read this.viewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable AirCalculatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * There is one click listener (id 1), so the id is not checked; with no model the click does
     * nothing.
     */
    @Override
    public final void onViewClickIndex(int id, @NonNull View v) {
        // localize variables for thread safety
        // viewModel
        AirCalculatorViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {










            viewModel.recalculate();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so changes arriving during this pass schedule
        // a new one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // localize variables for thread safety
        // viewModel.temperatureInput.getValue()
        java.lang.String viewModelTemperatureInputGetValue = null;
        // viewModel.temperatureInput != null
        boolean viewModelTemperatureInputJavaLangObjectNull = false;
        // viewModel.temperatureInput
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTemperatureInput = null;
        // viewModel
        AirCalculatorViewModel viewModel = this.viewModel;


        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.temperatureInput
                viewModelTemperatureInput = viewModel.getTemperatureInput();
            }
            // Registers the current temperatureInput as local field 0, replacing any earlier one;
            // null, from a missing model, removes the observer.
            updateLiveDataRegistration(0, viewModelTemperatureInput);

            // read viewModel.temperatureInput != null
            viewModelTemperatureInputJavaLangObjectNull = (viewModelTemperatureInput) != (null);
            if (viewModelTemperatureInputJavaLangObjectNull) {
                // read viewModel.temperatureInput.getValue()
                viewModelTemperatureInputGetValue = viewModelTemperatureInput.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so the
            // value textWatcher just stored does not reset the field while typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, viewModelTemperatureInputGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is passed, with the before, on and after callbacks null;
            // it is attached on a full refresh (0x4) only.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
            this.submitButton.setOnClickListener(submitClick);
        }
    }
}
