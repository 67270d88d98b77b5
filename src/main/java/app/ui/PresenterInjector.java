/*
 * Sets BasePresenter's scheduler and event bus from outside the presenter; both must be set before
 * runOnView, applyAction or subscribeEvents runs.
 */
package app.ui;

import app.storage.EventBus;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Инжектит зависимости от интерфейсов базового Presenter'a
 */
public final class PresenterInjector<V extends BaseView> {

    public static <V extends BaseView> void injectScheduler(BasePresenter<V> presenter, Scheduler scheduler) {
        presenter.scheduler = scheduler;
    }

    public static <V extends BaseView> void injectEventBus(BasePresenter<V> presenter, EventBus eventBus) {
        presenter.eventBus = eventBus;
    }
}
