/*
 * Runs view updates on the injected scheduler and tracks them in disposables, so destroy cancels
 * them. Event delivery starts with subscribeEvents, which subscribes once per presenter. scheduler
 * and eventBus are set through PresenterInjector and must be present before first use.
 */
package app.ui;

import app.storage.EventBus;
import app.util.ApiException;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * View actions from runOnView and bus events are held while isViewAttached() is false, then replayed in attachView().
 */
public class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

    public BasePresenter() {
        this.disposables = new CompositeDisposable();
    }

    protected Scheduler scheduler;

    public enum State {
        Ready,
        Fetching,
        End
    }

    protected EventBus eventBus;

    protected CompositeDisposable disposables;


    /**
     * Events that arrive while isViewAttached() is false are kept in arrival order until the next attachView().
     */
    private List<EventBus.Event> pendingEvents = new ArrayList<>();

    /**
     * Non-null once subscribeEvents has subscribed, which prevents a second subscription; destroy
     * disposes it.
     */
    private Disposable eventSubscription = null;

    private List<MvpBasePresenter.ViewAction<V>> pendingActions = new ArrayList<>();


    @Override
    public void destroy() {
        disposables.dispose();


        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
        super.destroy();
    }

    protected void closeView() {
        runOnView(BaseView::Close);
    }


    /**
     * Unlike runOnView, this neither checks isViewAttached() nor queues the action.
     */
    protected void applyAction(final MvpBasePresenter.ViewAction<V> action) {
        // The action runs on the injected scheduler; if no view is attached at that moment,
        // ifViewAttached skips it.
        disposables.add(
                Single.<Boolean>create(emitter -> {
                    runAction(action, emitter);
                })
                        .subscribeOn(scheduler)
                        .subscribe()
        );
    }

    /**
     * Subclass hook, called either straight from the bus or later from attachView for events that
     * were held.
     */
    protected void onEvent(EventBus.Event event) {

    }

    public void subscribeEvents() {
        if (eventSubscription == null) {
            // getEventStream observes on the bus scheduler, so handleEvent and its attached check
            // run there.
            eventSubscription = eventBus.getEventStream().subscribe(event -> handleEvent(event));
        }
    }

    private void handleEvent(EventBus.Event event) {
        if (isViewAttached()) {
            onEvent(event);
        } else {
            pendingEvents.add(event);
        }
    }


    /**
     * Both steps use applyAction, so a detached view misses the error rather than receiving it
     * later. An ApiException shows its own message, other throwables their localized message, and
     * a null throwable the view's default text.
     */
    public void showError(Throwable throwable) {
        applyAction(view -> view.setLoading(false));
        applyAction(view -> {
            if (view instanceof BaseView) {
                if (throwable != null) {
                    if (throwable instanceof ApiException) {
                        ((BaseView) view).showError(((ApiException) throwable).getErrorMessage());
                    } else {
                        ((BaseView) view).showError(throwable.getLocalizedMessage());
                    }
                } else {
                    ((BaseView) view).showError(null);
                }
            }
        });

    }


    protected void setLoadingState(boolean isLoading) {
        // Unlike showError, loading changes are held while no view is attached and replayed on
        // attach.
        runOnView(v -> {
            v.setLoading(isLoading);
        });
    }

    /**
     * Drives the preloader, which in BaseActivity also blocks back navigation.
     */
    protected void setListVisible(boolean visible) {
        runOnView(view -> {
            view.setPreloaderVisible(visible);
        });
    }

    protected void runOnView(final MvpBasePresenter.ViewAction<V> action) {

        disposables.add(
                Single.<Boolean>create(emitter -> {
                    // Doing the work inside Single.create defers the attached check until the
                    // scheduler runs the subscription.
                    runOrQueueAction(action, emitter);
                })
                        .subscribeOn(scheduler)
                        .subscribe()
        );
    }

    private void runOrQueueAction(final MvpBasePresenter.ViewAction<V> action, SingleEmitter<Boolean> emitter) {
        if (isViewAttached()) {
            ifViewAttached(action);
        } else {
            pendingActions.add(action);
        }
        // Completes with TRUE once the action has run or been queued; the value carries no
        // meaning.
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Установить для presenter view и выполнить отложенные события и действия.
     */
    @Override
    public void attachView(V view) {
        // super.attachView runs first; pending events then replay before pending actions.
        super.attachView(view);

        for (EventBus.Event event : pendingEvents) {
            onEvent(event);
        }

        // Clearing after each replay loop keeps held items from running again on the next attach.
        pendingEvents.clear();

        for (MvpBasePresenter.ViewAction<V> action : pendingActions) {
            ifViewAttached(action);
        }

        pendingActions.clear();

    }

    private void runAction(final MvpBasePresenter.ViewAction<V> action, SingleEmitter<Boolean> emitter) {
        ifViewAttached(action);
        emitter.onSuccess(Boolean.TRUE);
    }


}
