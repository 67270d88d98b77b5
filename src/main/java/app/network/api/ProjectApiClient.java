/*
 * Exposes ProjectApi endpoints as RxJava Singles of maps or lists of maps. Each public getter
 * defers to a fetch method when subscribed. The fetch method hands a request method a callback
 * bound to the emitter, and the request method builds any parameter map, creates the API proxy
 * from the inherited session and enqueues the call inside an ErrorResponseHandler. The callback's
 * handler then emits the body or defers to the inherited handleResponse. Each subscription
 * therefore sends its own request, and the class holds no state of its own.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.TextHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;
import java.util.Map;

public class ProjectApiClient extends UnauthorizedHandler {
    public ProjectApiClient(Retrofit retrofit) {
        super(retrofit);
    }

    /**
     * The values map is sent to createProject untouched, via fetchSearch and requestSearch.
     */
    public Single<Map<String, Object>> getSearch(Map<String, Object> values) {
        return Single.create(e -> fetchSearch(values, e));
    }

    /**
     * Routes the project id to chooseProject; handleCountResult settles the Single.
     */
    public Single<Map<String, Object>> getCount(long project) {
        return Single.create(e -> fetchCount(project, e));
    }

    /**
     * Routes the id to deleteProject.
     */
    public Single<Map<String, Object>> getArchive(long id) {
        return Single.create(e -> fetchArchive(id, e));
    }

    /**
     * Sends project and values together to updateProject; values is passed through here without
     * changes.
     */
    public Single<Map<String, Object>> getUpdate(long project, Map<String, Object> values) {
        return Single.create(e -> fetchUpdate(project, values, e));
    }

    /**
     * user, deleted, share and ids act as optional filters with sentinel values;
     * requestFilteredList shows which keys each one adds.
     */
    public Single<List<Map<String, Object>>> getFiltered(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit) {
        return Single.create(e -> fetchFiltered(user, deleted, share, ids, sort, order, base, limit, e));
    }

    /**
     * Routes data to getProject.
     */
    public Single<Map<String, Object>> getRemove(long data) {
        return Single.create(e -> fetchRemove(data, e));
    }

    /**
     * Routes project to getOfflineProject.
     */
    public Single<Map<String, Object>> getShared(long project) {
        return Single.create(e -> fetchShared(project, e));
    }

    /**
     * rate becomes the projectId key and value becomes the rate key in the posted map.
     */
    public Single<Map<String, Object>> getRate(long rate, long value) {
        return Single.create(e -> fetchRate(rate, value, e));
    }

    /**
     * share is the project id passed to shareProject, while user and descr go into its body map.
     */
    public Single<Map<String, Object>> getSharing(long share, long user, String descr) {
        return Single.create(e -> fetchSharing(share, user, descr, e));
    }

    /**
     * setting is forwarded to addOfflineProjects unchanged.
     */
    public Single<Map<String, Object>> getQuery(Map<String, Object> setting) {
        return Single.create(e -> fetchQuery(setting, e));
    }

    /**
     * Lists through getOfflineProjects with the user-zero flag; getPage instead uses
     * getOfflineProjectsStat with no flag.
     */
    public Single<List<Map<String, Object>>> getPageBySpeaker(long user, long page, long limit) {
        return Single.create(e -> fetchPageBySpeaker(user, page, limit, e));
    }

    /**
     * offset is forwarded as base to getOfflineProjectsStat.
     */
    public Single<List<Map<String, Object>>> getPage(long user, long offset, long limit) {
        return Single.create(e -> fetchPage(user, offset, limit, e));
    }

    /**
     * Routes id to markProjectViewed.
     */
    public Single<Map<String, Object>> getById(long id) {
        return Single.create(e -> fetchById(id, e));
    }

    /**
     * Called only from fetchById.
     */
    private void requestProjectById(long id, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.markProjectViewed(id).enqueue(new ErrorResponseHandler<>(rep));
    }

    /**
     * values arrives as a raw Map and is handed on to the typed request method without a cast;
     * fetchUpdate and fetchQuery do the same.
     */
    private void fetchSearch(Map values, SingleEmitter events) {
        requestSearch(values, (c, r) -> handleSearchResult(events, c, r));
    }

    private void requestSearch(Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.createProject(values).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchCount(long project, SingleEmitter events) {
        requestCountById(project, (c, r) -> handleCountResult(events, c, r));
    }

    private void requestCountById(long project, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.chooseProject(project).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchArchive(long id, SingleEmitter events) {
        requestArchiveById(id, (c, r) -> handleArchiveResult(events, c, r));
    }

    private void requestArchiveById(long id, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.deleteProject(id).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchUpdate(long project, Map map, SingleEmitter events) {
        requestUpdateById(project, map, (c, r) -> handleUpdateResult(events, c, r));
    }

    private void requestUpdateById(long id, Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.updateProject(id, values).enqueue(new ErrorResponseHandler<>(rep));
    }

    /**
     * Parameters pass through in the same order to requestFilteredList; only the emitter binding
     * is added.
     */
    private void fetchFiltered(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit, SingleEmitter events) {
        requestFilteredList(user, deleted, share, ids, sort, order, base, limit, (c, r) -> handleFilteredResult(events, c, r));
    }

    private void requestFilteredList(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        // Starts from the four keys that are always sent; offset carries base unchanged.
        Map<String, Object> values = MapBuilder.mapOf("sort", sort, "order", order, "offset", base, "limit", limit);
        // Each optional key uses a sentinel: user 0 skips speakerId, deleted -1 skips my, share -1
        // skips shared, and null ids skips expand. Example: user 7, deleted 1, share -1 and ids
        // null sends sort, order, offset, limit, speakerId 7 and my 1.
        if (user != 0) {
            values.put("speakerId", user);
        }
        // deleted is sent under the my key, so 0 and 1 both reach the server; only -1 leaves it
        // out.
        if (deleted != -1) {
            values.put("my", deleted);
        }
        // put shared data
        if (share != -1) {
            values.put("shared", share);
        }
        // put expand data
        if (ids != null) {
            // The ids are joined with a comma separator and wrapped by the "[%s]" pattern, so
            // expand arrives as one bracketed string. An empty list still adds expand, since only
            // null is checked.
            values.put("expand", TextHelper.formatUs("[%s]", TextHelper.joinObjects(",", ids)));
        }
        // request project limited list
        ProjectApi api = session.create(ProjectApi.class);
        // All optional filters travel in the one map passed to getProjects.
        api.getProjects(values).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchRemove(long data, SingleEmitter events) {
        requestRemoveById(data, (c, r) -> handleRemoveResult(events, c, r));
    }

    private void requestRemoveById(long data, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        // data is the only argument to getProject.
        api.getProject(data).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchShared(long project, SingleEmitter events) {
        requestSharedById(project, (c, r) -> handleSharedResult(events, c, r));
    }

    private void requestSharedById(long project, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.getOfflineProject(project).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchRate(long rate, long value, SingleEmitter events) {
        requestProjectRate(rate, value, (c, r) -> handleRateResult(events, c, r));
    }

    private void requestProjectRate(long rate, long value, ResponseCallback<Map<String, Object>> rep) {
        // Example: getRate(12, 4) posts projectId 12 and rate 4.
        Map<String, Object> map = MapBuilder.genericMapOf("projectId", rate, "rate", value);
        ProjectApi api = session.create(ProjectApi.class);
        api.addProjectRates(map).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchSharing(long share, long user, String descr, SingleEmitter events) {
        requestSharing(share, user, descr, (c, r) -> handleSharingResult(events, c, r));
    }

    private void requestSharing(long share, long user, String descr, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        // Example: getSharing(5, 9, "note") calls shareProject with 5 and a body of shared 9 and
        // descr note.
        Map<String, Object> params = MapBuilder.genericMapOf("shared", user, "descr", descr);
        api.shareProject(share, params).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchQuery(Map map, SingleEmitter events) {
        requestQuery(map, (c, r) -> handleQueryResult(events, c, r));
    }

    private void requestQuery(Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        api.addOfflineProjects(values).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchPageBySpeaker(long user, long offset, long limit, SingleEmitter events) {
        requestPageBySpeaker(user, offset, limit, (c, r) -> handlePageBySpeakerResult(events, c, r));
    }

    private void requestPageBySpeaker(long user, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        // Worked case: user 0 requests getOfflineProjects(0, 1, base, limit), while user 3
        // requests (3, 0, base, limit).
        ProjectApi api = session.create(ProjectApi.class);
        // the flag is set when no user is given
        api.getOfflineProjects(user, user == 0 ? 1 : 0, base, limit).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchPage(long user, long base, long limit, SingleEmitter events) {
        requestPage(user, base, limit, (c, r) -> handlePageResult(events, c, r));
    }

    private void requestPage(long user, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        ProjectApi api = session.create(ProjectApi.class);
        // Stat variant: user, base and limit pass straight through with no flag.
        api.getOfflineProjectsStat(user, base, limit).enqueue(new ErrorResponseHandler<>(rep));
    }

    private void fetchById(long id, SingleEmitter events) {
        requestProjectById(id, (c, r) -> handleByIdResult(events, c, r));
    }

    /**
     * A null response forwards call.body() to events, and any non-null response goes through the
     * inherited handleResponse. Every handler in this class is identical.
     */
    private void handlePageBySpeakerResult(SingleEmitter events, Response call, ApiResponse response) {
        // A Single accepts only its first terminal signal, so each handler settles a subscription
        // once; under RxJava 3 a null body given to onSuccess becomes an error signal instead.
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleRemoveResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleSearchResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleUpdateResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleArchiveResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleByIdResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleQueryResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleRateResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleSharingResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleCountResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleSharedResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handlePageResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }

    private void handleFilteredResult(SingleEmitter events, Response call, ApiResponse response) {
        if (response == null)
            events.onSuccess(call.body()); else handleResponse(call, response, events);
    }
}
