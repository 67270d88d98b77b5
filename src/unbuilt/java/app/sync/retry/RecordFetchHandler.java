package app.sync.retry;

import app.model.BaseEntity;
import app.billing.SyncController;
import app.billing.TaskQueue;
import app.util.ApiException;
import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;

import e.a.a.b.i_2;
import e.a.a.b.m;

import java.util.HashMap;
import java.util.Map;

/**
 * Task handler that runs a full SyncController sync and maps any HTTP failure to an outcome.
 */
public class RecordFetchHandler extends HttpResponseHandler {
    private SyncController store;

    public RecordFetchHandler(SyncController syncController) {
        this.store = syncController;
    }

    private m onRecordsLoaded(Map map) {
        if (map.get("___error") != null) {
            // No record is involved, so a new BaseEntity is passed. The inherited reportError
            // ignores it.
            return handleHttpError(new BaseEntity(), (ApiResponse) map.get("___error"));
        }
        return i_2.m(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
    }

    @Override // app.billing.TaskQueue.TaskHandler
    public i_2<TaskQueue.TaskResult> handle(long j, String str, long j2) {
        // The task arguments are not used. A successful sync always ends with outcome None. A
        // failed one becomes an "___error" map, as in the other handlers.
        return this.store.sync(false)
                .n(bool -> new HashMap<>())
                .n(MapPassthrough.INSTANCE)
                .q(throwable -> MapBuilder.mapOf("___error", ((ApiException) throwable).getResponse()))
                .l(map -> onRecordsLoaded((Map) map));
    }
}
