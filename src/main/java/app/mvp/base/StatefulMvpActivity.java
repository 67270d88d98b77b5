/*
 * Activity base that keeps a view-state object and a retain flag for its ViewStateHolder role and
 * builds its MVP delegate lazily.
 */
package app.mvp.base;

import app.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.mvp.delegate.ActivityDelegate;
import app.mvp.delegate.Delegate;
import app.mvp.delegate.ViewStateHolder;

public abstract class StatefulMvpActivity<V extends MvpView, P extends MvpPresenter<V>, VS extends StatefulPresenterView<V>> extends MvpActivity<V, P> implements ViewStateHolder<V, P, VS> {

    protected VS viewState;

    private boolean retainInstance = false;

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void setViewState(VS viewState) {
        this.viewState = viewState;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    @Override
    public VS getViewState() {
        return viewState;
    }

    @Override
    protected Delegate<V, P> getMvpDelegate() {

        // delegate is declared in the superclass; it is built once, on the first request, and that
        // same instance is returned afterwards.
        if (delegate == null) {
            delegate = new ActivityDelegate<V, P>( this, this, true, true);
        }

        return delegate;
    }
}
