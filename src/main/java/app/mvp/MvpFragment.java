/*
 * Forwards the fragment's create, view-created, view-destroyed and destroy callbacks to the
 * delegate from getDelegate, and holds the presenter behind getPresenter and setPresenter. Because
 * view creation and destruction are forwarded apart from create and destroy, the delegate can
 * attach and detach the view once per view the fragment builds.
 */
package app.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.delegate.DelegateBase;

/**
 * Fragment with a presenter; the lifecycle work is done by the delegate from getDelegate.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {

    protected DelegateBase<V, P> delegate;

    protected P presenter;

    public abstract P createPresenter();

    protected abstract DelegateBase<V, P> getDelegate();

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is unchecked and holds only if the concrete subclass implements V.
     */
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate runs after super.onViewCreated, so the view it attaches is already in
        // place.
        getDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The delegate runs first on teardown, so the presenter loses its view before the fragment
        // drops it.
        getDelegate().onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        getDelegate().onDestroy();
        super.onDestroy();
    }
}
