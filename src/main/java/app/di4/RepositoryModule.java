/*
 * Builds a new EventBusImpl on every call, bound to the Scheduler passed in.
 */
package app.di4;

import app.storage.EventBus;
import app.storage.EventBusImpl;
import io.reactivex.rxjava3.core.Scheduler;


public class RepositoryModule {

    public EventBus provideRepository(Scheduler schedulers) {
        return new EventBusImpl(schedulers);
    }

}
