/*
 * Runs stored tasks one at a time on a single-thread scheduler. enqueue inserts a Wait row only
 * when no Wait row with the same label, timestamp and source exists, then calls scheduleNext.
 * start first updates stored statuses with the Drained and Wait codes and then begins the loop:
 * scheduleNext takes the first Wait row, marks it Drained, runs its handler, stores the resulting
 * state, waits the returned number of seconds and schedules again. busy stops a second task from
 * starting while one runs, and started gates processing. stop clears all subscriptions, cancelling
 * any pending step.
 */
package app.billing;

import android.util.Log;

import app.model.TaggedEntry;

import com.ralderia.classes.TextHelper;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.SpeakerListDao;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TaskQueueImpl implements TaskQueue {

    private SpeakerListDao taskDao;

    /**
     * Keyed by label. A task whose label has no handler is put back into Wait and retried after 5
     * seconds.
     */
    private Map<String, TaskHandler> handlers = new HashMap<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    private Scheduler scheduler;

    private boolean started;

    /**
     * Set in processTask, and cleared by onTasksStopped, onNextTask (unless the delay is -1) and
     * onTaskFailed.
     */
    private boolean busy;

    public TaskQueueImpl(DatabaseDAO databaseDAO) {
        this.taskDao = databaseDAO.getTaskDao();
        // One thread runs all DAO writes and state changes, so they happen in order.
        this.scheduler = Schedulers.single();
    }

    @Override
    public String newUuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    public void registerHandler(String label, TaskHandler handler) {
        handlers.put(label, handler);
    }

    @Override
    public Single<Boolean> enqueue(String label, long timestamp, String UUID, long byteCount) {
        Log.d("TaskServiceImpl",
                TextHelper.formatUs("ADD TASK: CLASS - %s, ID - %d, UUID - %s", label, timestamp, UUID));

        // Looks for Wait rows with the same key; if any exist, enqueueIfEmpty returns true without
        // inserting.
        return taskDao.searchSpeakers(label, timestamp, UUID, TaskState.Wait.code)
                .flatMap(x -> enqueueIfEmpty(label, timestamp, UUID, byteCount, x));
    }

    @Override
    public void start() {
        // Repeated start calls do nothing until stop is called.
        if (started) {
            return;
        }

        Log.d("TaskServiceImpl", "--------START TASKS------");

        started = true;
        // Once the status update finishes, onTasksStopped clears busy and starts the loop.
        disposables.add(drainTasks().subscribe(this::onTasksStopped));
    }

    @Override
    public Single<Boolean> enqueueNow(String label, long timestamp, String UUID) {
        return enqueue(label, timestamp, UUID, 0L);
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }

        started = false;
        // busy is left as it was; the next start clears it through onTasksStopped.
        disposables.clear();

        Log.d("TaskServiceImpl", "--------STOP TASKS------");
    }

    private void resetDrainedTasks(SingleEmitter<Boolean> emitter) {
        taskDao.updateStatus(TaskState.Drained.code, TaskState.Wait.code);
        emitter.onSuccess(true);
    }

    private void insertTask(String label, long timestamp, String UUID, long byteCount,
                            SingleEmitter<Boolean> emitter) {
        taskDao.insert(new TaggedEntry(
                label, timestamp, UUID, byteCount, TaskState.Wait.code, ""));
        emitter.onSuccess(true);
    }

    private void saveTask(TaggedEntry taggedEntry,
                          SingleEmitter<TaggedEntry> emitter) {
        taskDao.update(taggedEntry);
        emitter.onSuccess(taggedEntry);
    }

    private SingleSource<Long> applyHandlerResult(TaggedEntry task,
                                       TaskResult taskResult) {
        return applyResult(taskResult, task);
    }

    private SingleSource<Long> resumeTask(TaggedEntry task,
                               TaggedEntry taggedEntry) {
        return runTask(task);
    }

    private Single<Boolean> enqueueTask(String label, long timestamp, String UUID, long byteCount) {
        return Single.<Boolean>create(x -> insertTask(label, timestamp, UUID, byteCount, x))
                .doOnSuccess(this::onStateUpdated)
                .map(x -> true)
                .subscribeOn(scheduler)
                .observeOn(scheduler);
    }

    private Single<TaggedEntry> updateTaskState(TaggedEntry task, TaskState targetState, String message) {
        // count holds the state code and note the message. The entry is changed in place before it
        // is saved.
        task.count = targetState.code;
        task.note = message;
        return Single.<TaggedEntry>create(x -> saveTask(task, x)).subscribeOn(scheduler).observeOn(scheduler);
    }

    private Single<Long> delay(long delay) {
        // -1 waits zero seconds but is passed on unchanged, so onNextTask still reads it as an
        // empty queue. Example: Retry yields 5, so the next task is looked up after 5 seconds.
        return Single.just(Boolean.TRUE).delay(delay == -1 ? 0 : delay , TimeUnit.SECONDS).observeOn(scheduler).map(x -> delay);
    }

    private Single<Long> runTask(TaggedEntry task) {
        // Without a handler the task goes back to Wait with a 5-second delay.
        if (handlers.get(task.label) != null){
            return handlers.get(task.label).handle(task.timestamp, task.source, task.sizeBytes)
                    .flatMap(result -> applyHandlerResult(task, result));
        } else{
            return updateTaskState(task, TaskState.Wait, "").map(x -> 5L);
        }
    }

    private void onTasksStopped(Boolean unused) {
        busy = false;
        scheduleNext();
    }

    private void onStateUpdated(Object x) {
        scheduleNext();
    }

    private SingleSource<Boolean> enqueueIfEmpty(String label, long timestamp, String UUID, long byteCount,
                                      List<TaggedEntry> x) {
        return x.isEmpty() ? enqueueTask(label, timestamp, UUID, byteCount) : Single.just(true);
    }

    private SingleSource<Long> processTask(TaggedEntry taskEntity) {
        if (started && !busy){

            Log.d("TaskServiceImpl",
                    TextHelper.formatUs("PROCESS TASK: CLASS - %s, ID - %d, UUID - %s",
                            taskEntity.label, taskEntity.timestamp, taskEntity.source));

            busy = true;

            // The Drained mark is stored before the handler runs. Any error, including one from a
            // state update, puts the task back into Wait and delays the next step by 5 seconds.
            return updateTaskState(taskEntity, TaskState.Drained, "")
                    .flatMap(x -> resumeTask(taskEntity, x))
                    .onErrorResumeNext(e -> updateTaskState(taskEntity, TaskState.Wait, "").map(x -> 5L))
                    .flatMap(this::delay);

        } else{
            // -1 ends the loop in onNextTask without clearing busy, which the running task's chain
            // clears itself.
            return Single.just(-1L);
        }
    }

    private Single<Long> applyResult(TaskResult taskResult,
                                  TaggedEntry task) {
        // None marks Done and Retry marks Wait with a 5-second delay. Critical and Conflict store
        // Error or ErrorConflict with the handler's message. Every outcome except Retry continues
        // at once.
        switch (taskResult.outcome){
            case None:
                return updateTaskState(task, TaskState.Done, "").map(x-> 0L);
            case Retry:
                return updateTaskState(task, TaskState.Wait, "").map(x-> 5L);
            case Critical:
                return updateTaskState(task, TaskState.Error, taskResult.message).map(x-> 0L);
            case Conflict:
                return updateTaskState(task, TaskState.ErrorConflict, taskResult.message).map(x-> 0L);
            default:
                return Single.just(0L);
        }
    }

    private Single<Boolean> drainTasks() {
        return Single.create(this::resetDrainedTasks).subscribeOn(scheduler);
    }

    private void scheduleNext() {
        Log.d("TaskServiceImpl", "--------NEXT TASK------");

        // Fetches the Wait rows; only the first one is processed each round.
        disposables.add(
                taskDao.findByManufacturer(TaskState.Wait.code)
                        .flatMap(this::takeNext)
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
                        .subscribeWith(new DisposableSingleObserver<Long>() {
                            @Override
                            public void onSuccess(Long delay) {
                                // The observer removes itself so the composite doesn't grow by one
                                // entry each round.
                                disposables.delete(this);
                                onNextTask(delay);
                            }

                            @Override
                            public void onError(Throwable e) {
                                disposables.delete(this);
                                onTaskFailed(e);
                            }
                        })
        );
    }

    private void onTaskFailed(Throwable e) {
        Log.e("TaskServiceImpl", "--------TASK FAILED------", e);
        // Clears busy but doesn't schedule again, so the loop stays idle until the next enqueue or
        // start calls scheduleNext.
        busy = false;
    }

    private SingleSource<Long> takeNext(List<TaggedEntry> list) {
        if (list.isEmpty()){
            return Single.just(-1L);
        } else{
            TaggedEntry entity = list.get(0);
            return processTask(entity);
        }
    }

    private void onNextTask(Long delay) {
        // Any delay other than -1 means a task finished and the delay has passed, so the next row
        // is looked up.
        if (delay != -1){
            busy = false;
            scheduleNext();
        } else{
            Log.d("TaskServiceImpl","--------NO MORE TASK------");
        }
    }

}
