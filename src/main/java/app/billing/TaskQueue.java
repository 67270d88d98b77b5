/*
 * Declares a persistent task queue. Tasks are keyed by label, timestamp and source and are run by
 * the TaskHandler registered for their label. A handler answers with a TaskResult, whose
 * TaskOutcome decides the stored TaskState. Each state carries an integer code for storage, with
 * negative codes for the two error states.
 */
package app.billing;
import io.reactivex.rxjava3.core.Single;


public interface TaskQueue {

    String newUuid();

    void registerHandler(String label, TaskHandler handler);

    Single<Boolean> enqueue(String label, long timestamp, String source, long sizeBytes);

    Single<Boolean> enqueueNow(String label, long timestamp, String source);

    void start();

    void stop();

    interface TaskHandler {
        Single<TaskResult> handle(long timestamp, String source, long sizeBytes);
    }

    enum TaskOutcome {
        None,
        Retry,
        Critical,
        Conflict
    }

    enum TaskState {

        Wait(0),
        Drained(1),
        Done(2),
        Error(-1),
        ErrorConflict(-2);

        public final int code;

        TaskState(int code) {
            this.code = code;
        }
    }

    class TaskResult {

        public final TaskOutcome outcome;

        public final String message;

        /**
         * This constructor stores an empty message.
         */
        public TaskResult(TaskOutcome outcome) {
            this.outcome = outcome;
            this.message = "";
        }

        public TaskResult(TaskOutcome outcome, String message) {
            this.outcome = outcome;
            this.message = message;
        }

    }

}
