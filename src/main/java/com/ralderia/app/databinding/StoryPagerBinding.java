/*
 * Binds a StoryViewModel's current page, page list, progress, loading flag and title to a story
 * progress bar, a description text and an action button, and routes three button clicks back to
 * the model. Each of the five observed LiveData values has a dirty bit, 0x1 to 0x10; a new model
 * adds 0x20 and invalidateAll sets 0x40. A LiveData change sets its bit through onFieldChange, and
 * executeBindings then snapshots the bits, re-reads and re-registers the dirty values and updates
 * only the views they feed. Clicks arrive through onViewClickIndex, which reads the model at click
 * time.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.VisibilityConverter;
import app.story.model.StoryPage;

import com.ralderia.app.R;
import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.story.story.StoryProgressBindings;
import com.ralderia.ui.story.story.StoryProgressView;
import com.ralderia.ui.story.story.StoryViewModel;

import java.util.List;

public class StoryPagerBinding extends StoryBinding
		implements ViewClickListener.ViewClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 5 and 6 of the seven-slot array are filled by id lookup rather than binding tags.
		sViewsWithIds.put(R.id.pages, 5);
		sViewsWithIds.put(R.id.storyDescription, 6);
	}

	@NonNull
	private final ConstraintLayout rootLayout;
	@NonNull
	private final Button actionButton;
	@NonNull
	private final TextView descriptionText;
	@Nullable
	private final View.OnClickListener previousClickListener;
	@Nullable
	private final View.OnClickListener actionClickListener;
	@Nullable
	private final View.OnClickListener nextClickListener;
	/**
	 * Starts with every bit set; the constructor's invalidateAll replaces it with 0x40.
	 */
	private long dirtyVersionViewModels = -1L;

	public StoryPagerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	private StoryPagerBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// 5 is the number of LiveData slots, 0 to 4, handled by onFieldChange.
		super(bindingComponent, root, 5
			, (ViewPager2) bindings[5]
			, (StoryProgressView) bindings[1]
			, (ImageButton) bindings[3]
			, (ImageButton) bindings[2]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.actionButton = (Button) bindings[4];
		this.actionButton.setTag(null);
		this.descriptionText = (TextView) bindings[6];
		this.storyProgress.setTag(null);
		this.leftButton.setTag(null);
		this.rightButton.setTag(null);
		setRootTag(root);
		// listeners
		this.previousClickListener = new ViewClickListener(this, 2);
		// Indices 1, 2 and 3 match the cases of onViewClickIndex: next rates the story +1,
		// previous rates it -1, and the action button activates it.
		this.actionClickListener = new ViewClickListener(this, 3);
		this.nextClickListener = new ViewClickListener(this, 1);
		// Runs after the listeners exist, since the 0x40 pass attaches them to the buttons.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 alone forces every read and view block, as each mask includes it, and is the
			// only bit that attaches click listeners.
			dirtyVersionViewModels = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyVersionViewModels != 0;
		}
	}

	@Override
	public void setStoryModel(@Nullable StoryViewModel storyModel) {
		this.storyModel = storyModel;
		synchronized(this) {
			dirtyVersionViewModels |= 0x20L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Cases are the slots given to updateLiveDataRegistration; e.g. slot 3 (loading) sets 0x8,
		// which the 0x79 block tests.
		switch (localFieldId) {
			case 0 :
				return onCurrentChanged((MutableLiveData<Integer>) object, fieldId);
			case 1 :
				return onPagesChanged((MutableLiveData<List<StoryPage>>) object, fieldId);
			case 2 :
				return onProgressChanged((MutableLiveData<Double>) object, fieldId);
			case 3 :
				return onActionVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
			case 4 :
				return onTextChanged((MutableLiveData<String>) object, fieldId);
		}
		return false;
	}
	private boolean onCurrentChanged(MutableLiveData<Integer> currentPage, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionViewModels |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onPagesChanged(MutableLiveData<List<StoryPage>> pagesLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionViewModels |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onProgressChanged(MutableLiveData<Double> progressLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionViewModels |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onActionVisibleChanged(MutableLiveData<Boolean> loadingLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionViewModels |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onTextChanged(MutableLiveData<String> titleLive, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyVersionViewModels |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = dirtyVersionViewModels;
			dirtyVersionViewModels = 0;
		}
		Integer currentPageGetValue = null;
		// One read into a local so a concurrent setStoryModel cannot change the model mid-pass.
		StoryViewModel storyModel = this.storyModel;
		MutableLiveData<List<StoryPage>> storyModelPagesLive = null;
		Double progressLiveGetValue = null;
		MutableLiveData<Double> storyModelProgressLive = null;
		MutableLiveData<String> storyModelTitleLive = null;
		Boolean loadingLiveGetValue = null;
		String titleLiveGetValue = null;
		MutableLiveData<Integer> storyModelCurrentPage = null;
		MutableLiveData<Boolean> storyModelLoadingLive = null;
		int loadingLiveVisibility = 0;
		List<StoryPage> pagesLiveGetValue = null;
		int pagesLiveGetValueSize = 0;

		if ((dirtyFlags & 0x7f) != 0) {


			if ((dirtyFlags & 0x61) != 0) {

					if (storyModel != null) {
						// read storyModel.CurrentPage
						storyModelCurrentPage = storyModel.getCurrentPage();
					}
				updateLiveDataRegistration(0, storyModelCurrentPage);


				if (storyModelCurrentPage != null) {
					// read storyModel.CurrentPage.getValue()
					currentPageGetValue = storyModelCurrentPage.getValue();
				}
			}
			if ((dirtyFlags & 0x62) != 0) {

					if (storyModel != null) {
						// read storyModel.PagesLive
						storyModelPagesLive = storyModel.getPagesLive();
					}
				updateLiveDataRegistration(1, storyModelPagesLive);


				if (storyModelPagesLive != null) {
					// read storyModel.PagesLive.getValue()
					pagesLiveGetValue = storyModelPagesLive.getValue();
				}


				// A missing list or model leaves the size at 0, so setCount receives 0.
				if (pagesLiveGetValue != null) {
					pagesLiveGetValueSize = pagesLiveGetValue.size();
				}
			}
			if ((dirtyFlags & 0x64) != 0) {

					if (storyModel != null) {
						// read storyModel.ProgressLive
						storyModelProgressLive = storyModel.getProgressLive();
					}
				updateLiveDataRegistration(2, storyModelProgressLive);


				if (storyModelProgressLive != null) {
					// read storyModel.ProgressLive.getValue()
					progressLiveGetValue = storyModelProgressLive.getValue();
				}
			}
			// 0x79 also holds the title (0x10) and current page (0x1) bits, so the visibility
			// below is recomputed when either changes, not only when loading does.
			if ((dirtyFlags & 0x79) != 0) {

					if (storyModel != null) {
						// read storyModel.LoadingLive
						storyModelLoadingLive = storyModel.getLoadingLive();
					}
				updateLiveDataRegistration(3, storyModelLoadingLive);


				if (storyModelLoadingLive != null) {
					// read storyModel.LoadingLive.getValue()
					loadingLiveGetValue = storyModelLoadingLive.getValue();
				}

					// A null loading value unboxes to false.
					loadingLiveVisibility = VisibilityConverter.toVisibility(ViewDataBinding.safeUnbox(loadingLiveGetValue));
			}
			if ((dirtyFlags & 0x70) != 0) {

					if (storyModel != null) {
						// read storyModel.TitleLive
						storyModelTitleLive = storyModel.getTitleLive();
					}
				updateLiveDataRegistration(4, storyModelTitleLive);


				if (storyModelTitleLive != null) {
					// read storyModel.TitleLive.getValue()
					titleLiveGetValue = storyModelTitleLive.getValue();
				}
			}
		}
		// The action text is read straight from the model, not observed, so it refreshes only when
		// the title, the model or a full invalidation runs this block.
		if ((dirtyFlags & 0x70) != 0) {

			TextViewBindingAdapter.setText(this.descriptionText, titleLiveGetValue);
			// The button reads the page's action text, which setupPlayback stores before it sends
			// the title.
			TextViewBindingAdapter.setText(this.actionButton, storyModel != null && storyModel.getStoriesShared() != null ? storyModel.getStoriesShared().getText() : null);
		}
		if ((dirtyFlags & 0x79) != 0) {

			// The action button and the description show on simple pages that have a description.
			this.actionButton.setVisibility(loadingLiveVisibility);
			// A page with no action text and no link has nothing to open; a page whose card shows its
			// description (showDesc) is not repeated here.
			if (this.actionButton.getText().length() == 0) this.actionButton.setVisibility(View.GONE);
			// showsDescription is checked on every run of this block; e.g. page 2 of a three-page
			// list with showDesc true hides the text, while index 3 or a null list falls back to
			// the loading visibility.
			this.descriptionText.setVisibility(showsDescription(storyModel) ? View.GONE : loadingLiveVisibility);
		}
		// Listeners are attached only on full invalidation, not on a model swap, because they read
		// the model when clicked.
		if ((dirtyFlags & 0x40) != 0) {

			this.actionButton.setOnClickListener(this.actionClickListener);
			this.leftButton.setOnClickListener(this.previousClickListener);
			this.rightButton.setOnClickListener(this.nextClickListener);
		}
		if ((dirtyFlags & 0x62) != 0) {

			this.storyProgress.setCount(pagesLiveGetValueSize);
		}
		// A null current page or progress value is passed to StoryProgressBindings unchanged.
		if ((dirtyFlags & 0x61) != 0) {

			StoryProgressBindings.bindCurrentItem(this.storyProgress, currentPageGetValue);
		}
		if ((dirtyFlags & 0x64) != 0) {

			StoryProgressBindings.bindCurrentItemProgress(this.storyProgress, progressLiveGetValue);
		}
	}
	/** Whether the page on show writes its description on its own card. */
	private static boolean showsDescription(@Nullable StoryViewModel storyModel) {
		// Reads the LiveData values directly rather than the locals of executeBindings, so it sees
		// the latest page and list.
		List<StoryPage> pages = storyModel != null ? storyModel.getPagesLive().getValue() : null;
		Integer page = storyModel != null ? storyModel.getCurrentPage().getValue() : null;
		// The index must lie in 0..size-1; e.g. page 3 in a three-page list returns false instead
		// of throwing.
		return pages != null && page != null && page >= 0 && page < pages.size() && pages.get(page).getShowDesc();
	}

	// Listener Stub Implementations
	@Override
	public final void onViewClickIndex(int index, View view) {
			// Index 1 is the right button, 2 the left and 3 the action button, as wired in the
			// constructor; with no model a click does nothing.
			switch(index) {
			case 1 : {
					// localize variables for thread safety
					StoryViewModel storyModel = this.storyModel;
					if (storyModel != null) {
						storyModel.rateStory(1);
					}
				break;
			}
			case 2 : {
					// localize variables for thread safety
					StoryViewModel storyModel = this.storyModel;
					if (storyModel != null) {
						storyModel.rateStory(-1);
					}
				break;
			}
			case 3 : {
					// localize variables for thread safety
					StoryViewModel storyModel = this.storyModel;
					if (storyModel != null) {
						storyModel.activateStory();
					}
				break;
			}
			}
		}
}
