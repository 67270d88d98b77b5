/*
 * View model that holds a title string, resolved from a resource id at construction and exposed as
 * MutableLiveData, plus refresh and loading actions that forward to MainViewModel methods.
 */
package app.solmevia;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.MainViewModel;

public final class TitleViewModel extends MainViewModel {
    private final MutableLiveData<String> title;

    public TitleViewModel(Application app, int titleResId) {
        super(app);
        title = new MutableLiveData<>(getString(titleResId));
    }

    public final MutableLiveData<String> getTitle() {
        return title;
    }

    public final void refresh() {
        navigateToView();
        requestRefresh();
    }

    /**
     * Sends PAGE_SIZE, 1000, through MainViewModel's static default-argument helper, with this
     * view model as the target.
     */
    public final void showLoading() {
        // Kotlin default-argument bridge: mask 2 leaves the second argument at its default
        MainViewModel.sendMessageToViewDefault(this, PAGE_SIZE, null, 2, null);
    }

    /**
     * A single shared instance, held in the static Companion field, whose getPageSize returns
     * PAGE_SIZE, which is 1000.
     */
    public static final class Companion {

        private Companion() {
        }

        public final int getPageSize() {
            return TitleViewModel.PAGE_SIZE;
        }
    }

    public static final Companion Companion = new Companion();
    public static final int PAGE_SIZE = 1_000;

}
