/*
 * Task handler that loads a SyncRecord from RemoteSource, asks ItemApiClient for the server copy
 * using the record's map as a filter, and stores the answer back. Control runs from handle to
 * resolveRecord, then loadFromCache, then handleResponse. From there a success goes to saveRemote
 * and an error goes to handleHttpError. Errors are reported by RemoteSource.sendRecord through the
 * overridden reportError.
 */
package app.sync.retry;

import app.model2.SyncStatus;
import app.model.BaseEntity;
import app.model.SyncRecord;
import app.network.api.ItemApiClient;
import app.billing.TaskQueue;
import app.util.ApiException;
import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;


import java.util.Map;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class RemoteRequestHandler extends HttpResponseHandler {
    ItemApiClient cache;
    RemoteSource remote;

    public RemoteRequestHandler(RemoteSource remoteSource, ItemApiClient itemCache) {
        this.remote = remoteSource;
        this.cache = itemCache;
    }

    private Single<TaskQueue.TaskResult> loadFromCache(SyncRecord syncRecord) {
        // A record with a negative id and deleted flag 1 is skipped with None. For example, id -3
        // with deleted 1 sends no request, but id -3 with deleted 0 is still queried.
        if (syncRecord.id < 0 && syncRecord.deleted == 1) {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
        }
        // A failed request is turned into a map holding the response under "___error"
        return this.cache.getByFilter(syncRecord.toMap())
                .onErrorReturn(throwable -> MapBuilder.mapOf("___error", ((ApiException) throwable).getResponse()))
                .flatMap(map -> handleResponse(syncRecord, map));
    }

    private Single<TaskQueue.TaskResult> saveRemote(SyncRecord syncRecord, SyncRecord syncRecord2) {
        return this.remote.storeRecord(syncRecord.id, syncRecord.uuid, syncRecord2)
                .map(bool -> new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
    }

    private SingleSource resolveRecord(OptionalValue<SyncRecord> optionalValue) {
        // An empty optional means no local record matched the task, so there is nothing to do and
        // the result is None.
        if (!optionalValue.hasValue()) {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
        }
        SyncRecord value = optionalValue.getValue();
        return loadFromCache(value);
    }

    private SingleSource handleResponse(SyncRecord syncRecord, Map map) {
        if (map.get("___error") != null) {
            return handleHttpError(syncRecord, (ApiResponse) map.get("___error"));
        }
        // The server map is read into a new SyncRecord, which is stored under the local record's
        // id and uuid.
        return saveRemote(syncRecord, new SyncRecord(new MapReader(map)));
    }

    @Override // app.billing.TaskQueue.TaskHandler
    public Single<TaskQueue.TaskResult> handle(long j, String str, long j2) {
        // Only the first two task arguments are used to find the record; the third is ignored
        // here.
        return this.remote.fetchRecord(j, str).flatMap(optionalValue -> resolveRecord(optionalValue));
    }

    @Override // app.sync.retry.HttpResponseHandler
    Single<Boolean> reportError(BaseEntity baseEntity, SyncStatus syncStatus, String str) {
        // The cast holds because handleHttpError is only called from this class with the
        // SyncRecord being processed.
        return this.remote.sendRecord((SyncRecord) baseEntity, syncStatus, str);
    }

    public interface RemoteSource {
        Single<Boolean> sendRecord(SyncRecord syncRecord, SyncStatus syncStatus, String str);

        Single<OptionalValue<SyncRecord>> fetchRecord(long j, String str);

        Single<Boolean> storeRecord(long j, String str, SyncRecord syncRecord);
    }
}
