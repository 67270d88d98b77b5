/*
 * Forwards three activity lifecycle callbacks to the delegate returned by getMvpDelegate and holds
 * the presenter that getPresenter and setPresenter read and write. Subclasses supply both the
 * presenter factory and the delegate.
 */
package app.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.delegate.Delegate;

/**
 * Activity with a presenter; the lifecycle work is done by the delegate from getMvpDelegate (AppCompatActivity already has a getDelegate).
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity implements MvpView {

    protected Delegate<V, P> delegate;

    protected P presenter;

    public abstract P createPresenter();

    protected abstract Delegate<V, P> getMvpDelegate();

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast is unchecked, so it holds only if the concrete subclass implements V; otherwise the
     * mismatch shows up where the result is used.
     */
    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate acts only after super.onCreate has set up the activity.
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The delegate runs before super.onDestroy, so the presenter is let go while the activity
        // is still tearing down.
        getMvpDelegate().onDestroy();
        super.onDestroy();
    }
}
