/*
 * Backs the bus with a PublishSubject. post emits on the caller's thread to current subscribers
 * only, and getEventStream moves delivery onto the injected scheduler, while getEventSubject
 * returns the subject without that switch.
 */
package app.storage;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;


public class EventBusImpl implements EventBus {

    private Subject<EventBus.Event> eventSubject = PublishSubject.create();

    private Scheduler scheduler;

    public EventBusImpl(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void post(Event event) {
        eventSubject.onNext(event);

    }

    @Override
    public Observable<Event> getEventStream() {

        return eventSubject.observeOn(scheduler);
    }

    @Override
    public Observable<EventBus.Event> getEventSubject() {
        return eventSubject;
    }
}
