package app.storage;

import e.a.a.b.e_2;
import e.a.a.b.h_2;

public class EventBusImpl implements EventBus {

    private e.a.a.j.c_2<EventBus.Event> eventSubject = e.a.a.j.b_2.t0();

    private h_2 scheduler;

    public EventBusImpl(h_2 scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void post(Event event) {
        eventSubject.e(event);

    }

    @Override
    public e_2<Event> getEventStream() {

        // This stream is derived with the injected scheduler, while getEventSubject returns the
        // subject itself.
        return eventSubject.T(scheduler);
    }

    @Override
    public e_2<EventBus.Event> getEventSubject() {
        return eventSubject;
    }
}
