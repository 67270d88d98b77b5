/*
 * Binds a PartViewModel's nine LiveData values to a segment picker, a part drawing and two
 * RecyclerViews, and writes the picker's selection back into the model's count. Each observed
 * LiveData owns one dirty bit, 0x1 to 0x100; setting a new model adds 0x200 and invalidateAll sets
 * 0x400. onFieldChange turns a LiveData change into its bit, and executeBindings later snapshots
 * the bits, re-reads and re-registers only the dirty values and pushes them to the views that use
 * them. The dirty word is read and written only under the instance lock, so changes from other
 * threads are not lost.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.SegmentBindingAdapters;
import app.binding.VisibilityConverter;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;

import com.ralderia.classes.views.SegmentView;
import com.ralderia.ui.parts.PartDrawingData;
import com.ralderia.ui.parts.part.PartBinding;
import com.ralderia.ui.parts.part.PartCategory;
import com.ralderia.ui.parts.part.PartHemItem;
import com.ralderia.ui.parts.part.PartOptionItem;
import com.ralderia.ui.parts.part.PartView;
import com.ralderia.ui.parts.part.PartViewModel;

import java.util.List;

public class SegmentPartBinding extends PartListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No view is looked up by id, so all six mapped views are found through their binding
		// tags, which the constructor then clears.
		sViewsWithIds = null;
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final SegmentView segmentView;
	@NonNull
	private final PartView partView;
	@Nullable
	private final InverseBindingListener segmentInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			int callbackArg_0 = SegmentPartBinding.this.segmentView.getSelected();

			PartViewModel partModel = SegmentPartBinding.this.partModel;
			boolean partModelJavaLangObjectNull = (partModel) != (null);
			MutableLiveData<Integer> partModelCount = null;
			boolean partModelCountJavaLangObjectNull = false;
			if (partModelJavaLangObjectNull) {
				
				partModelCount = partModel.getCount();
				partModelCountJavaLangObjectNull = (partModelCount)!=(null);
				if (partModelCountJavaLangObjectNull) {
					partModelCount.setValue(callbackArg_0);
				}
			}
		}
	};
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
	 * the first pass.
	 */
	private long dirtyVersionModels = -1L;

	public SegmentPartBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		// Six views are mapped; their slots match the casts in the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration, so case n must set the bit
		// executeBindings tests for slot n; e.g. slot 4 (fraction) sets 0x10, which the 0x610
		// block checks.
		switch (localFieldId) {
			case 0 :
				return onSelectedChanged((MutableLiveData<Integer>) object, fieldId);
			case 1 :
				return onPartsChanged((MutableLiveData<List<PartOptionItem>>) object, fieldId);
			case 2 :
				return onItemsChanged((MutableLiveData<List<PartHemItem>>) object, fieldId);
			case 3 :
				return onSecondaryItemsChanged((MutableLiveData<List<PartCategory>>) object, fieldId);
			case 4 :
				return onPartStateChanged((MutableLiveData<TapeStep>) object, fieldId);
			case 5 :
				return onPartSettingsChanged((MutableLiveData<InchesView>) object, fieldId);
			case 6 :
				return onPartDataChanged((MutableLiveData<MeasureSystem>) object, fieldId);
			case 7 :
				return onPartChanged((MutableLiveData<PartDrawingData>) object, fieldId);
			case 8 :
				return onHiddenChanged((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onSelectedChanged(MutableLiveData<Integer> count, int fieldId) {
		// Only fieldId 0, a change of the whole LiveData value, sets the bit; returning true lets
		// the binding schedule a rebind.
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onPartsChanged(MutableLiveData<List<PartOptionItem>> selectedOptions, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onItemsChanged(MutableLiveData<List<PartHemItem>> hemItems, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onSecondaryItemsChanged(MutableLiveData<List<PartCategory>> options, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onPartStateChanged(MutableLiveData<TapeStep> fraction, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onPartSettingsChanged(MutableLiveData<InchesView> precision, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onPartDataChanged(MutableLiveData<MeasureSystem> unitSystem, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onPartChanged(MutableLiveData<PartDrawingData> summary, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onHiddenChanged(MutableLiveData<Boolean> hidden, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Snapshot and clear under the lock, so a change that lands during the pass sets a fresh
		// bit for the next pass instead of being wiped out.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = dirtyVersionModels;
			dirtyVersionModels = 0;
		}
		// Read once into a local so a concurrent setPartModel cannot swap the model partway
		// through the pass.
		PartViewModel partModel = this.partModel;
		int count = 0;
		boolean countIsOne = false;
		int partModelHiddenVisibility = 0;
		PartDrawingData partModelSummaryGetValue = null;
		List<PartCategory> partModelSelectedOptionsGetValue = null;
		List<PartOptionItem> partModelOptionsGetValue = null;
		List<PartHemItem> partModelHemItemsGetValue = null;
		TapeStep partModelFractionGetValue = null;
		InchesView partModelPrecisionGetValue = null;
		MeasureSystem partModelUnitSystemGetValue = null;

		// 0x7ff covers all eleven bits; with none set, no read block runs and the view blocks
		// below are skipped too.
		if ((dirtyFlags & 0x7ff) != 0) {


			// Each read block tests its own bit plus 0x600, so a new model or a full invalidation
			// re-reads every value; e.g. setPartModel leaves 0x200, and 0x200 & 0x601 is nonzero,
			// so the count is reloaded.
			if ((dirtyFlags & 0x601) != 0) {
				MutableLiveData<Integer> partModelCount = null;

					if (partModel != null) {
						// read partModel.Count
						partModelCount = partModel.getCount();
					}
				// Re-registering moves the observer from the old model's LiveData to the current
				// one, or drops it for null; without this, changes on a new model would never
				// reach onFieldChange.
				updateLiveDataRegistration(0, partModelCount);


					// safeUnbox turns a missing count into 0, so countIsOne is true only for a
					// stored 1; e.g. count 1 mirrors the part drawing, while 2 or null does not.
					count = ViewDataBinding.safeUnbox(partModelCount != null ? partModelCount.getValue() : null);
					countIsOne = count == 1;
			}
			if ((dirtyFlags & 0x602) != 0) {
				MutableLiveData<List<PartCategory>> partModelSelectedOptions = null;

					if (partModel != null) {
						// read partModel.SelectedOptions
						partModelSelectedOptions = partModel.getSelectedOptions();
					}
				updateLiveDataRegistration(1, partModelSelectedOptions);


				if (partModelSelectedOptions != null) {
					// read partModel.SelectedOptions.getValue()
					partModelSelectedOptionsGetValue = partModelSelectedOptions.getValue();
				}
			}
			if ((dirtyFlags & 0x604) != 0) {
				MutableLiveData<List<PartHemItem>> partModelHemItems = null;

					if (partModel != null) {
						// read partModel.HemItems
						partModelHemItems = partModel.getHemItems();
					}
				updateLiveDataRegistration(2, partModelHemItems);


				if (partModelHemItems != null) {
					// read partModel.HemItems.getValue()
					partModelHemItemsGetValue = partModelHemItems.getValue();
				}
			}
			if ((dirtyFlags & 0x608) != 0) {
				MutableLiveData<List<PartOptionItem>> partModelOptions = null;

					if (partModel != null) {
						// read partModel.Options
						partModelOptions = partModel.getOptions();
					}
				updateLiveDataRegistration(3, partModelOptions);


				if (partModelOptions != null) {
					// read partModel.Options.getValue()
					partModelOptionsGetValue = partModelOptions.getValue();
				}
			}
			if ((dirtyFlags & 0x610) != 0) {
				MutableLiveData<TapeStep> partModelFraction = null;

					if (partModel != null) {
						// read partModel.Fraction
						partModelFraction = partModel.getFraction();
					}
				updateLiveDataRegistration(4, partModelFraction);


				if (partModelFraction != null) {
					// read partModel.Fraction.getValue()
					partModelFractionGetValue = partModelFraction.getValue();
				}
			}
			if ((dirtyFlags & 0x620) != 0) {
				MutableLiveData<InchesView> partModelPrecision = null;

					if (partModel != null) {
						// read partModel.Precision
						partModelPrecision = partModel.getPrecision();
					}
				updateLiveDataRegistration(5, partModelPrecision);


				if (partModelPrecision != null) {
					// read partModel.Precision.getValue()
					partModelPrecisionGetValue = partModelPrecision.getValue();
				}
			}
			if ((dirtyFlags & 0x640) != 0) {
				MutableLiveData<MeasureSystem> partModelUnitSystem = null;

					if (partModel != null) {
						// read partModel.UnitSystem
						partModelUnitSystem = partModel.getUnitSystem();
					}
				updateLiveDataRegistration(6, partModelUnitSystem);


				if (partModelUnitSystem != null) {
					// read partModel.UnitSystem.getValue()
					partModelUnitSystemGetValue = partModelUnitSystem.getValue();
				}
			}
			if ((dirtyFlags & 0x680) != 0) {
				MutableLiveData<PartDrawingData> partModelSummary = null;

					if (partModel != null) {
						// read partModel.Summary
						partModelSummary = partModel.getSummary();
					}
				updateLiveDataRegistration(7, partModelSummary);


				if (partModelSummary != null) {
					// read partModel.Summary.getValue()
					partModelSummaryGetValue = partModelSummary.getValue();
				}
			}
			// A null Hidden value unboxes to false, so the converter receives true, the same as an
			// explicit false.
			if ((dirtyFlags & 0x700) != 0) {
				MutableLiveData<Boolean> partModelHidden = null;

					if (partModel != null) {
						// read partModel.Hidden
						partModelHidden = partModel.getHidden();
					}
				updateLiveDataRegistration(8, partModelHidden);


				// visibility of !partModel.Hidden.getValue()
				partModelHiddenVisibility = VisibilityConverter.toVisibility(!ViewDataBinding.safeUnbox(partModelHidden != null ? partModelHidden.getValue() : null));
			}
		}
		// The hidden state drives both lists and the segment picker, but not the part drawing.
		if ((dirtyFlags & 0x700) != 0) {

			this.itemsList.setVisibility(partModelHiddenVisibility);
			this.segmentView.setVisibility(partModelHiddenVisibility);
			this.extrasList.setVisibility(partModelHiddenVisibility);
		}
		// Hem items go to itemsList and options to extrasList; a missing model or LiveData submits
		// null as is.
		if ((dirtyFlags & 0x604) != 0) {

			RecyclerViewBindingAdapters.submitValue(this.itemsList, partModelHemItemsGetValue);
		}
		// Selection and mirroring share bit 0x1 because both come from the same count.
		if ((dirtyFlags & 0x601) != 0) {

			SegmentBindingAdapters.setSelectedSegment(this.segmentView, count);
			this.partView.setMirrorX(countIsOne);
		}
		// Attaching the inverse listener depends only on 0x400, so it happens on the first pass
		// and after each invalidateAll, not on a model swap; the listener reads partModel when it
		// fires.
		if ((dirtyFlags & 0x400) != 0) {

			SegmentBindingAdapters.bindSegmentChangedListener(this.segmentView, segmentInverseListener);
		}
		// Each PartBinding call runs only when its own value or the model changed, so an unrelated
		// LiveData update leaves the drawing alone.
		if ((dirtyFlags & 0x680) != 0) {

			PartBinding.bindVm(this.partView, partModelSummaryGetValue);
		}
		if ((dirtyFlags & 0x602) != 0) {

			PartBinding.bindOptions(this.partView, partModelSelectedOptionsGetValue);
		}
		if ((dirtyFlags & 0x640) != 0) {

			PartBinding.bindSystem(this.partView, partModelUnitSystemGetValue);
		}
		if ((dirtyFlags & 0x620) != 0) {

			PartBinding.bindInchesView(this.partView, partModelPrecisionGetValue);
		}
		if ((dirtyFlags & 0x610) != 0) {

			PartBinding.bindInchesStep(this.partView, partModelFractionGetValue);
		}
		if ((dirtyFlags & 0x608) != 0) {

			RecyclerViewBindingAdapters.submitValue(this.extrasList, partModelOptionsGetValue);
		}
	}
	/**
	 * Replaces rather than ORs the bits: 0x400 alone already forces every block, since each mask
	 * includes it.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyVersionModels = 0x400L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Only local bits count, as there are no included layouts with pending work of their own.
		synchronized (this) {
			return dirtyVersionModels != 0;
		}
	}

	@Override
	public void setPartModel(@Nullable PartViewModel partModel) {
		// Stored before the bit is set, so the pass requested below reads the new model.
		this.partModel = partModel;
		synchronized(this) {
			dirtyVersionModels |= 0x200L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	private SegmentPartBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// 9 is the number of LiveData slots, 0 to 8, that onFieldChange and
		// updateLiveDataRegistration use.
		super(bindingComponent, root, 9
			, (LinearLayout) bindings[1]
			, (RecyclerView) bindings[5]
			, (RecyclerView) bindings[3]
			);
		this.partLayout.setTag(null);
		this.itemsList.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.segmentView = (SegmentView) bindings[2];
		this.segmentView.setTag(null);
		this.partView = (PartView) bindings[4];
		this.partView.setTag(null);
		this.extrasList.setTag(null);
		setRootTag(root);
		// Called last so every view field is assigned before the first pass can run.
		invalidateAll();
	}
}
