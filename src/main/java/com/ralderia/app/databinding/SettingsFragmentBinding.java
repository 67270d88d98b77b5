/*
 * Binds a ScrollView of eight TextFields to twelve String LiveData of a VaryingSettingsViewModel
 * in both directions. LiveData values become field values and titles, and text changes flow back
 * through eight InverseBindingListener watchers into the matching MutableLiveData. Each LiveData
 * is observed under a local id 0–11, and a change on it sets the matching dirtyFlags bit through
 * onFieldChange. setVaryingViewModel sets bit 12 and invalidateAll sets bit 13. executeBindings
 * takes and clears the bits, re-reads and re-registers only the LiveData whose bits are set,
 * updates only the views they feed, and attaches the watchers only on the bit-13 pass.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextFieldBindingAdapters;

import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.settings.varying.VaryingSettingsViewModel;

public class SettingsFragmentBinding
  extends SettingsVaryingBinding
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final ScrollView scrollView;
  private final TextField firstField;
  private final TextField secondField;
  private final TextField thirdField;
  private final TextField fourthField;
  private final TextField fifthField;
  private final TextField sixthField;
  private final TextField seventhField;
  private final TextField eighthField;
  /**
   * Runs on text changes in firstField and copies its value into getVbMinValue0, the same LiveData
   * that sets firstField's value. The model is read when the watcher runs, so it follows a later
   * setVaryingViewModel. With no model or a null LiveData the text is dropped.
   */
  private InverseBindingListener firstFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.firstField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getVbMinValue0();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies secondField's text into getVbMaxValue0, the LiveData (id 6) that sets secondField's
   * value.
   */
  private InverseBindingListener secondFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.secondField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getVbMaxValue0();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies thirdField's text into getFbValue0, the LiveData (id 4) that sets thirdField's value.
   */
  private InverseBindingListener thirdFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.thirdField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getFbValue0();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies fourthField's text into getF3Value0, the LiveData (id 9) that sets fourthField's value.
   */
  private InverseBindingListener fourthFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.fourthField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getF3Value0();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies fifthField's text into getVbMinValue1, the LiveData (id 0) that sets fifthField's
   * value.
   */
  private InverseBindingListener fifthFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.fifthField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getVbMinValue1();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies sixthField's text into getVbMaxValue1, the LiveData (id 5) that sets sixthField's
   * value.
   */
  private InverseBindingListener sixthFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.sixthField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getVbMaxValue1();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies seventhField's text into getFbValue1, the LiveData (id 7) that sets seventhField's
   * value.
   */
  private InverseBindingListener seventhFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.seventhField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getFbValue1();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Copies eighthField's text into getF3Value1, the LiveData (id 8) that sets eighthField's value.
   */
  private InverseBindingListener eighthFieldWatcher = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String str = SettingsFragmentBinding.this.eighthField.getValue();
      VaryingSettingsViewModel localVaryingSettingsViewModel = SettingsFragmentBinding.this.mViewModel;
      if (localVaryingSettingsViewModel != null)
      {
        MutableLiveData<String> localMutableLiveData = localVaryingSettingsViewModel.getF3Value1();
        if (localMutableLiveData != null) {
          localMutableLiveData.setValue(str);
        }
      }
    }
  };
  /**
   * Bits 0–11 match local ids 0–11, bit 12 (4096) marks a new view model, and bit 13 (8192) a full
   * invalidation. The -1 start value is replaced by 8192 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1L;
  
  public SettingsFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // Nine views are mapped: the ScrollView root at index 0 and the eight TextFields at indexes
    // 1–8.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, includes, viewsWithIds));
  }
  
  private SettingsFragmentBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 12 is the number of local ids used by updateLiveDataRegistration and onFieldChange, one for
    // each LiveData read in executeBindings.
    super(paramDataBindingComponent, paramView, 12);
    this.scrollView = ((ScrollView)paramArrayOfObject[0]);
    this.scrollView.setTag(null);
    this.firstField = ((TextField)paramArrayOfObject[1]);
    this.firstField.setTag(null);
    this.secondField = ((TextField)paramArrayOfObject[2]);
    this.secondField.setTag(null);
    this.thirdField = ((TextField)paramArrayOfObject[3]);
    this.thirdField.setTag(null);
    this.fourthField = ((TextField)paramArrayOfObject[4]);
    this.fourthField.setTag(null);
    this.fifthField = ((TextField)paramArrayOfObject[5]);
    this.fifthField.setTag(null);
    this.sixthField = ((TextField)paramArrayOfObject[6]);
    this.sixthField.setTag(null);
    this.seventhField = ((TextField)paramArrayOfObject[7]);
    this.seventhField.setTag(null);
    this.eighthField = ((TextField)paramArrayOfObject[8]);
    this.eighthField.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * These handlers are named by local id order, not by TextField. This one handles id 7
   * (getFbValue1), and its bit 128 refreshes seventhField's value.
   */
  private boolean onChangeEighthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 128L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 10 (getVbMinLabel1); bit 1024 refreshes fifthField's title.
   */
  private boolean onChangeEleventhField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1024L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 4 (getFbValue0); bit 16 refreshes thirdField's value.
   */
  private boolean onChangeFifthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 0 (getVbMinValue1); bit 1 refreshes fifthField's value. Like every handler here, it
   * marks the bit only for field id 0; any other id leaves the flags alone and returns false.
   */
  private boolean onChangeFirstField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 3 (getVbMaxLabel0); bit 8 refreshes secondField's title.
   */
  private boolean onChangeFourthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 8 (getF3Value1); bit 256 refreshes eighthField's value.
   */
  private boolean onChangeNinthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 256L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 1 (getVbMinLabel0); bit 2 refreshes firstField's title.
   */
  private boolean onChangeSecondField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 6 (getVbMaxValue0); bit 64 refreshes secondField's value.
   */
  private boolean onChangeSeventhField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 5 (getVbMaxValue1); bit 32 refreshes sixthField's value.
   */
  private boolean onChangeSixthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 9 (getF3Value0); bit 512 refreshes fourthField's value.
   */
  private boolean onChangeTenthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 512L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 2 (getVbMinValue0); bit 4 refreshes firstField's value.
   */
  private boolean onChangeThirdField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Handles id 11 (getVbMaxLabel1); bit 2048 refreshes sixthField's title.
   */
  private boolean onChangeTwelfthField(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.dirtyFlags |= 2048L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Sets only bit 13, but every mask in executeBindings includes that bit. The next pass therefore
   * reads all twelve LiveData, sets every bound title and value, and attaches the watchers.
   */
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 8192L;
    }
    requestRebind();
  }
  
  /**
   * paramInt1 is the local id given to updateLiveDataRegistration for that LiveData. Ids outside
   * 0–11 return false.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeFirstField((MutableLiveData)paramObject, paramInt2);
    case 1: 
      return onChangeSecondField((MutableLiveData)paramObject, paramInt2);
    case 2: 
      return onChangeThirdField((MutableLiveData)paramObject, paramInt2);
    case 3: 
      return onChangeFourthField((MutableLiveData)paramObject, paramInt2);
    case 4: 
      return onChangeFifthField((MutableLiveData)paramObject, paramInt2);
    case 5: 
      return onChangeSixthField((MutableLiveData)paramObject, paramInt2);
    case 6: 
      return onChangeSeventhField((MutableLiveData)paramObject, paramInt2);
    case 7: 
      return onChangeEighthField((MutableLiveData)paramObject, paramInt2);
    case 8: 
      return onChangeNinthField((MutableLiveData)paramObject, paramInt2);
    case 9: 
      return onChangeTenthField((MutableLiveData)paramObject, paramInt2);
    case 10: 
      return onChangeEleventhField((MutableLiveData)paramObject, paramInt2);
    case 11: 
      return onChangeTwelfthField((MutableLiveData)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  /**
   * Sets bit 12, which every per-LiveData mask includes, so the next pass re-registers ids 0–11
   * against the new model and refreshes every bound title and value. The watchers are not attached
   * again, since they look up mViewModel when they run.
   */
  @Override
  public void setVaryingViewModel(VaryingSettingsViewModel paramVaryingSettingsViewModel)
  {
    this.mViewModel = paramVaryingSettingsViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 4096L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock means a change that arrives during the pass
      // sets fresh bits for a later pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    VaryingSettingsViewModel viewModel = this.mViewModel;
    String vbMinValue1 = null;
    String vbMinLabel0 = null;
    String vbMinValue0 = null;
    String vbMaxLabel0 = null;
    String fbValue0 = null;
    String vbMaxValue1 = null;
    String vbMaxValue0 = null;
    String fbValue1 = null;
    String f3Value1 = null;
    String f3Value0 = null;
    String vbMinLabel1 = null;
    String vbMaxLabel1 = null;
    // bits 0-11: the view model's live data, bit 12: the view model, bit 13: initial binding
    if ((0x3fffL & l) != 0L)
    {
      // Each block runs when its own bit, bit 12 or bit 13 is set. For example, a change on id 6
      // sets 0x40, so only the 0x3040 block re-reads getVbMaxValue0, and below only secondField's
      // value is reset.
      if ((l & 0x3001L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMinValue1() : null;
        // Points observer slot 0 at the current model's LiveData, or clears the slot when it is
        // null, so a replaced model no longer marks this binding dirty. A null LiveData leaves the
        // local null, and that null is then written to the view.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          vbMinValue1 = liveData.getValue();
        }
      }
      if ((l & 0x3002L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMinLabel0() : null;
        updateLiveDataRegistration(1, liveData);
        if (liveData != null) {
          vbMinLabel0 = liveData.getValue();
        }
      }
      if ((l & 0x3004L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMinValue0() : null;
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          vbMinValue0 = liveData.getValue();
        }
      }
      if ((l & 0x3008L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMaxLabel0() : null;
        updateLiveDataRegistration(3, liveData);
        if (liveData != null) {
          vbMaxLabel0 = liveData.getValue();
        }
      }
      if ((l & 0x3010L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getFbValue0() : null;
        updateLiveDataRegistration(4, liveData);
        if (liveData != null) {
          fbValue0 = liveData.getValue();
        }
      }
      if ((l & 0x3020L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMaxValue1() : null;
        updateLiveDataRegistration(5, liveData);
        if (liveData != null) {
          vbMaxValue1 = liveData.getValue();
        }
      }
      if ((l & 0x3040L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMaxValue0() : null;
        updateLiveDataRegistration(6, liveData);
        if (liveData != null) {
          vbMaxValue0 = liveData.getValue();
        }
      }
      if ((l & 0x3080L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getFbValue1() : null;
        updateLiveDataRegistration(7, liveData);
        if (liveData != null) {
          fbValue1 = liveData.getValue();
        }
      }
      if ((l & 0x3100L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getF3Value1() : null;
        updateLiveDataRegistration(8, liveData);
        if (liveData != null) {
          f3Value1 = liveData.getValue();
        }
      }
      if ((l & 0x3200L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getF3Value0() : null;
        updateLiveDataRegistration(9, liveData);
        if (liveData != null) {
          f3Value0 = liveData.getValue();
        }
      }
      if ((l & 0x3400L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMinLabel1() : null;
        updateLiveDataRegistration(10, liveData);
        if (liveData != null) {
          vbMinLabel1 = liveData.getValue();
        }
      }
      if ((l & 0x3800L) != 0L)
      {
        LiveData<String> liveData = viewModel != null ? viewModel.getVbMaxLabel1() : null;
        updateLiveDataRegistration(11, liveData);
        if (liveData != null) {
          vbMaxLabel1 = liveData.getValue();
        }
      }
    }
    // Each view update uses the same mask as the read of its LiveData. A value is written only in
    // a pass that just read it, and locals left null by skipped reads are never written.
    if ((l & 0x3002L) != 0L) {
      this.firstField.setTitle(vbMinLabel0);
    }
    if ((l & 0x3004L) != 0L) {
      TextFieldBindingAdapters.setValue(this.firstField, vbMinValue0);
    }
    // Watchers are attached only on a full invalidation; a new view model alone does not reach
    // this block.
    if ((0x2000L & l) != 0L)
    {
      TextFieldBindingAdapters.bindTextChanged(this.firstField, this.firstFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.secondField, this.secondFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.thirdField, this.thirdFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.fourthField, this.fourthFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.fifthField, this.fifthFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.sixthField, this.sixthFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.seventhField, this.seventhFieldWatcher);
      TextFieldBindingAdapters.bindTextChanged(this.eighthField, this.eighthFieldWatcher);
    }
    if ((l & 0x3008L) != 0L) {
      this.secondField.setTitle(vbMaxLabel0);
    }
    if ((l & 0x3040L) != 0L) {
      TextFieldBindingAdapters.setValue(this.secondField, vbMaxValue0);
    }
    // thirdField, fourthField, seventhField and eighthField receive values only; no title is bound
    // for them.
    if ((l & 0x3010L) != 0L) {
      TextFieldBindingAdapters.setValue(this.thirdField, fbValue0);
    }
    if ((l & 0x3200L) != 0L) {
      TextFieldBindingAdapters.setValue(this.fourthField, f3Value0);
    }
    if ((0x3400L & l) != 0L) {
      this.fifthField.setTitle(vbMinLabel1);
    }
    if ((l & 0x3001L) != 0L) {
      TextFieldBindingAdapters.setValue(this.fifthField, vbMinValue1);
    }
    if ((0x3800L & l) != 0L) {
      this.sixthField.setTitle(vbMaxLabel1);
    }
    if ((l & 0x3020L) != 0L) {
      TextFieldBindingAdapters.setValue(this.sixthField, vbMaxValue1);
    }
    if ((0x3080L & l) != 0L) {
      TextFieldBindingAdapters.setValue(this.seventhField, fbValue1);
    }
    if ((l & 0x3100L) != 0L) {
      TextFieldBindingAdapters.setValue(this.eighthField, f3Value1);
    }
  }
}
