/*
 * Task handler that runs a non-forced sync through SyncController and turns the outcome into a
 * TaskQueue result. Success becomes an empty map and then None. A failure becomes a map holding
 * the API response under ___error, which goes through the shared HTTP error handling.
 */
package app.sync.retry;

import app.model.BaseEntity;
import app.billing.SyncController;
import app.billing.TaskQueue;
import app.util.ApiException;
import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;


import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class RecordFetchHandler extends HttpResponseHandler {
    private SyncController store;

    public RecordFetchHandler(SyncController syncController) {
        this.store = syncController;
    }

    private SingleSource onRecordsLoaded(Map map) {
        if (map.get("___error") != null) {
            // A new empty BaseEntity is passed because no record is involved here; this class
            // keeps the default reportError.
            return handleHttpError(new BaseEntity(), (ApiResponse) map.get("___error"));
        }
        return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
    }

    @Override // app.billing.TaskQueue.TaskHandler
    public Single<TaskQueue.TaskResult> handle(long j, String str, long j2) {
        // The onErrorReturn step expects every error to be an ApiException and casts it to one to
        // read its response.
        return this.store.sync(false)
                .map(bool -> new HashMap<>())
                .map(MapPassthrough.INSTANCE)
                .onErrorReturn(throwable -> MapBuilder.mapOf("___error", ((ApiException) throwable).getResponse()))
                .flatMap(map -> onRecordsLoaded((Map) map));
    }
}
