/*
 * Shared error handling for sync task handlers. It turns an HTTP error response into a TaskQueue
 * result and lets a subclass record the error status on the entity by overriding reportError. The
 * default reportError only emits true.
 */
package app.sync.retry;

import android.util.Log;

import app.model2.SyncStatus;
import app.model.BaseEntity;
import app.billing.TaskQueue;
import app.util.ApiResponse;

import com.ralderia.classes.TextHelper;
import io.reactivex.rxjava3.core.Single;


public abstract class HttpResponseHandler implements TaskQueue.TaskHandler {

    /**
     * Codes 500 and above, and any code below 400, give Retry with no report. 409 reports
     * ErrorConflict and gives Conflict. Any other code from 400 to 499, for example 404, reports
     * Error and gives Critical. Both reported cases carry the response message into the result.
     */
    Single<TaskQueue.TaskResult> handleHttpError(BaseEntity baseEntity, final ApiResponse apiResponse) {
        Log.d("LOG_TAG", TextHelper.formatUs("HTTP CODE - %d", Integer.valueOf(apiResponse.getCode())));
        if (apiResponse.getCode() >= 500) {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.Retry));
        }
        if (apiResponse.getCode() == 409) {
            return reportError(baseEntity, SyncStatus.ErrorConflict, apiResponse.getMessage())
                    .map(bool -> new TaskQueue.TaskResult(TaskQueue.TaskOutcome.Conflict, apiResponse.getMessage()));
        } else if (apiResponse.getCode() >= 400) {
            return reportError(baseEntity, SyncStatus.Error, apiResponse.getMessage())
                    .map(bool -> new TaskQueue.TaskResult(TaskQueue.TaskOutcome.Critical, apiResponse.getMessage()));
        } else {
            return Single.just(new TaskQueue.TaskResult(TaskQueue.TaskOutcome.Retry));
        }
    }

    /**
     * Emits true and has no side effects; subclasses override it to store the status on their
     * record.
     */
    Single<Boolean> reportError(BaseEntity baseEntity, SyncStatus syncStatus, String str) {
        return Single.just(true);
    }
}
