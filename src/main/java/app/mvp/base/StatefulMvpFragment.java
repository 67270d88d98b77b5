/*
 * Fragment base that keeps a view-state object and a retain flag for its ViewStateHolder role and
 * builds a FragmentDelegate lazily.
 */
package app.mvp.base;

import app.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import app.mvp.delegate.DelegateBase;
import app.mvp.delegate.FragmentDelegate;
import app.mvp.delegate.ViewStateHolder;

public abstract class StatefulMvpFragment<V extends MvpView, P extends MvpPresenter<V>, VS extends StatefulPresenterView<V>> extends MvpFragment<V, P> implements ViewStateHolder<V, P, VS> {

    protected VS viewState;

    /**
     * Protected, unlike the activity's private flag, so subclasses can read what setRetainInstance
     * stored.
     */
    protected boolean retainInstance = false;

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void setViewState(VS viewState) {
        this.viewState = viewState;
    }

    @Override
    protected DelegateBase<V, P> getDelegate() {

        // Built once, on the first request, into the inherited delegate field and reused after
        // that.
        if (delegate == null) {
            delegate = new FragmentDelegate<V, P>( this, this, true);
        }

        return delegate;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    @Override
    public VS getViewState() {
        return viewState;
    }
}
