/*
 * Binds a port-settings layout of text fields, segment selectors and switches to an
 * EnclosureViewModel in both directions. On each binding pass, executeBindings reads up to 23
 * LiveData values from the model and writes them into the views. The InverseBindingListener fields
 * carry user edits back into the model's MutableLiveData. Every LiveData is observed under a
 * registration id from 0 to 22. onFieldChange turns a change on id N into dirty bit N, so the next
 * pass refreshes only the views that depend on it. Bit 23 (model replaced) and bit 24 (full
 * invalidate) force every value to reload. Scroll begin and end and the ext buttons on two text
 * fields are routed through small listener objects back into the handler methods at the bottom of
 * the class.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.TextFieldBindingAdapters;
import app.binding.VisibilityConverter;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ActionListener;
import com.ralderia.app.bindings.PositionClickListener;
import com.ralderia.app.bindings.TextFieldListener;
import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.classes.views.SegmentView;
import com.ralderia.classes.views.Scrollable.OnBeginScrollListener;
import com.ralderia.classes.views.Scrollable.OnEndScrollListener;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.ProjectGraphViewModel;
import com.ralderia.ui.main.enclosure.EnclosureViewModel;

/**
 * Implements the three handler interfaces so that the TextFieldListener, PositionClickListener and
 * ActionListener objects built in the constructor can call back into this binding with their ids.
 */
public class PortSettingsBinding
  extends FragmentHostBinding
  implements TextFieldListener.TextFieldHandler, PositionClickListener.PositionClickHandler, ActionListener.ActionHandler
{
  /**
   * Sized for the 22 view slots that mapBindings fills; one include is registered in the static
   * block.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
  /**
   * Views that have an id but no binding expression; they land in slots 20 and 21 and are handed
   * to the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Each InverseBindingListener below is the write-back half of a two-way binding. When its view
   * reports a change, it reads the view's current value and stores it into one MutableLiveData of
   * the current model. The edit is dropped if there is no model or the getter returns null. Here
   * nameField writes to getHeightInput, the same LiveData that executeBindings reads back into
   * nameField under registration id 12.
   */
  private InverseBindingListener nameTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = nameField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getHeightInput();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * Copies portSegment's selected index into getPortIndex, which executeBindings also reads (id 5)
   * to set the selection, so both sides stay on the same index.
   */
  private InverseBindingListener portIndexSelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = portSegment.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getPortIndex();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * diameterField's text goes to getDiameterInput, which is read back into the same field under
   * registration id 21.
   */
  private InverseBindingListener diameterTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = diameterField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getDiameterInput();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * areaField's text goes to getWidthText, the LiveData whose value (id 13) also fills areaField.
   */
  private InverseBindingListener areaTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = areaField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getWidthText();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * heightField's text goes to getDiameterText, which executeBindings reads back into heightField
   * under id 15.
   */
  private InverseBindingListener heightTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = heightField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getDiameterText();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * widthField's text goes to getHeightOutput, read back into widthField under id 8.
   */
  private InverseBindingListener widthTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = widthField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getHeightOutput();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * depthField's text goes to getLengthOutput, read back into depthField under id 7.
   */
  private InverseBindingListener depthTextListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      String value = depthField.getValue();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<String> liveData = viewModel.getLengthOutput();
        if (liveData != null) {
          liveData.setValue(value);
        }
      }
    }
  };
  /**
   * segmentA's selected index goes to getWidthIndex, read back into segmentA under id 11.
   */
  private InverseBindingListener segmentASelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = segmentA.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getWidthIndex();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * segmentB's index goes to getCutsetValue. That value (id 16) also sets widthField's visibility,
   * so picking index 1 here shows widthField on the next pass.
   */
  private InverseBindingListener segmentBSelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = segmentB.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getCutsetValue();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * segmentC's index goes to getFlareValue. Under id 6 that value both selects segmentC and
   * decides whether diameterField and areaField are visible.
   */
  private InverseBindingListener segmentCSelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = segmentC.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getFlareValue();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * switchA's checked state goes to isWidthEnabled. Under id 19 that value checks switchA and
   * disables segmentD while it is true.
   */
  private InverseBindingListener switchAListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean checked = switchA.isChecked();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Boolean> liveData = viewModel.isWidthEnabled();
        if (liveData != null) {
          liveData.setValue(checked);
        }
      }
    }
  };
  /**
   * segmentD's index goes to getPortKind, read back into segmentD under id 17.
   */
  private InverseBindingListener segmentDSelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = segmentD.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getPortKind();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * segmentE's index goes to getStepCount, read back into segmentE under id 10.
   */
  private InverseBindingListener segmentESelectListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      int selected = segmentE.getSelected();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Integer> liveData = viewModel.getStepCount();
        if (liveData != null) {
          liveData.setValue(selected);
        }
      }
    }
  };
  /**
   * switchB's checked state goes to getLengthValid (id 22). Whether switchB can be toggled at all
   * comes separately, from getWidthValid.
   */
  private InverseBindingListener switchBListener = new InverseBindingListener()
  {
    @Override
    public void onChange()
    {
      boolean checked = switchB.isChecked();
      EnclosureViewModel viewModel = mFragmentModel;
      if (viewModel != null)
      {
        MutableLiveData<Boolean> liveData = viewModel.getLengthValid();
        if (liveData != null) {
          liveData.setValue(checked);
        }
      }
    }
  };
  /**
   * Dirty bitmask guarded by synchronized(this). Bits 0–22 mark one LiveData registration id each,
   * bit 23 marks a model swap, and bit 24 marks a full rebind. It starts with every bit set until
   * the constructor's invalidateAll replaces it with bit 24 alone.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout rawLine;
  private final ExtendedScrollView stateRadios;
  private final TextField nameField;
  private final SegmentView portSegment;
  private final TextField diameterField;
  private final TextField areaField;
  private final TextField heightField;
  private final TextField widthField;
  private final TextField depthField;
  private final FrameLayout imageField;
  /**
   * Binding of the included draw-buttons layout (slot 19). This class forwards to it the model,
   * the lifecycle owner, invalidation and the pending-bindings check, and runs it at the end of
   * every pass.
   */
  private final AbstractMainBinding drawButtonsBinding;
  private final TextView emptyLabel;
  private final LinearLayout extraOptionsLayout;
  private final SegmentView segmentA;
  private final SegmentView segmentB;
  private final SegmentView segmentC;
  private final Switch switchA;
  private final SegmentView segmentD;
  private final SegmentView segmentE;
  private final Switch switchB;
  /**
   * Passes id 3 to onTextFieldIndex when heightField's ext button is clicked.
   */
  private final TextField.OnExtButtonClickListener heightExtButtonListener;
  /**
   * Fires onPositionClick when stateRadios begins scrolling.
   */
  private final OnBeginScrollListener mCallback2;
  /**
   * Passes id 4 to onTextFieldIndex when widthField's ext button is clicked.
   */
  private final TextField.OnExtButtonClickListener widthExtButtonListener;
  /**
   * Fires onActionIndex when stateRadios ends scrolling.
   */
  private final OnEndScrollListener mCallback3;
  
  static
  {
    // Declares that the view in slot 17 hosts the included layout, with the included binding
    // placed in slot 19.
    sIncludes.setIncludes(17, new String[] { "view_project_draw_buttons" }, new int[] { 19 }, new int[] { R.layout.view_project_draw_buttons });
    sViewsWithIds.put(R.id.storiesLine, 20);
    sViewsWithIds.put(R.id.GoToDiscuss, 21);
  }
  
  public PortSettingsBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings walks the inflated view tree once and returns the 22-slot array the private
    // constructor unpacks by index.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 22, sIncludes, sViewsWithIds));
  }
  
  private PortSettingsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 23 is the number of observable slots, matching registration ids 0–22 used in
    // executeBindings. Slots 21 and 20 are the id-only views passed to the superclass.
    super(paramDataBindingComponent, paramView, 23, (TextView)paramArrayOfObject[21], (FragmentContainerView)paramArrayOfObject[20]);
    this.rawLine = ((FrameLayout)paramArrayOfObject[0]);
    // Each setTag(null) clears the tag that the mapping step used to locate the view, leaving the
    // tag free for other uses.
    this.rawLine.setTag(null);
    this.stateRadios = ((ExtendedScrollView)paramArrayOfObject[1]);
    this.stateRadios.setTag(null);
    this.nameField = ((TextField)paramArrayOfObject[10]);
    this.nameField.setTag(null);
    this.portSegment = ((SegmentView)paramArrayOfObject[11]);
    this.portSegment.setTag(null);
    this.diameterField = ((TextField)paramArrayOfObject[12]);
    this.diameterField.setTag(null);
    this.areaField = ((TextField)paramArrayOfObject[13]);
    this.areaField.setTag(null);
    this.heightField = ((TextField)paramArrayOfObject[14]);
    this.heightField.setTag(null);
    this.widthField = ((TextField)paramArrayOfObject[15]);
    this.widthField.setTag(null);
    this.depthField = ((TextField)paramArrayOfObject[16]);
    this.depthField.setTag(null);
    this.imageField = ((FrameLayout)paramArrayOfObject[17]);
    this.imageField.setTag(null);
    this.drawButtonsBinding = ((AbstractMainBinding)paramArrayOfObject[19]);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.drawButtonsBinding);
    this.emptyLabel = ((TextView)paramArrayOfObject[18]);
    this.emptyLabel.setTag(null);
    this.extraOptionsLayout = ((LinearLayout)paramArrayOfObject[2]);
    this.extraOptionsLayout.setTag(null);
    this.segmentA = ((SegmentView)paramArrayOfObject[3]);
    this.segmentA.setTag(null);
    this.segmentB = ((SegmentView)paramArrayOfObject[4]);
    this.segmentB.setTag(null);
    this.segmentC = ((SegmentView)paramArrayOfObject[5]);
    this.segmentC.setTag(null);
    this.switchA = ((Switch)paramArrayOfObject[6]);
    this.switchA.setTag(null);
    this.segmentD = ((SegmentView)paramArrayOfObject[7]);
    this.segmentD.setTag(null);
    this.segmentE = ((SegmentView)paramArrayOfObject[8]);
    this.segmentE.setTag(null);
    this.switchB = ((Switch)paramArrayOfObject[9]);
    this.switchB.setTag(null);
    // Tags the root view with this binding so the binding can later be found from the view.
    setRootTag(paramView);
    // The ids 3 and 4 given to the two TextFieldListener instances are the values onTextFieldIndex
    // tests for.
    this.heightExtButtonListener = new TextFieldListener(this, 3);
    this.mCallback2 = new PositionClickListener(this, 1);
    this.widthExtButtonListener = new TextFieldListener(this, 4);
    this.mCallback3 = new ActionListener(this, 2);
    // Runs last, after the callback fields are assigned, because the pass it schedules (bit 24) is
    // the one that attaches those callbacks and the inverse listeners to the views.
    invalidateAll();
  }
  
  /**
   * Each onChangeViewModelObservableN handles a change reported for registration id N. Only field
   * id 0, which is what a LiveData value change reports, sets bit N (1 << N). Returning true makes
   * the base class schedule a rebind; other field ids return false and change nothing.
   */
  private boolean onChangeViewModelObservable0(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable1(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 10 sets bit 1024 (1 << 10), which gates the getStepCount section and segmentE's selection.
   */
  private boolean onChangeViewModelObservable10(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1024L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable11(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2048L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable12(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4096L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable13(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8192L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable14(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 16384L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable15(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 32768L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable16(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 65536L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable17(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 131072L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Id 18 sets bit 262144 (1 << 18), which is part of mask 0x1840000 for the lengthCalc section
   * and depthField's placeholder and disabled state.
   */
  private boolean onChangeViewModelObservable18(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 262144L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable19(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 524288L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable2(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable20(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1048576L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable21(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2097152L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable22(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4194304L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable3(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable4(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable5(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable6(MutableLiveData<Integer> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable7(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 128L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable8(MutableLiveData<String> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 256L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onChangeViewModelObservable9(MutableLiveData<Boolean> paramMutableLiveData, int paramInt)
  {
    if (paramInt == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 512L;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Runs in two phases. First it loads every LiveData whose mask has a set bit, registering each
   * under its id and deriving visibilities and placeholders. Then it writes into each view only
   * those values whose mask was set, so views untouched by the change keep their state.
   */
  @Override
  protected void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshots and clears the flags under the lock, so a change that arrives while this pass
      // runs sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    EnclosureViewModel viewModel = this.mFragmentModel;
    // These defaults (null, 0, false) are what the views receive when there is no model or a
    // LiveData holds null.
    String flareZeroLabel = null;
    boolean widthValid = false;
    String lengthLabel = null;
    String flareOneLabel = null;
    int scrollVisibility = 0;
    int emptyVisibility = 0;
    int extraOptionsVisibility = 0;
    int portIndex = 0;
    int flareValue = 0;
    int diameterVisibility = 0;
    int areaVisibility = 0;
    String lengthOutput = null;
    String heightOutput = null;
    boolean widthCalc = false;
    String heightPlaceholder = null;
    int stepCount = 0;
    int widthIndex = 0;
    String heightInput = null;
    String widthText = null;
    String cutsetLabel = null;
    String diameterText = null;
    int cutsetValue = 0;
    int widthFieldVisibility = 0;
    int portKind = 0;
    boolean lengthCalc = false;
    String depthPlaceholder = null;
    boolean widthEnabled = false;
    String heightLabel = null;
    String diameterInput = null;
    boolean lengthValid = false;
    // 0x1FFFFFF covers bits 0–24, so when no bit is set the whole load phase is skipped.
    if ((dirtyFlags & 0x1FFFFFFL) != 0L)
    {
      // Each section's mask is its own bit plus bits 23 and 24. For example, 0x1800001 is bit 0 |
      // 1<<23 | 1<<24, so the flare-zero label reloads when its LiveData changes, when the model
      // is replaced, or on a full invalidate.
      if ((dirtyFlags & 0x1800001L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getFlareZeroLabel();
        } else {
          liveData = null;
        }
        // Re-points registration id 0 at the current model's LiveData, so a swapped model's
        // LiveData replaces the old one; id 0 matches case 0 in onFieldChange and bit 1.
        updateLiveDataRegistration(0, liveData);
        if (liveData != null) {
          flareZeroLabel = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1800002L) != 0L)
      {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getWidthValid();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(1, liveData);
        // safeUnbox turns a null Boolean into false, so a missing value leaves switchB disabled.
        widthValid = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1800004L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getLengthLabel();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(2, liveData);
        if (liveData != null) {
          lengthLabel = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1800008L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getFlareOneLabel();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(3, liveData);
        if (liveData != null) {
          flareOneLabel = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1800010L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getSelectedIndex4();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(4, liveData);
        // Worked cases: index 0 shows emptyLabel and hides stateRadios and extraOptionsLayout.
        // Index 1 or 2 shows stateRadios only. Index 3 or more also shows extraOptionsLayout. A
        // null value unboxes to 0 and gives the empty-label case.
        int selectedIndex = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        boolean hasSelection = selectedIndex != 0;
        boolean showExtraOptions = selectedIndex > 2;
        emptyVisibility = VisibilityConverter.toVisibility(selectedIndex == 0);
        scrollVisibility = VisibilityConverter.toVisibility(hasSelection);
        extraOptionsVisibility = VisibilityConverter.toVisibility(showExtraOptions);
      }
      if ((dirtyFlags & 0x1800020L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getPortIndex();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(5, liveData);
        portIndex = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1800040L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getFlareValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(6, liveData);
        flareValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        // Worked cases: flareValue 0 hides both fields, 1 shows diameterField only, and 2 or more
        // shows diameterField and areaField.
        boolean showArea = flareValue > 1;
        diameterVisibility = VisibilityConverter.toVisibility(flareValue > 0);
        areaVisibility = VisibilityConverter.toVisibility(showArea);
      }
      if ((dirtyFlags & 0x1800080L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getLengthOutput();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(7, liveData);
        if (liveData != null) {
          lengthOutput = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1800100L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getHeightOutput();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(8, liveData);
        if (liveData != null) {
          heightOutput = liveData.getValue();
        }
      }
      long widthCalcFlags = dirtyFlags & 0x1800200L;
      if (widthCalcFlags != 0L)
      {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getWidthCalc();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(9, liveData);
        widthCalc = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        if (widthCalcFlags != 0L) {
          dirtyFlags |= widthCalc ? 268435456L : 134217728L;
        }
        // When widthCalc is true, heightField gets its placeholder from the string resource and is
        // disabled. When false, the placeholder is the literal "100.0" and the field is editable.
        if (widthCalc) {
          heightPlaceholder = this.heightField.getResources().getString(R.string.main_port_length_small);
        } else {
          heightPlaceholder = "100.0";
        }
      }
      if ((dirtyFlags & 0x1800400L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getStepCount();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(10, liveData);
        stepCount = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1800800L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getWidthIndex();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(11, liveData);
        widthIndex = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1801000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getHeightInput();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(12, liveData);
        if (liveData != null) {
          heightInput = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1802000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getWidthText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(13, liveData);
        if (liveData != null) {
          widthText = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1804000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getCutsetLabel();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(14, liveData);
        if (liveData != null) {
          cutsetLabel = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1808000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getDiameterText();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(15, liveData);
        if (liveData != null) {
          diameterText = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1810000L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getCutsetValue();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(16, liveData);
        cutsetValue = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        // widthField is visible only when cutsetValue is exactly 1. Index 0, 2 or a null value
        // hides it.
        widthFieldVisibility = VisibilityConverter.toVisibility(cutsetValue == 1);
      }
      if ((dirtyFlags & 0x1820000L) != 0L)
      {
        LiveData<Integer> liveData;
        if (viewModel != null) {
          liveData = viewModel.getPortKind();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(17, liveData);
        portKind = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      long lengthCalcFlags = dirtyFlags & 0x1840000L;
      if (lengthCalcFlags != 0L)
      {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getLengthCalc();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(18, liveData);
        lengthCalc = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        if (lengthCalcFlags != 0L) {
          dirtyFlags |= lengthCalc ? 67108864L : 33554432L;
        }
        // Same rule as the widthCalc branch, applied to depthField: true gives the resource
        // placeholder and a disabled field, false gives "100.0".
        if (lengthCalc) {
          depthPlaceholder = this.depthField.getResources().getString(R.string.main_port_area_small);
        } else {
          depthPlaceholder = "100.0";
        }
      }
      if ((dirtyFlags & 0x1880000L) != 0L)
      {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.isWidthEnabled();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(19, liveData);
        widthEnabled = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
      if ((dirtyFlags & 0x1900000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getHeightLabel();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(20, liveData);
        if (liveData != null) {
          heightLabel = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1A00000L) != 0L)
      {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getDiameterInput();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(21, liveData);
        if (liveData != null) {
          diameterInput = liveData.getValue();
        }
      }
      if ((dirtyFlags & 0x1C00000L) != 0L)
      {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getLengthValid();
        } else {
          liveData = null;
        }
        updateLiveDataRegistration(22, liveData);
        lengthValid = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      }
    }
    // Apply phase: each block uses the same mask as the load block that computed its values, so it
    // never writes a default over a value that was not reloaded.
    if ((dirtyFlags & 0x1800010L) != 0L)
    {
      this.stateRadios.setVisibility(scrollVisibility);
      this.emptyLabel.setVisibility(emptyVisibility);
      this.extraOptionsLayout.setVisibility(extraOptionsVisibility);
    }
    // Only bit 24 attaches the scroll callbacks and every inverse listener, so a model swap (bit
    // 23) does not reattach them. They read mFragmentModel at change time and therefore reach the
    // new model anyway.
    if ((dirtyFlags & 0x1000000L) != 0L)
    {
      this.stateRadios.setOnBeginScrollListener(this.mCallback2);
      this.stateRadios.setOnEndScrollListener(this.mCallback3);
      TextFieldBindingAdapters.bindTextChanged(this.nameField, this.nameTextListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.portSegment, this.portIndexSelectListener);
      TextFieldBindingAdapters.bindTextChanged(this.diameterField, this.diameterTextListener);
      TextFieldBindingAdapters.bindTextChanged(this.areaField, this.areaTextListener);
      TextFieldBindingAdapters.bindTextChanged(this.heightField, this.heightTextListener);
      this.heightField.setOnExtButtonClickListener(this.heightExtButtonListener);
      TextFieldBindingAdapters.bindTextChanged(this.widthField, this.widthTextListener);
      this.widthField.setOnExtButtonClickListener(this.widthExtButtonListener);
      TextFieldBindingAdapters.bindTextChanged(this.depthField, this.depthTextListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.segmentA, this.segmentASelectListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.segmentB, this.segmentBSelectListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.segmentC, this.segmentCSelectListener);
      // A null first listener means switchA has no plain checked-change listener; it carries only
      // the inverse listener that writes back to isWidthEnabled.
      CompoundButtonBindingAdapter.setListeners(this.switchA, null, this.switchAListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.segmentD, this.segmentDSelectListener);
      SegmentBindingAdapters.bindSegmentChangedListener(this.segmentE, this.segmentESelectListener);
      CompoundButtonBindingAdapter.setListeners(this.switchB, null, this.switchBListener);
    }
    if ((dirtyFlags & 0x1801000L) != 0L) {
      // nameField displays getHeightInput, the same LiveData its inverse listener writes.
      TextFieldBindingAdapters.setValue(this.nameField, heightInput);
    }
    if ((dirtyFlags & 0x1800020L) != 0L) {
      SegmentBindingAdapters.setSelectedSegment(this.portSegment, portIndex);
    }
    if ((dirtyFlags & 0x1800040L) != 0L)
    {
      this.diameterField.setVisibility(diameterVisibility);
      this.areaField.setVisibility(areaVisibility);
      SegmentBindingAdapters.setSelectedSegment(this.segmentC, flareValue);
    }
    if ((dirtyFlags & 0x1800001L) != 0L) {
      this.diameterField.setTitle(flareZeroLabel);
    }
    if ((dirtyFlags & 0x1A00000L) != 0L) {
      TextFieldBindingAdapters.setValue(this.diameterField, diameterInput);
    }
    if ((dirtyFlags & 0x1800008L) != 0L) {
      this.areaField.setTitle(flareOneLabel);
    }
    if ((dirtyFlags & 0x1802000L) != 0L) {
      TextFieldBindingAdapters.setValue(this.areaField, widthText);
    }
    if ((dirtyFlags & 0x1800200L) != 0L)
    {
      TextFieldBindingAdapters.setPlaceholder(this.heightField, heightPlaceholder);
      // heightField is disabled exactly while widthCalc is true.
      this.heightField.setDisabled(widthCalc);
    }
    if ((0x1804000L & dirtyFlags) != 0L) {
      this.heightField.setTitle(cutsetLabel);
    }
    if ((0x1808000L & dirtyFlags) != 0L) {
      TextFieldBindingAdapters.setValue(this.heightField, diameterText);
    }
    if ((0x1810000L & dirtyFlags) != 0L)
    {
      this.widthField.setVisibility(widthFieldVisibility);
      SegmentBindingAdapters.setSelectedSegment(this.segmentB, cutsetValue);
    }
    if ((0x1900000L & dirtyFlags) != 0L) {
      this.widthField.setTitle(heightLabel);
    }
    if ((dirtyFlags & 0x1800100L) != 0L) {
      TextFieldBindingAdapters.setValue(this.widthField, heightOutput);
    }
    if ((0x1840000L & dirtyFlags) != 0L)
    {
      TextFieldBindingAdapters.setPlaceholder(this.depthField, depthPlaceholder);
      this.depthField.setDisabled(lengthCalc);
    }
    if ((dirtyFlags & 0x1800004L) != 0L) {
      this.depthField.setTitle(lengthLabel);
    }
    if ((dirtyFlags & 0x1800080L) != 0L) {
      TextFieldBindingAdapters.setValue(this.depthField, lengthOutput);
    }
    // Passes the model to the included binding whenever it is replaced or everything is
    // invalidated.
    if ((0x1800000L & dirtyFlags) != 0L) {
      this.drawButtonsBinding.setMain(viewModel);
    }
    if ((0x1800800L & dirtyFlags) != 0L) {
      SegmentBindingAdapters.setSelectedSegment(this.segmentA, widthIndex);
    }
    if ((0x1880000L & dirtyFlags) != 0L)
    {
      CompoundButtonBindingAdapter.setChecked(this.switchA, widthEnabled);
      // segmentD is disabled while isWidthEnabled is true, the same value that checks switchA.
      SegmentBindingAdapters.setDisabled(this.segmentD, widthEnabled);
    }
    if ((0x1820000L & dirtyFlags) != 0L) {
      SegmentBindingAdapters.setSelectedSegment(this.segmentD, portKind);
    }
    if ((0x1800400L & dirtyFlags) != 0L) {
      SegmentBindingAdapters.setSelectedSegment(this.segmentE, stepCount);
    }
    if ((0x1C00000L & dirtyFlags) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchB, lengthValid);
    }
    if ((dirtyFlags & 0x1800002L) != 0L) {
      // switchB can be toggled only when getWidthValid holds true; false or null disables it.
      this.switchB.setEnabled(widthValid);
    }
    // Runs the included binding's own pending work on every pass, after its model may have just
    // been set above.
    ViewDataBinding.executeBindingsOn(this.drawButtonsBinding);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    // Reports pending work if this binding has dirty bits or the included binding does.
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    if (this.drawButtonsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns rather than ORs: any pending bits are replaced by bit 24 alone, which every mask
      // contains, so the next pass reloads every value and attaches all listeners.
      this.mDirtyFlags = 16777216L;
    }
    this.drawButtonsBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Routes a change by registration id to the handler that sets that id's bit. Unknown ids
    // return false, so no rebind is scheduled for them.
    switch (paramInt1)
    {
    default: 
      return false;
    case 22: 
      return onChangeViewModelObservable22((MutableLiveData)paramObject, paramInt2);
    case 21: 
      return onChangeViewModelObservable21((MutableLiveData)paramObject, paramInt2);
    case 20: 
      return onChangeViewModelObservable20((MutableLiveData)paramObject, paramInt2);
    case 19: 
      return onChangeViewModelObservable19((MutableLiveData)paramObject, paramInt2);
    case 18: 
      return onChangeViewModelObservable18((MutableLiveData)paramObject, paramInt2);
    case 17: 
      return onChangeViewModelObservable17((MutableLiveData)paramObject, paramInt2);
    case 16: 
      return onChangeViewModelObservable16((MutableLiveData)paramObject, paramInt2);
    case 15: 
      return onChangeViewModelObservable15((MutableLiveData)paramObject, paramInt2);
    case 14: 
      return onChangeViewModelObservable14((MutableLiveData)paramObject, paramInt2);
    case 13: 
      return onChangeViewModelObservable13((MutableLiveData)paramObject, paramInt2);
    case 12: 
      return onChangeViewModelObservable12((MutableLiveData)paramObject, paramInt2);
    case 11: 
      return onChangeViewModelObservable11((MutableLiveData)paramObject, paramInt2);
    case 10: 
      return onChangeViewModelObservable10((MutableLiveData)paramObject, paramInt2);
    case 9: 
      return onChangeViewModelObservable9((MutableLiveData)paramObject, paramInt2);
    case 8: 
      return onChangeViewModelObservable8((MutableLiveData)paramObject, paramInt2);
    case 7: 
      return onChangeViewModelObservable7((MutableLiveData)paramObject, paramInt2);
    case 6: 
      return onChangeViewModelObservable6((MutableLiveData)paramObject, paramInt2);
    case 5: 
      return onChangeViewModelObservable5((MutableLiveData)paramObject, paramInt2);
    case 4: 
      return onChangeViewModelObservable4((MutableLiveData)paramObject, paramInt2);
    case 3: 
      return onChangeViewModelObservable3((MutableLiveData)paramObject, paramInt2);
    case 2: 
      return onChangeViewModelObservable2((MutableLiveData)paramObject, paramInt2);
    case 1: 
      return onChangeViewModelObservable1((MutableLiveData)paramObject, paramInt2);
    case 0: 
      return onChangeViewModelObservable0((MutableLiveData)paramObject, paramInt2);
    }
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner)
  {
    // Forwards the owner so the included binding observes its LiveData under the same lifecycle.
    super.setLifecycleOwner(paramLifecycleOwner);
    this.drawButtonsBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public void setFragmentModel(EnclosureViewModel paramEnclosureViewModel)
  {
    // Bit 23 is in every load mask, so the next pass reads and re-registers all 23 LiveData values
    // from the new model; a null model clears every view to its default.
    this.mFragmentModel = paramEnclosureViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 8388608L;
    }
    notifyPropertyChanged(5);
    // Schedules the pass that applies the new model.
    super.requestRebind();
  }
  
  @Override
  public final void onPositionClick(int paramInt)
  {
    // The id argument is ignored. The model is used through its ProjectGraphViewModel type, and
    // setBusy(true) is called when stateRadios begins scrolling; with no model nothing happens.
    ProjectGraphViewModel localViewModel = this.mFragmentModel;
    if (localViewModel != null) {
      localViewModel.setBusy(true);
    }
  }
  
  /**
   * This is the counterpart of onPositionClick: it sets the busy flag to false, and also does
   * nothing when there is no model.
   */
  @Override
  public final void onActionIndex(int paramInt)
  {
    ProjectGraphViewModel localViewModel = this.mFragmentModel;
    if (localViewModel != null) {
      localViewModel.setBusy(false);
    }
  }
  
  @Override
  public final void onTextFieldIndex(int paramInt)
  {
    // Id 3 (heightField's ext button) calls updateDimensions(1), and id 4 (widthField's ext
    // button) calls updateDimensions(2). Any other id, or a null model, does nothing.
    if (paramInt != 3)
    {
      if (paramInt == 4)
      {
        EnclosureViewModel localEnclosureViewModel = this.mFragmentModel;
        if (localEnclosureViewModel != null) {
          localEnclosureViewModel.updateDimensions(2);
        }
      }
    }
    else
    {
      EnclosureViewModel localEnclosureViewModel = this.mFragmentModel;
      if (localEnclosureViewModel != null) {
        localEnclosureViewModel.updateDimensions(1);
      }
    }
  }
}
