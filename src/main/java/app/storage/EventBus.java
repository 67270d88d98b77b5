/*
 * Contract for an app-wide event bus whose events carry an int code, a payload and a class tag for
 * that payload; subscribers can pick events by code or through isOfType.
 */
package app.storage;

import io.reactivex.rxjava3.core.Observable;

public interface EventBus {

    public void post(EventBus.Event event);

    public Observable<EventBus.Event> getEventStream();

    Observable<EventBus.Event> getEventSubject();


    public class Event {


        private final Class payloadType;

        private final Object payload;

        private final int code;


        public Event(Class payloadType, Object payload, int code) {
            this.payloadType = payloadType;
            this.payload = payload;
            this.code = code;
        }


        public Object getPayload() {
            return payload;
        }

        public int getCode() {
            return code;
        }

        /**
         * Compares the stored tag for equality, so a subclass of the tagged type does not match.
         */
        public boolean isOfType(Class type) {
            return payloadType.equals(type);
        }
    }
}
