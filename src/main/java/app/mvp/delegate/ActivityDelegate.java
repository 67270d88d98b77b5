/*
 * Drives a presenter and its view state through an activity's lifecycle for a ViewStateHolder, and
 * can park either one in a RetainedState view model scoped to the activity. onCreate has to come
 * before onPostCreate, because the view state is replayed onto the view that onCreate attached.
 */
package app.mvp.delegate;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.mvp.base.StatefulPresenterView;

/**
 * Makes the presenter in onCreate and attaches the view to it; makes or hands back the view state
 * in onPostCreate, after the activity has built its views. Kept parts survive a configuration
 * change.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ActivityDelegate<V extends MvpView, P extends MvpPresenter<V>> implements Delegate<V, P> {

    private final ComponentActivity activity;
    private final ViewStateHolder holder;
    // The two flags are independent, so the presenter can be kept without the view state and the
    // other way round.
    private final boolean keepPresenter;
    private final boolean keepViewState;

    public ActivityDelegate(ComponentActivity activity, ViewStateHolder<V, P, ?> holder,
                            boolean keepPresenter, boolean keepViewState) {
        this.activity = activity;
        this.holder = holder;
        this.keepPresenter = keepPresenter;
        this.keepViewState = keepViewState;
    }

    // Each call builds a new provider, but it returns the same RetainedState for this activity, so
    // every callback reads and writes one shared store.
    private RetainedState retained() {
        return new ViewModelProvider(activity).get(RetainedState.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With keepPresenter false the store is never read, so every creation makes a fresh
        // presenter. With it true, a presenter kept across a recreation is reused, and only the
        // first creation calls createPresenter.
        P presenter = keepPresenter ? (P) retained().presenter : null;
        if (presenter == null) {
            presenter = (P) holder.createPresenter();
            if (keepPresenter) {
                retained().presenter = presenter;
            }
        }
        holder.setPresenter(presenter);
        presenter.attachView((V) holder.getMvpView());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        StatefulPresenterView<V> viewState = keepViewState ? (StatefulPresenterView<V>) retained().viewState : null;
        if (viewState != null) {
            holder.setViewState(viewState);
            // The true and false calls bracket the replay in attachView. Afterwards
            // onVisibilityChanged(true) reports the handed-back state, while a new state gets
            // onViewStateReady instead.
            holder.setRetainInstance(true);
            viewState.attachView((V) holder.getMvpView(), true);
            holder.setRetainInstance(false);
            holder.onVisibilityChanged(true);
        } else {
            viewState = (StatefulPresenterView<V>) holder.createViewState();
            if (keepViewState) {
                retained().viewState = viewState;
            }
            holder.setViewState(viewState);
            holder.onViewStateReady();
        }
    }

    @Override
    public void onDestroy() {
        P presenter = (P) holder.getPresenter();
        presenter.detachView();
        // A kept presenter is destroyed with RetainedState once the activity is gone for good.
        if (!keepPresenter) {
            presenter.destroy();
        }
    }
}
