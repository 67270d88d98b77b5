/*
 * Task handler for SpeakerParams records. It loads the record, then uses a SyncMode code either to
 * fetch the record by id or to send it as a query, and writes the server's answer back through
 * SyncSource. Control runs from handle to handleFetch to fetchBySyncMode. That method branches to
 * getShared with onGetResult, or to getQuery with onCreateResult. Failed calls become a map with
 * the ApiResponse under ___error and are routed to handleHttpError, whose reports are saved
 * through saveSync.
 */
package app.sync.retry;

import app.model2.SyncStatus;
import app.model.BaseEntity;
import app.model.SpeakerParams;
import app.network.api.ProjectApiClient;
import app.billing.TaskQueue;
import app.util.ApiException;
import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.OptionalValue;


import java.util.Map;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class SyncRequestHandler extends HttpResponseHandler {
    SyncSource syncSource;
    ProjectApiClient syncRemote;

    public interface SyncSource {
        Single<Boolean> fetchSingle(SpeakerParams speakerParams);

        Single<OptionalValue<SpeakerParams>> fetchList(long j, String str);

        Single<Boolean> saveSync(SpeakerParams speakerParams, SyncStatus syncStatus, String str);

        Single<Boolean> updateSync(long j, String str, SpeakerParams speakerParams);
    }

    public SyncRequestHandler(SyncSource syncSource2, ProjectApiClient cache) {
        this.syncSource = syncSource2;
        this.syncRemote = cache;
    }

    /**
     * Passes the server copy to fetchSingle and gives None whatever Boolean comes back.
     */
    private Single<TaskQueue.TaskResult> loadLocal(SpeakerParams speakerParams) {
        return this.syncSource.fetchSingle(speakerParams)
                .map(bool -> new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
    }

    private Single<TaskQueue.TaskResult> fetchBySyncMode(final SpeakerParams speakerParams, long j) {
        // Only a record with a negative recordId and deletedFlag 1 bypasses the server and gets
        // None. A negative id with any other flag is still sent.
        if (speakerParams.recordId >= 0 || speakerParams.deletedFlag != 1) {
            SyncMode fromValue = SyncMode.fromValue(j);
            switch (fromValue) {
                case Get:
                    // Get asks for the record by id alone. The answer is handed to fetchSingle
                    // through onGetResult, not to updateSync.
                    return this.syncRemote.getShared(speakerParams.recordId)
                            .onErrorReturn(throwable -> MapBuilder.mapOf("___error", ((ApiException) throwable).getResponse()))
                            .flatMap(response -> onGetResult(speakerParams, response));
                case CreateNew:
                case ForceUpdate:
                case None:
                    // The other three modes send the full record map. CreateNew adds createNew=1
                    // and ForceUpdate adds forceUpdate=1, while None adds nothing. For example,
                    // code 2 gives ForceUpdate, so the query gains forceUpdate=1.
                    Map<String, Object> map = speakerParams.toMap();
                    switch (fromValue) {
                        case CreateNew:
                            map.put("createNew", 1);
                            break;
                        case ForceUpdate:
                            map.put("forceUpdate", 1);
                            break;
                    }
                    return this.syncRemote.getQuery(map)
                            .onErrorReturn(throwable -> MapBuilder.mapOf("___error", ((ApiException) throwable).getResponse()))
                            .flatMap(response -> onCreateResult(speakerParams, response));
                default:
                    return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
            }
        } else {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
        }
    }

    private Single<TaskQueue.TaskResult> pushLocal(SpeakerParams speakerParams, SpeakerParams speakerParams2) {
        // The server copy is passed to updateSync keyed by the local record's recordId and uuid.
        return this.syncSource.updateSync(speakerParams.recordId, speakerParams.uuid, speakerParams2)
                .map(bool -> new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
    }

    private SingleSource handleFetch(long j, OptionalValue<SpeakerParams> optionalValue) {
        // No local record for the task's id and name means nothing to sync, so the result is None.
        if (!optionalValue.hasValue()) {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.None));
        }
        return fetchBySyncMode(optionalValue.getValue(), j);
    }

    private SingleSource onCreateResult(SpeakerParams speakerParams, Map map) {
        if (map.get("___error") != null) {
            // An error map goes to the shared HTTP handling with the local record, so any report
            // is saved on that record.
            return handleHttpError(speakerParams, (ApiResponse) map.get("___error"));
        }
        // On success the server map becomes a new SpeakerParams that pushLocal writes back.
        return pushLocal(speakerParams, new SpeakerParams(new MapReader(map)));
    }

    private SingleSource onGetResult(SpeakerParams speakerParams, Map map) {
        if (map.get("___error") != null) {
            // Same error routing as onCreateResult, but a successful answer goes to loadLocal
            // instead of pushLocal.
            return handleHttpError(speakerParams, (ApiResponse) map.get("___error"));
        }
        return loadLocal(new SpeakerParams(new MapReader(map)));
    }

    @Override // app.billing.TaskQueue.TaskHandler
    public Single<TaskQueue.TaskResult> handle(long j, String str, long j2) {
        // The first two task arguments locate the local record; the third carries the SyncMode
        // code that fetchBySyncMode decodes.
        return this.syncSource.fetchList(j, str).flatMap(optionalValue -> handleFetch(j2, optionalValue));
    }

    @Override // app.sync.retry.HttpResponseHandler
    Single<Boolean> reportError(BaseEntity baseEntity, SyncStatus syncStatus, String str) {
        // The cast holds because handleHttpError is only called from this class with the
        // SpeakerParams being processed.
        return this.syncSource.saveSync((SpeakerParams) baseEntity, syncStatus, str);
    }
}
