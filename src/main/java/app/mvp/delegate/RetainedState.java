package app.mvp.delegate;

import androidx.lifecycle.ViewModel;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * Keeps a screen's presenter and view state while the screen is recreated after a configuration
 * change; the presenter is destroyed when the screen is gone for good.
 */
public class RetainedState extends ViewModel {

    Object presenter;
    Object viewState;

    @Override
    protected void onCleared() {
        if (presenter != null) {
            ((MvpPresenter<?>) presenter).destroy();
        }
        presenter = null;
        viewState = null;
    }
}
