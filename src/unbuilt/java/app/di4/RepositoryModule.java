package app.di4;

import app.storage.EventBus;
import app.storage.EventBusImpl;

import e.a.a.b.h_2;

public class RepositoryModule {

    public EventBus provideRepository(h_2 schedulers) {
        // Each call creates a separate EventBusImpl with the given argument passed in unchanged.
        return new EventBusImpl(schedulers);
    }

}
