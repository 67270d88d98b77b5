/*
 * Keeps two text fields and a view model's title and subtitle LiveData in step both ways, and
 * forwards the fields' extra-button clicks to the model. Bits 0x1 and 0x2 track subtitle and title
 * changes, 0x4 a new model and 0x8 a full invalidation. executeBindings pushes dirty values into
 * the fields and, on a full pass, attaches text-change and button listeners. The text-change
 * listeners write typed text back into the same LiveData whose observers feed the fields.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;

import app.binding.TextFieldBindingAdapters;

import com.ralderia.app.R;
import com.ralderia.app.bindings.TextFieldListener;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.ui.main.more.AtmosphereViewModel;

public class TitleFieldsBinding extends MainContentBinding
		implements TextFieldListener.TextFieldHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.scrollView, 3);
		// Slots 3 and 4 are found by id and passed to the superclass; slots 1 and 2 are the title
		// and subtitle fields.
		sViewsWithIds.put(R.id.storiesLine, 4);
	}

	@NonNull
	private final FrameLayout rootLayout;
	@NonNull
	private final TextField subtitleField;
	@Nullable
	private final TextField.OnExtButtonClickListener subtitleButtonListener;
	@NonNull
	private final TextField titleField;
	@Nullable
	private final TextField.OnExtButtonClickListener titleButtonListener;
	/**
	 * Starts with every bit set; replaced by 0x8 when the constructor calls invalidateAll.
	 */
	private long dirtyVersionModels = -1L;

	public TitleFieldsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private TitleFieldsBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// 2 is the number of LiveData slots: 0 for the subtitle, 1 for the title.
		super(bindingComponent, root, 2
			, (NestedScrollView) bindings[3]
			, (FragmentContainerView) bindings[4]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleField = (TextField) bindings[2];
		this.subtitleField.setTag(null);
		this.titleField = (TextField) bindings[1];
		this.titleField.setTag(null);
		setRootTag(root);
		// listeners
		this.subtitleButtonListener = new TextFieldListener(this, 2);
		// Indices 1 and 2 select the title and subtitle cases of onTextFieldIndex.
		this.titleButtonListener = new TextFieldListener(this, 1);
		// The inverse listener fields are initialized before this constructor body runs, even
		// though they are declared further down, so the first pass can attach them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x8 is part of every mask, so it re-reads both values, and it is the only bit that
			// attaches the listeners.
			dirtyVersionModels = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyVersionModels != 0;
		}
	}

	@Override
	public void setMainModel(@Nullable AtmosphereViewModel mainModel) {
		this.mainModel = mainModel;
		synchronized(this) {
			dirtyVersionModels |= 0x4L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 sets 0x1 for the 0xd subtitle block and slot 1 sets 0x2 for the 0xe title block,
		// matching the updateLiveDataRegistration calls.
		switch (localFieldId) {
			case 0 :
				return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
			case 1 :
				return onTitleChanged((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}
	private boolean onSubtitleChanged(MutableLiveData<String> subtitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionModels |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = dirtyVersionModels;
			dirtyVersionModels = 0;
		}
		// Read once so a model swap during the pass cannot mix values from two models.
		AtmosphereViewModel mainModel = this.mainModel;
		String modelTitle = null;
		String modelSubtitle = null;

		if ((dirtyFlags & 0xf) != 0) {


			// 0xd is subtitle, new model or full invalidation; e.g. a title-only change (0x2)
			// leaves the subtitle field untouched.
			if ((dirtyFlags & 0xd) != 0) {
				MutableLiveData<String> modelSubtitleGetValue = null;

					if (mainModel != null) {
						// read mainModel.Subtitle
						modelSubtitleGetValue = mainModel.getSubtitle();
					}
				// Moves the observer to the current model's LiveData; with a null model it only
				// drops the old one.
				updateLiveDataRegistration(0, modelSubtitleGetValue);


				if (modelSubtitleGetValue != null) {
					// read mainModel.Subtitle.getValue()
					modelSubtitle = modelSubtitleGetValue.getValue();
				}
			}
			if ((dirtyFlags & 0xe) != 0) {
				MutableLiveData<String> modelTitleGetValue = null;

					if (mainModel != null) {
						// read mainModel.Title
						modelTitleGetValue = mainModel.getTitle();
					}
				updateLiveDataRegistration(1, modelTitleGetValue);


				if (modelTitleGetValue != null) {
					// read mainModel.Title.getValue()
					modelTitle = modelTitleGetValue.getValue();
				}
			}
		}
		if ((dirtyFlags & 0xe) != 0) {

			TextFieldBindingAdapters.setValue(this.titleField, modelTitle);
		}
		// Listeners are attached only on full passes; they read mainModel when they fire, so a new
		// model needs no rewiring.
		if ((dirtyFlags & 0x8) != 0) {

			TextFieldBindingAdapters.bindTextChanged(this.titleField, titleInverseListener);
			this.titleField.setOnExtButtonClickListener(this.titleButtonListener);
			TextFieldBindingAdapters.bindTextChanged(this.subtitleField, subtitleInverseListener);
			this.subtitleField.setOnExtButtonClickListener(this.subtitleButtonListener);
		}
		if ((dirtyFlags & 0xd) != 0) {

			TextFieldBindingAdapters.setValue(this.subtitleField, modelSubtitle);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onTextFieldIndex(int index) {
			// Both indices lead to the same onFieldButtonClick call, with no argument saying which
			// field sent it.
			switch(index) {
			case 1 : {
					// localize variables for thread safety
					AtmosphereViewModel mainModel = this.mainModel;
					if (mainModel != null) {
						mainModel.onFieldButtonClick();
					}
				break;
			}
			case 2 : {
					// localize variables for thread safety
					AtmosphereViewModel mainModel = this.mainModel;
					if (mainModel != null) {
						mainModel.onFieldButtonClick();
					}
				break;
			}
			}
		}
	// Inverse Binding Event Handlers
	private InverseBindingListener titleInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mainModel.Title.getValue()
			//         is mainModel.Title.setValue((java.lang.String) callbackArg_0)
			String callbackArg_0 = TitleFieldsBinding.this.titleField.getValue();
			// localize variables for thread safety
			// mainModel
			AtmosphereViewModel mainModel = TitleFieldsBinding.this.mainModel;
			// mainModel != null
			boolean mainModelJavaLangObjectNull = false;
			// mainModel.Title
			MutableLiveData<String> modelTitle = null;
			// mainModel.Title != null
			boolean modelTitleJavaLangObjectNull = false;



			// Typed text reaches the title LiveData only when both the model and its LiveData
			// exist; otherwise it is dropped.
			mainModelJavaLangObjectNull = (mainModel) != (null);
			if (mainModelJavaLangObjectNull) {


				modelTitle = mainModel.getTitle();

				modelTitleJavaLangObjectNull = (modelTitle) != (null);
				if (modelTitleJavaLangObjectNull) {




					// setValue notifies the observer registered at slot 1, which marks 0x2 and
					// schedules a pass that pushes the value back into the title field.
					modelTitle.setValue(callbackArg_0);
				}
			}
		}
	};
	private InverseBindingListener subtitleInverseListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mainModel.Subtitle.getValue()
			//         is mainModel.Subtitle.setValue((java.lang.String) callbackArg_0)
			String callbackArg_0 = TitleFieldsBinding.this.subtitleField.getValue();
			// localize variables for thread safety
			// mainModel
			AtmosphereViewModel mainModel = TitleFieldsBinding.this.mainModel;
			// mainModel != null
			boolean mainModelJavaLangObjectNull = false;
			// mainModel.Subtitle
			MutableLiveData<String> modelSubtitle = null;
			// mainModel.Subtitle != null
			boolean modelSubtitleJavaLangObjectNull = false;



			// As for the title, a null model or a null subtitle LiveData drops the typed text.
			mainModelJavaLangObjectNull = (mainModel) != (null);
			if (mainModelJavaLangObjectNull) {


				modelSubtitle = mainModel.getSubtitle();

				modelSubtitleJavaLangObjectNull = (modelSubtitle) != (null);
				if (modelSubtitleJavaLangObjectNull) {




					// Setting the value marks 0x1 through the slot 0 observer, so the next pass
					// writes it back into the subtitle field.
					modelSubtitle.setValue(callbackArg_0);
				}
			}
		}
	};
}
