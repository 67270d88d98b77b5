/*
 * Binds a vertical form of two TextInput fields and a submit button to an MmsSdViewModel. Four
 * LiveData strings from the model are observed in local slots 0 to 3, and a change in any of them
 * sets one dirty bit. executeBindings later reads only the dirty values and pushes them into the
 * views. Two inverse listeners carry edits in the inputs back into the model's mmsText and sdText,
 * and a click on the button calls applySettings. Every flag update is made under
 * synchronized(this), so bits raised during a binding pass are kept for the next pass.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralderia.app.BR;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextInput;
import com.ralderia.classes.views.textinput.TextInputBindings;
import app.params.mmd.MmsSdViewModel;

public class CredentialsFormBinding extends CredentialsViewBinding implements ViewClickListener.ViewClickHandler {
  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  /**
   * Pending-change bits: 0x1 to 0x8 mark LiveData slots 0 to 3, 0x10 a new view model and 0x20 a
   * full rebind. The field starts with every bit set until the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  private final TextInput firstInput;

  private final TextInput secondInput;

  private final Button submitButton;

  /**
   * The only click listener, built with index 1; it is attached to submitButton only on a full
   * rebind (bit 0x20).
   */
  private final android.view.View.OnClickListener submitListener;

  public CredentialsFormBinding(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings finds the four bound views in the inflated tree and returns them in an array
    // indexed 0 to 3, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private CredentialsFormBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the count of observable local fields, matching slots 0 to 3 used by onFieldChange
    // and updateLiveDataRegistration.
    super(bindingComponent, root, 4
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing each tag removes the marker that mapBindings used to locate the view.
    this.rootLayout.setTag(null);
    this.firstInput = (com.ralderia.classes.views.textinput.TextInput) bindings[1];
    this.firstInput.setTag(null);
    this.secondInput = (com.ralderia.classes.views.textinput.TextInput) bindings[2];
    this.secondInput.setTag(null);
    this.submitButton = (android.widget.Button) bindings[3];
    this.submitButton.setTag(null);
    setRootTag(root);
    // listeners
    this.submitListener = new ViewClickListener(this, 1);
    // Sets only bit 0x20, but that bit is in every mask of executeBindings, so the first pass
    // reads all four values and attaches the validators and the listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs, because 0x20 already selects every branch of
            // executeBindings and other pending bits would add nothing.
            dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(MmsSdViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 is in the masks of all four LiveData branches but not in the 0x20 test, so a new
      // model re-reads and re-registers every value without re-attaching validators or the click
      // listener.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed slot to its dirty bit. Slot numbers follow the first argument of
    // updateLiveDataRegistration: 0 is mmsLabel, 1 mmsText, 2 sdText and 3 sdLabel. An unknown
    // slot returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onFirstTextChanged((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onSecondTextChanged((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onThirdTextChanged((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onFourthTextChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstTextChanged(MutableLiveData<String> MmsTextViewModelFirstText, int fieldId) {
    // Only whole-value notifications (BR._all) mark the slot dirty. A true result lets the base
    // class schedule a rebind, and false leaves the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondTextChanged(MutableLiveData<String> MmsTextViewModelSdText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onThirdTextChanged(MutableLiveData<String> MmsTextViewModelSdLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onFourthTextChanged(MutableLiveData<String> MmsTextViewModelMmsText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * The index is ignored because submitListener is the only listener. When no model is set the
   * click does nothing; otherwise it calls applySettings.
   */
  @Override
  public final void onViewClickIndex(int index, View view) {
    // localize variables for thread safety
    // viewModel
    MmsSdViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.applySettings();
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so bits set while this pass runs survive for the
    // next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    MmsSdViewModel viewModel = mViewModel;
    java.lang.String viewModelSdLabelGetValue = null;
    java.lang.String viewModelMmsLabelGetValue = null;
    java.lang.String viewModelMmsTextGetValue = null;
    java.lang.String viewModelSdTextGetValue = null;
    LiveData<java.lang.String> viewModelMmsLabelLiveData = null;
    LiveData<java.lang.String> viewModelMmsTextLiveData = null;
    LiveData<java.lang.String> viewModelSdTextLiveData = null;
    LiveData<java.lang.String> viewModelSdLabelLiveData = null;

    // 0x3f is the union of all six bits. Each inner branch fires on its own slot bit, the model
    // bit 0x10 or the full-rebind bit 0x20. Example: after slot 1 changes, the flags are 0x2, so
    // only the mmsText branch (mask 0x32) runs.
    if ((dirtyFlags & 0x3fL) != 0) {

      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.mmsLabel
          viewModelMmsLabelLiveData = viewModel.getMmsLabel();
        }
        // This runs even when the model is null. Registering null in slot 0 drops the observer of
        // the previous model's LiveData, so that LiveData no longer marks this binding dirty.
        updateLiveDataRegistration(0, viewModelMmsLabelLiveData);

        if (viewModelMmsLabelLiveData != null) {
          // read viewModel.mmsLabel.getValue()
          viewModelMmsLabelGetValue = viewModelMmsLabelLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.mmsText
          viewModelMmsTextLiveData = viewModel.getMmsText();
        }
        updateLiveDataRegistration(1, viewModelMmsTextLiveData);

        if (viewModelMmsTextLiveData != null) {
          // read viewModel.mmsText.getValue()
          viewModelMmsTextGetValue = viewModelMmsTextLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        if (viewModel != null) {
          // read viewModel.sdText
          viewModelSdTextLiveData = viewModel.getSdText();
        }
        updateLiveDataRegistration(2, viewModelSdTextLiveData);

        if (viewModelSdTextLiveData != null) {
          // read viewModel.sdText.getValue()
          viewModelSdTextGetValue = viewModelSdTextLiveData.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.sdLabel
          viewModelSdLabelLiveData = viewModel.getSdLabel();
        }
        updateLiveDataRegistration(3, viewModelSdLabelLiveData);

        if (viewModelSdLabelLiveData != null) {
          // read viewModel.sdLabel.getValue()
          viewModelSdLabelGetValue = viewModelSdLabelLiveData.getValue();
        }
      }
    }
    // Each view update reuses the mask of its read above, so a view is touched only when its value
    // was just read. A null model or a null LiveData value reaches the setter as null.
    if ((dirtyFlags & 0x31L) != 0) {

      this.firstInput.setTitle(viewModelMmsLabelGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.firstInput, viewModelMmsTextGetValue);
    }
    // The validators and the click listener depend on no model value. They are attached only on a
    // full rebind, which happens in the constructor and on later invalidateAll calls.
    if ((dirtyFlags & 0x20L) != 0) {

      com.ralderia.classes.views.textinput.TextInputBindings.bindValidator(this.firstInput, firstInputinputTextAttrChanged);
      com.ralderia.classes.views.textinput.TextInputBindings.bindValidator(this.secondInput, secondInputinputTextAttrChanged);
      this.submitButton.setOnClickListener(submitListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      this.secondInput.setTitle(viewModelSdLabelGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

      com.ralderia.classes.views.textinput.TextInputBindings.bindValue(this.secondInput, viewModelSdTextGetValue);
    }
  }
  /**
   * Inverse binding for firstInput: it takes the input's current value and writes it into the
   * model's mmsText, and does nothing while the model or that LiveData is null. It is a field
   * initializer, so it already exists by the time the constructor's invalidateAll leads to
   * bindValidator.
   */
  private InverseBindingListener firstInputinputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.mmsText
      MutableLiveData<java.lang.String> viewModelMmsTextLiveData = null;
      // viewModel
      MmsSdViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mmsText != null
      boolean viewModelMmsTextJavaLangObjectNull = false;
      // Inverse of firstInput.value
      java.lang.CharSequence firstInputValue = firstInput.getValue();



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelMmsTextLiveData = viewModel.getMmsText();

        viewModelMmsTextJavaLangObjectNull = (viewModelMmsTextLiveData) != (null);
        if (viewModelMmsTextJavaLangObjectNull) {









          // LiveData.setValue must be called on the main thread.
          viewModelMmsTextLiveData.setValue(((java.lang.String) (firstInputValue)));
        }
      }
    }
  };
  /**
   * The same inverse path as firstInputinputTextAttrChanged, carrying secondInput's value into the
   * model's sdText.
   */
  private InverseBindingListener secondInputinputTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.sdText
      MutableLiveData<java.lang.String> viewModelSdTextLiveData = null;
      // viewModel
      MmsSdViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.sdText != null
      boolean viewModelSdTextJavaLangObjectNull = false;
      // Inverse of secondInput.value
      java.lang.CharSequence secondInputValue = secondInput.getValue();



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelSdTextLiveData = viewModel.getSdText();

        viewModelSdTextJavaLangObjectNull = (viewModelSdTextLiveData) != (null);
        if (viewModelSdTextJavaLangObjectNull) {









          viewModelSdTextLiveData.setValue(((java.lang.String) (secondInputValue)));
        }
      }
    }
  };
}
