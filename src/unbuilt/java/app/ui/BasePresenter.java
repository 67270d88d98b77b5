package app.ui;

import app.storage.EventBus;
import app.util.ApiException;
import c.e.a.c.b_2;
import e.a.a.b.h_2;
import e.a.a.b.i_2;
import e.a.a.b.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * View actions from runOnView and bus events are held while i() is false, then replayed in b().
 */
public class BasePresenter<V extends BaseView> extends b_2<V> {

    public BasePresenter() {
        this.disposables = new e.a.a.c.a_2();
    }

    /**
     * Must be set through PresenterInjector before applyAction or runOnView is called.
     */
    protected h_2 scheduler;

    public enum State {
        Ready,
        Fetching,
        End
    }

    protected EventBus eventBus;

    protected e.a.a.c.a_2 disposables;


    /**
     * Events that arrive while i() is false are kept in arrival order until the next b().
     */
    private List<EventBus.Event> pendingEvents = new ArrayList<>();

    private e.a.a.c.c_2 eventSubscription = null;

    private List<b_2.a_2<V>> pendingActions = new ArrayList<>();


    @Override
    public void destroy() {
        disposables.g();


        if (eventSubscription != null) {
            eventSubscription.g();
        }
        super.destroy();
    }

    protected void closeView() {
        runOnView(BaseView::Close);
    }


    /**
     * Unlike runOnView, this neither checks i() nor queues the action.
     */
    protected void applyAction(final b_2.a_2<V> action) {
        disposables.b(
                i_2.c(emitter -> {
                    runAction(action, emitter);
                })
                        .w(scheduler)
                        .r()
        );
    }

    protected void onEvent(EventBus.Event event) {

    }

    public void subscribeEvents() {
        // Subscribes only once; later calls keep the first subscription, which destroy disposes.
        if (eventSubscription == null) {
            eventSubscription = eventBus.getEventStream().d0(event -> handleEvent(event));
        }
    }

    private void handleEvent(EventBus.Event event) {
        if (i()) {
            onEvent(event);
        } else {
            pendingEvents.add(event);
        }
    }


    /**
     * Both steps use applyAction, so they are not queued. A null throwable is passed on as null,
     * and the view shows its default error text.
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
        runOnView(v -> {
            v.setLoading(isLoading);
        });
    }

    protected void setListVisible(boolean visible) {
        runOnView(view -> {
            view.setPreloaderVisible(visible);
        });
    }

    protected void runOnView(final b_2.a_2<V> action) {

        disposables.b(
                i_2.c(emitter -> {
                    runOrQueueAction(action, emitter);
                })
                        .w(scheduler)
                        .r()
        );
    }

    private void runOrQueueAction(final b_2.a_2<V> action, j_2 emitter) {
        if (i()) {
            g(action);
        } else {
            pendingActions.add(action);
        }
        // The emitter gets TRUE whether the action ran or was queued.
        emitter.a(Boolean.TRUE);
    }

    /**
     * Установить для presenter view и выполнить отложенные события и действия.
     */
    @Override
    public void b(V view) {
        // super.b runs first; pending events then replay before pending actions.
        super.b(view);

        for (EventBus.Event event : pendingEvents) {
            onEvent(event);
        }

        // Clearing after the replay makes each held item run only once.
        pendingEvents.clear();

        for (b_2.a_2<V> action : pendingActions) {
            g(action);
        }

        pendingActions.clear();

    }

    private void runAction(final b_2.a_2<V> action, j_2 emitter) {
        g(action);
        emitter.a(Boolean.TRUE);
    }


}
