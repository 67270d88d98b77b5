package app.mvp.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A state that can be handed to a view.
 *
 * @param <V> type of view that can be attached
 */
public interface StatefulPresenterView<V extends MvpView> {

    /**
     * Attaches this state to the given view.
     *
     * @param mvpView  the view
     * @param retained whether the view is retained
     */
    void attachView(V mvpView, boolean retained);

}
