/*
 * Binds a form made of a SegmentView, five TextInput fields and a Button to a
 * SpeakerParamsViewModel in both directions. Toward the views, setViewModel or a change in any of
 * seven observed LiveData sets a bit in mDirtyFlags and requests a rebind; executeBindings takes
 * and clears the bits, rereads only the LiveData whose masks match, and pushes values, a title and
 * segment-driven visibilities to the views. Toward the model, the InverseBindingListener fields
 * copy each view's value into its MutableLiveData, and a button click calls onButtonClick. With a
 * null view model every read yields null or 0, and every write is dropped.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.params.bl.SpeakerParamsViewModel;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.classes.views.textinput.TextInputBindings;

public class FormBindingImpl extends FormBinding2 implements ViewClickListener.ViewClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final android.widget.LinearLayout mboundView0;
  private final android.widget.Button mboundView7;
    private final com.ralderia.classes.views.SegmentView mboundView1;
    private final com.ralderia.classes.views.textinput.TextInput mboundView2;
    private final com.ralderia.classes.views.textinput.TextInput mboundView3;
    private final com.ralderia.classes.views.textinput.TextInput mboundView4;
    private final com.ralderia.classes.views.textinput.TextInput mboundView5;
    private final com.ralderia.classes.views.textinput.TextInput mboundView6;
  // Inverse bindings: write view changes back into the view model
    private InverseBindingListener mboundView1androidSelectedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the index the SegmentView now shows and stores it in segment. Nothing is
            // written while the view model or its segment LiveData is null, so a change made
            // before setViewModel is not kept.
            int callbackArg_0 = mboundView1.getSelected();
            androidx.lifecycle.MutableLiveData<Integer> viewModelSegment = null;
            SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelSegmentJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSegment = viewModel.getSegment();

                viewModelSegmentJavaLangObjectNull = (viewModelSegment) != (null);
                if (viewModelSegmentJavaLangObjectNull) {
                    viewModelSegment.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
        private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The TextInput value is cast to String, so getValue is expected to return a
                // String or null. The value lands in firstValue, which executeBindings also binds
                // back into this view under mask 0x190.
                java.lang.CharSequence callbackArg_0 = mboundView2.getValue();
                androidx.lifecycle.MutableLiveData<String> viewModelFirstValue = null;
                SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelFirstValueJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFirstValue = viewModel.getFirstValue();

                    viewModelFirstValueJavaLangObjectNull = (viewModelFirstValue) != (null);
                    if (viewModelFirstValueJavaLangObjectNull) {
                        viewModelFirstValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern: the second input writes secondValue, which is bound back into this
                // view under mask 0x188.
                java.lang.CharSequence callbackArg_0 = mboundView3.getValue();
                androidx.lifecycle.MutableLiveData<String> viewModelSecondValue = null;
                SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
                boolean viewModelSecondValueJavaLangObjectNull = false;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSecondValue = viewModel.getSecondValue();

                    viewModelSecondValueJavaLangObjectNull = (viewModelSecondValue) != (null);
                    if (viewModelSecondValueJavaLangObjectNull) {
                        viewModelSecondValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The third input writes thirdValue, which is registered as local field 1 and
                // bound back into this view under mask 0x182.
                java.lang.CharSequence callbackArg_0 = mboundView4.getValue();
                SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
                androidx.lifecycle.MutableLiveData<String> viewModelThirdValue = null;
                boolean viewModelThirdValueJavaLangObjectNull = false;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelThirdValue = viewModel.getThirdValue();

                    viewModelThirdValueJavaLangObjectNull = (viewModelThirdValue) != (null);
                    if (viewModelThirdValueJavaLangObjectNull) {
                        viewModelThirdValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The fourth input writes fourthValue, registered as local field 0. This view also
                // shows fourthTitle, which has no listener of its own.
                java.lang.CharSequence callbackArg_0 = mboundView5.getValue();
                androidx.lifecycle.MutableLiveData<String> viewModelFourthValue = null;
                boolean viewModelFourthValueJavaLangObjectNull = false;
                SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFourthValue = viewModel.getFourthValue();

                    viewModelFourthValueJavaLangObjectNull = (viewModelFourthValue) != (null);
                    if (viewModelFourthValueJavaLangObjectNull) {
                        viewModelFourthValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The fifth input writes fifthValue, registered as local field 5 and bound back
                // under mask 0x1a0.
                java.lang.CharSequence callbackArg_0 = mboundView6.getValue();
                boolean viewModelFifthValueJavaLangObjectNull = false;
                SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                androidx.lifecycle.MutableLiveData<String> viewModelFifthValue = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFifthValue = viewModel.getFifthValue();

                    viewModelFifthValueJavaLangObjectNull = (viewModelFifthValue) != (null);
                    if (viewModelFifthValueJavaLangObjectNull) {
                        viewModelFifthValue.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };

  public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills eight slots: 0 is the root LinearLayout, 1 the SegmentView, 2 to 6 the
    // TextInputs and 7 the Button. sViewsWithIds is null, so no view is looked up by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven local fields, ids 0 to 6, one for each LiveData registered in executeBindings.
    super(bindingComponent, root, 7
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.ralderia.classes.views.SegmentView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.ralderia.classes.views.textinput.TextInput) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.ralderia.classes.views.textinput.TextInput) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.ralderia.classes.views.textinput.TextInput) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.ralderia.classes.views.textinput.TextInput) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (com.ralderia.classes.views.textinput.TextInput) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.Button) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
      // Created before invalidateAll so that the first full bind has a listener to put on the
      // button. ViewClickListener gets this binding as its handler with index 1, and
      // onViewClickIndex ignores the index.
      mCallback = new ViewClickListener(this, 1);
    // Runs after the field initializers, so it overwrites the all-ones start value of mDirtyFlags
    // with the single bit 0x100. Every mask in executeBindings contains 0x100, so the first bind
    // reads all seven LiveData and installs the listeners.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings. It becomes true again after each
    // accepted change callback or setViewModel, until the next bind clears the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index given to updateLiveDataRegistration: 0 fourthValue, 1 thirdValue,
    // 2 fourthTitle, 3 secondValue, 4 firstValue, 5 fifthValue, 6 segment. Each handler below sets
    // bit 1 << id for its id, and unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onFirstInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onSecondInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 2 :
        return onThirdInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 3 :
        return onFourthInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 4 :
        return onFifthInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 5 :
        return onSixthInputChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 6 :
        return onSegmentChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x2 is local field 1, thirdValue, so this refreshes only the third TextInput, through mask
   * 0x182.
   */
  private boolean onSecondInputChanged(androidx.lifecycle.MutableLiveData<String> SecondInput, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, marks the bit; any other id returns
    // false, and no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 is local field 4, firstValue, which rebinds the first TextInput under mask 0x190.
   */
  private boolean onFifthInputChanged(androidx.lifecycle.MutableLiveData<String> FifthInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x1 is local field 0, fourthValue, which rebinds the fourth TextInput's value under mask
   * 0x181.
   */
  private boolean onFirstInputChanged(androidx.lifecycle.MutableLiveData<String> FirstInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is local field 2, fourthTitle, which only resets the fourth TextInput's title under
   * mask 0x184.
   */
  private boolean onThirdInputChanged(androidx.lifecycle.MutableLiveData<String> ThirdInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 is the segment, which reselects the SegmentView and recomputes all five input
   * visibilities under mask 0x1c0.
   */
  private boolean onSegmentChanged(androidx.lifecycle.MutableLiveData<Integer> Segment, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 is local field 3, secondValue, which rebinds the second TextInput under mask 0x188.
   */
  private boolean onFourthInputChanged(androidx.lifecycle.MutableLiveData<String> FourthInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 is local field 5, fifthValue, which rebinds the fifth TextInput under mask 0x1a0.
   */
  private boolean onSixthInputChanged(androidx.lifecycle.MutableLiveData<String> SixthInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(SpeakerParamsViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x80 is part of every value mask, so the next bind moves all seven registrations to
      // the new view model's LiveData and rereads them. A null view model drops all seven
      // registrations.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * The index and the clicked view are ignored; with no view model set, a click does nothing.
   */
  @Override
  public final void onViewClickIndex(int index, View callbackArg_0) {
      boolean viewModelJavaLangObjectNull = false;
      SpeakerParamsViewModel viewModel = FormBindingImpl.this.viewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
          viewModel.onButtonClick();
      }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means that a change arriving during binding
    // sets new bits and requests another pass, instead of being cleared without being seen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SpeakerParamsViewModel viewModel = this.viewModel;
    java.lang.String viewModelFourthValueGetValue = null;
    java.lang.String viewModelThirdValueGetValue = null;
    java.lang.String viewModelFourthTitleGetValue = null;
    java.lang.String viewModelSecondValueGetValue = null;
    java.lang.String viewModelFirstValueGetValue = null;
    java.lang.String viewModelFifthValueGetValue = null;
    int viewModelSegmentValue = 0;
    boolean viewModelSegmentValue1 = false;
    boolean viewModelSegmentValue0 = false;
    int viewModelSegmentValue1ViewVISIBLEViewGONE = 0;
    int viewModelSegmentValue0ViewVISIBLEViewGONE = 0;

    // 0x1ff covers bits 0 to 8: every observed value, plus the view-model and full-invalidation
    // bits.
    if ((dirtyFlags & 0x1ffL) != 0) {
            // Each block below runs for its own bit, for the view-model bit 0x80, or for full
            // invalidation 0x100. For example, a fourthValue change sets only 0x1, so only this
            // block and the later 0x181 bind run, and the other inputs are left untouched.
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthValue = null;
                    if (viewModel != null) {
                        viewModelFourthValue = viewModel.getFourthValue();
                    }
                    updateLiveDataRegistration(0, viewModelFourthValue);
                    if (viewModelFourthValue != null) {
                        viewModelFourthValueGetValue = viewModelFourthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdValue = null;
                    if (viewModel != null) {
                        viewModelThirdValue = viewModel.getThirdValue();
                    }
                    updateLiveDataRegistration(1, viewModelThirdValue);
                    if (viewModelThirdValue != null) {
                        viewModelThirdValueGetValue = viewModelThirdValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<java.lang.String> viewModelFourthTitle = null;
                    if (viewModel != null) {
                        viewModelFourthTitle = viewModel.getFourthTitle();
                    }
                    updateLiveDataRegistration(2, viewModelFourthTitle);
                    if (viewModelFourthTitle != null) {
                        viewModelFourthTitleGetValue = viewModelFourthTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondValue = null;
                    if (viewModel != null) {
                        viewModelSecondValue = viewModel.getSecondValue();
                    }
                    updateLiveDataRegistration(3, viewModelSecondValue);
                    if (viewModelSecondValue != null) {
                        viewModelSecondValueGetValue = viewModelSecondValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstValue = null;
                    if (viewModel != null) {
                        viewModelFirstValue = viewModel.getFirstValue();
                    }
                    updateLiveDataRegistration(4, viewModelFirstValue);
                    if (viewModelFirstValue != null) {
                        viewModelFirstValueGetValue = viewModelFirstValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFifthValue = null;
                    if (viewModel != null) {
                        viewModelFifthValue = viewModel.getFifthValue();
                    }
                    updateLiveDataRegistration(5, viewModelFifthValue);
                    if (viewModelFifthValue != null) {
                        viewModelFifthValueGetValue = viewModelFifthValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSegment = null;
                    if (viewModel != null) {
                        viewModelSegment = viewModel.getSegment();
                    }
                    updateLiveDataRegistration(6, viewModelSegment);
                    // safeUnbox turns a missing LiveData or a null value into 0, so with no
                    // segment set the checks below behave as they do for segment 0.
                    viewModelSegmentValue = ViewDataBinding.safeUnbox(viewModelSegment != null ? viewModelSegment.getValue() : null);

                    // Worked cases: segment 0 makes value0 true, segment 1 makes value1 true, and
                    // any other number, such as 2, leaves both false.
                    viewModelSegmentValue1 = viewModelSegmentValue == (1);
                    viewModelSegmentValue0 = viewModelSegmentValue == (0);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelSegmentValue0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    viewModelSegmentValue1ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentValue1);
                    viewModelSegmentValue0ViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentValue0);
            }
    }
    // inputs shared by both segments
    int viewModelSegmentAnyViewVISIBLEViewGONE = 0;
    if ((dirtyFlags & 0x1c0L) != 0) {
        // True for segment 0 or 1. For segment 2, every input, including the three shared ones,
        // gets the value converted from false.
        viewModelSegmentAnyViewVISIBLEViewGONE = VisibilityConverter.toVisibility(viewModelSegmentValue0 ? true : viewModelSegmentValue1);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
        // Segment 0 turns on the flag for the fourth TextInput, which holds fourthValue and
        // fourthTitle. Segment 1 turns on the flag for the third, which holds thirdValue. The
        // first, second and fifth inputs follow either segment.
        SegmentBindingAdapters.setSelectedSegment(this.mboundView1, viewModelSegmentValue);
        this.mboundView2.setVisibility(viewModelSegmentAnyViewVISIBLEViewGONE);
        this.mboundView3.setVisibility(viewModelSegmentAnyViewVISIBLEViewGONE);
        this.mboundView4.setVisibility(viewModelSegmentValue1ViewVISIBLEViewGONE);
        this.mboundView5.setVisibility(viewModelSegmentValue0ViewVISIBLEViewGONE);
        this.mboundView6.setVisibility(viewModelSegmentAnyViewVISIBLEViewGONE);
    }
    // Listeners and the click handler are set only on a full invalidation, so setViewModel alone
    // does not reinstall them. The listeners read FormBindingImpl.this.viewModel when they fire,
    // so they still write into whichever view model is current.
    if ((dirtyFlags & 0x100L) != 0) {
        SegmentBindingAdapters.bindSegmentChangedListener(this.mboundView1, mboundView1androidSelectedAttrChanged);
        TextInputBindings.bindValidator(this.mboundView2, mboundView2androidTextAttrChanged);
        TextInputBindings.bindValidator(this.mboundView3, mboundView3androidTextAttrChanged);
        TextInputBindings.bindValidator(this.mboundView4, mboundView4androidTextAttrChanged);
        TextInputBindings.bindValidator(this.mboundView5, mboundView5androidTextAttrChanged);
        TextInputBindings.bindValidator(this.mboundView6, mboundView6androidTextAttrChanged);
        this.mboundView7.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        // Each bindValue below uses the value read under the same mask, so a missing view model or
        // LiveData passes null to the input.
        TextInputBindings.bindValue(this.mboundView2, viewModelFirstValueGetValue);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        TextInputBindings.bindValue(this.mboundView3, viewModelSecondValueGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        TextInputBindings.bindValue(this.mboundView4, viewModelThirdValueGetValue);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        // fourthTitle has no inverse listener; a null view model or title value passes null to
        // setTitle.
        this.mboundView5.setTitle(viewModelFourthTitleGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        // The fourth TextInput gets its value from the 0x181 block and its title separately from
        // the 0x184 block, so either one can change alone.
        TextInputBindings.bindValue(this.mboundView5, viewModelFourthValueGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        TextInputBindings.bindValue(this.mboundView6, viewModelFifthValueGetValue);
    }
  }
  private final android.view.View.OnClickListener mCallback;

  /**
   * Every access after construction happens inside synchronized(this), including the reads in
   * hasPendingBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.fourthValue
      flag 1 (0x2L): viewModel.thirdValue
      flag 2 (0x4L): viewModel.fourthTitle
      flag 3 (0x8L): viewModel.secondValue
      flag 4 (0x10L): viewModel.firstValue
      flag 5 (0x20L): viewModel.fifthValue
      flag 6 (0x40L): viewModel.segment
      flag 7 (0x80L): viewModel
      flag 8 (0x100L): everything invalidated
      flag 9 (0x200L): viewModel.segment != 0
      flag 10 (0x400L): viewModel.segment == 0
    flag mapping end*/
}
