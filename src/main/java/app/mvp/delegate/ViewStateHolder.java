package app.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.base.StatefulPresenterView;

/**
 * What a delegate needs from the screen it serves: the presenter and the view state, how to make
 * them, and where to report that a view state is new or was handed back.
 */
public interface ViewStateHolder<V extends MvpView, P extends MvpPresenter<V>, VS extends StatefulPresenterView<V>> {

    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    VS createViewState();

    VS getViewState();

    void setViewState(VS viewState);

    /**
     * True while a kept view state is being applied to a new view.
     */
    void setRetainInstance(boolean retain);

    /**
     * Called after a kept view state was applied to a new view.
     */
    void onVisibilityChanged(boolean visible);

    /**
     * Called when a new view state was made, because there was none to keep.
     */
    void onViewStateReady();
}
