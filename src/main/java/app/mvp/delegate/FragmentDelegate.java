/*
 * Manages a fragment's presenter and view state for a ViewStateHolder and parks both in a
 * fragment-scoped RetainedState when keepPresenter is set. onCreate only sets the presenter. Each
 * onViewCreated attaches the view and is paired with a detach in onDestroyView, and onDestroy
 * destroys the presenter unless it is kept.
 */
package app.mvp.delegate;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.base.StatefulPresenterView;

/**
 * Makes the presenter in onCreate; attaches the view and makes or hands back the view state each
 * time the fragment's view is created, and detaches it when the view is destroyed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FragmentDelegate<V extends MvpView, P extends MvpPresenter<V>> extends DelegateBase<V, P> {

    private final Fragment fragment;
    private final ViewStateHolder holder;
    // One flag covers both the presenter and the view state; there is no separate switch for
    // keeping the view state.
    private final boolean keepPresenter;

    public FragmentDelegate(Fragment fragment, ViewStateHolder<V, P, ?> holder, boolean keepPresenter) {
        this.fragment = fragment;
        this.holder = holder;
        this.keepPresenter = keepPresenter;
    }

    private RetainedState retained() {
        return new ViewModelProvider(fragment).get(RetainedState.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        P presenter = keepPresenter ? (P) retained().presenter : null;
        if (presenter == null) {
            presenter = (P) holder.createPresenter();
            if (keepPresenter) {
                retained().presenter = presenter;
            }
        }
        holder.setPresenter(presenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((P) holder.getPresenter()).attachView((V) holder.getMvpView());
        // The holder's own view state is tried first. When the fragment instance survives and only
        // its view is rebuilt, the state it already holds is replayed without touching the store,
        // which is read only if the holder has none.
        StatefulPresenterView<V> viewState = (StatefulPresenterView<V>) holder.getViewState();
        if (viewState == null && keepPresenter) {
            viewState = (StatefulPresenterView<V>) retained().viewState;
            holder.setViewState(viewState);
        }
        if (viewState != null) {
            holder.setRetainInstance(true);
            viewState.attachView((V) holder.getMvpView(), true);
            holder.setRetainInstance(false);
            holder.onVisibilityChanged(true);
        } else {
            // This branch is taken on the first view of a new fragment, or when nothing was kept.
            // With keepPresenter false, a new fragment instance therefore starts with a fresh
            // state.
            viewState = (StatefulPresenterView<V>) holder.createViewState();
            if (keepPresenter) {
                retained().viewState = viewState;
            }
            holder.setViewState(viewState);
            holder.onViewStateReady();
        }
    }

    @Override
    public void onDestroyView() {
        ((P) holder.getPresenter()).detachView();
    }

    @Override
    public void onDestroy() {
        if (!keepPresenter) {
            ((P) holder.getPresenter()).destroy();
        }
    }
}
