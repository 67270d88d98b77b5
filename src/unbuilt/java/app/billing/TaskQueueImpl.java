package app.billing;

import android.util.Log;

import app.model.TaggedEntry;

import com.ralderia.classes.TextHelper;
import com.ralderia.model.dao.DatabaseDAO;
import com.ralderia.model.dao.SpeakerListDao;

import e.a.a.b.h_2;
import e.a.a.b.i_2;
import e.a.a.b.j_2;
import e.a.a.b.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Runs one waiting task at a time. busy keeps a second task from starting while one runs.
 */
public class TaskQueueImpl implements TaskQueue {

    private SpeakerListDao taskDao;

    /**
     * A later registration for a label replaces the earlier handler.
     */
    private Map<String, TaskHandler> handlers = new HashMap<>();

    private e.a.a.c.a_2 disposables = new e.a.a.c.a_2();

    private h_2 scheduler;

    private boolean started;

    private boolean busy;

    public TaskQueueImpl(DatabaseDAO databaseDAO) {
        this.taskDao = databaseDAO.getTaskDao();
        this.scheduler = e.a.a.i.a_2.d();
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
    public i_2<Boolean> enqueue(String label, long timestamp, String UUID, long byteCount) {
        Log.d("TaskServiceImpl",
                TextHelper.formatUs("ADD TASK: CLASS - %s, ID - %d, UUID - %s", label, timestamp, UUID));

        // The insert is skipped when a waiting task with the same label, timestamp and UUID
        // exists.
        return taskDao.searchSpeakers(label, timestamp, UUID, TaskState.Wait.code)
                .l(x -> enqueueIfEmpty(label, timestamp, UUID, byteCount, x));
    }

    @Override
    public void start() {
        if (started) {
            return;
        }

        Log.d("TaskServiceImpl", "--------START TASKS------");

        started = true;
        // Tasks left Drained by an interrupted run go back to Wait before scheduling. scheduleNext
        // picks only Wait tasks.
        disposables.b(drainTasks().t(this::onTasksStopped));
    }

    @Override
    public i_2<Boolean> enqueueNow(String label, long timestamp, String UUID) {
        return enqueue(label, timestamp, UUID, 0L);
    }

    @Override
    public void stop() {
        if (!started) {
            return;
        }

        // processTask checks started, so no new task begins after stop.
        started = false;
        disposables.d();

        Log.d("TaskServiceImpl", "--------STOP TASKS------");
    }

    private void resetDrainedTasks(j_2<Boolean> emitter) {
        taskDao.updateStatus(TaskState.Drained.code, TaskState.Wait.code);
        emitter.a(true);
    }

    private void insertTask(String label, long timestamp, String UUID, long byteCount,
                            j_2<Boolean> emitter) {
        taskDao.insert(new TaggedEntry(
                label, timestamp, UUID, byteCount, TaskState.Wait.code, ""));
        emitter.a(true);
    }

    private void saveTask(TaggedEntry taggedEntry,
                          j_2<TaggedEntry> emitter) {
        taskDao.update(taggedEntry);
        emitter.a(taggedEntry);
    }

    private m<Long> applyHandlerResult(TaggedEntry task,
                                       TaskResult taskResult) {
        return applyResult(taskResult, task);
    }

    private m<Long> resumeTask(TaggedEntry task,
                               TaggedEntry taggedEntry) {
        return runTask(task);
    }

    private i_2<Boolean> enqueueTask(String label, long timestamp, String UUID, long byteCount) {
        // scheduleNext runs after each insert, so a new task is picked up without waiting for
        // another trigger.
        return i_2.c(x -> insertTask(label, timestamp, UUID, byteCount, x))
                .h(this::onStateUpdated)
                .n(x -> true)
                .w(scheduler)
                .o(scheduler);
    }

    private i_2<TaggedEntry> updateTaskState(TaggedEntry task, TaskState targetState, String message) {
        // The count field holds the state code.
        task.count = targetState.code;
        task.note = message;
        return i_2.c(x -> saveTask(task, x)).w(scheduler).o(scheduler);
    }

    private i_2<Long> delay(long delay) {
        // -1 waits zero seconds but is emitted unchanged, so onNextTask still sees -1 and stops.
        // Retry emits 5 and the next task waits 5 seconds.
        return i_2.m(Boolean.TRUE).d(delay == -1 ? 0 : delay , TimeUnit.SECONDS).o(scheduler).n(x -> delay);
    }

    private i_2<Long> runTask(TaggedEntry task) {
        // A task with no registered handler returns to Wait with a 5 second delay, and is retried
        // until a handler is registered.
        if (handlers.get(task.label) != null){
            return handlers.get(task.label).handle(task.timestamp, task.source, task.sizeBytes)
                    .l(result -> applyHandlerResult(task, result));
        } else{
            return updateTaskState(task, TaskState.Wait, "").n(x -> 5L);
        }
    }

    private void onTasksStopped(Boolean unused) {
        busy = false;
        scheduleNext();
    }

    private void onStateUpdated(Object x) {
        scheduleNext();
    }

    private m<Boolean> enqueueIfEmpty(String label, long timestamp, String UUID, long byteCount,
                                      List<TaggedEntry> x) {
        return x.isEmpty() ? enqueueTask(label, timestamp, UUID, byteCount) : i_2.m(true);
    }

    private m<Long> processTask(TaggedEntry taskEntity) {
        // -1 tells onNextTask that nothing ran, which ends the loop.
        if (started && !busy){

            Log.d("TaskServiceImpl",
                    TextHelper.formatUs("PROCESS TASK: CLASS - %s, ID - %d, UUID - %s",
                            taskEntity.label, taskEntity.timestamp, taskEntity.source));

            busy = true;

            // The task is marked Drained before its handler runs. A stop mid-run leaves it Drained
            // until the next start resets it.
            return updateTaskState(taskEntity, TaskState.Drained, "")
                    .l(x -> resumeTask(taskEntity, x))
                    .l(this::delay);

        } else{
            return i_2.m(-1L);
        }
    }

    private i_2<Long> applyResult(TaskResult taskResult,
                                  TaggedEntry task) {
        switch (taskResult.outcome){
            case None:
                return updateTaskState(task, TaskState.Done, "").n(x-> 0L);
            case Retry:
                return updateTaskState(task, TaskState.Wait, "").n(x-> 5L);
            case Critical:
                return updateTaskState(task, TaskState.Error, taskResult.message).n(x-> 0L);
            case Conflict:
                return updateTaskState(task, TaskState.ErrorConflict, taskResult.message).n(x-> 0L);
            default:
                return i_2.m(0L);
        }
    }

    private i_2<Boolean> drainTasks() {
        return i_2.c(this::resetDrainedTasks).w(scheduler);
    }

    private void scheduleNext() {
        Log.d("TaskServiceImpl", "--------NEXT TASK------");

        disposables.b(
                taskDao.findByManufacturer(TaskState.Wait.code)
                        .l(this::takeNext)
                        .w(scheduler)
                        .o(scheduler)
                        .t(this::onNextTask)
        );
    }

    /**
     * The first waiting row is taken. Its order comes from findByManufacturer.
     */
    private m<Long> takeNext(List<TaggedEntry> list) {
        if (list.isEmpty()){
            return i_2.m(-1L);
        } else{
            TaggedEntry entity = list.get(0);
            return processTask(entity);
        }
    }

    private void onNextTask(Long delay) {
        // busy is cleared only when a task ran. -1 ends the loop until an enqueue or start
        // schedules again.
        if (delay != -1){
            busy = false;
            scheduleNext();
        } else{
            Log.d("TaskServiceImpl","--------NO MORE TASK------");
        }
    }

}
