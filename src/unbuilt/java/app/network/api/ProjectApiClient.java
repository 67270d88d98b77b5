package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.TextHelper;

import e.a.a.b.i_2;
import e.a.a.b.j_2;

import j.r;
import j.s;

import java.util.List;
import java.util.Map;

/**
 * Getter names do not match the ProjectApi endpoints they reach. The request method under each
 * getter shows the real call.
 */
public class ProjectApiClient extends UnauthorizedHandler {
    public ProjectApiClient(s retrofit) {
        super(retrofit);
    }

    /**
     * Reaches createProject with values unchanged.
     */
    public i_2<Map<String, Object>> getSearch(Map<String, Object> values) {
        return i_2.c(e -> fetchSearch(values, e));
    }

    /**
     * Reaches chooseProject with the project id.
     */
    public i_2<Map<String, Object>> getCount(long project) {
        return i_2.c(e -> fetchCount(project, e));
    }

    /**
     * Reaches deleteProject with id.
     */
    public i_2<Map<String, Object>> getArchive(long id) {
        return i_2.c(e -> fetchArchive(id, e));
    }

    public i_2<Map<String, Object>> getUpdate(long project, Map<String, Object> values) {
        return i_2.c(e -> fetchUpdate(project, values, e));
    }

    /**
     * For deleted and share, -1 means leave the key out, while 0 and every other value are sent. A
     * user of 0 leaves out speakerId, and null ids leave out expand.
     */
    public i_2<List<Map<String, Object>>> getFiltered(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit) {
        return i_2.c(e -> fetchFiltered(user, deleted, share, ids, sort, order, base, limit, e));
    }

    /**
     * Reaches getProject, a read, with data as the project id.
     */
    public i_2<Map<String, Object>> getRemove(long data) {
        return i_2.c(e -> fetchRemove(data, e));
    }

    /**
     * Reaches getOfflineProject with the project id.
     */
    public i_2<Map<String, Object>> getShared(long project) {
        return i_2.c(e -> fetchShared(project, e));
    }

    /**
     * rate is the project id and value the rating, so getRate(12, 4) sends {projectId: 12, rate:
     * 4}.
     */
    public i_2<Map<String, Object>> getRate(long rate, long value) {
        return i_2.c(e -> fetchRate(rate, value, e));
    }

    /**
     * share is the project id in the path, user goes under "shared" and descr under "descr".
     */
    public i_2<Map<String, Object>> getSharing(long share, long user, String descr) {
        return i_2.c(e -> fetchSharing(share, user, descr, e));
    }

    /**
     * Reaches addOfflineProjects with setting unchanged.
     */
    public i_2<Map<String, Object>> getQuery(Map<String, Object> setting) {
        return i_2.c(e -> fetchQuery(setting, e));
    }

    public i_2<List<Map<String, Object>>> getPageBySpeaker(long user, long page, long limit) {
        return i_2.c(e -> fetchPageBySpeaker(user, page, limit, e));
    }

    /**
     * Reaches getOfflineProjectsStat, unlike getPageBySpeaker, which reaches getOfflineProjects
     * with an extra flag.
     */
    public i_2<List<Map<String, Object>>> getPage(long user, long offset, long limit) {
        return i_2.c(e -> fetchPage(user, offset, limit, e));
    }

    /**
     * Reaches markProjectViewed with id.
     */
    public i_2<Map<String, Object>> getById(long id) {
        return i_2.c(e -> fetchById(id, e));
    }

    private void requestProjectById(long id, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.markProjectViewed(id).O(new ResponseHandler<>(rep));
    }

    private void fetchSearch(Map values, j_2 events) {
        requestSearch(values, (c, r) -> handleSearchResult(events, c, r));
    }

    private void requestSearch(Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.createProject(values).O(new ResponseHandler<>(rep));
    }

    private void fetchCount(long project, j_2 events) {
        requestCountById(project, (c, r) -> handleCountResult(events, c, r));
    }

    private void requestCountById(long project, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.chooseProject(project).O(new ResponseHandler<>(rep));
    }

    private void fetchArchive(long id, j_2 events) {
        requestArchiveById(id, (c, r) -> handleArchiveResult(events, c, r));
    }

    private void requestArchiveById(long id, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.deleteProject(id).O(new ResponseHandler<>(rep));
    }

    private void fetchUpdate(long project, Map map, j_2 events) {
        requestUpdateById(project, map, (c, r) -> handleUpdateResult(events, c, r));
    }

    private void requestUpdateById(long id, Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.updateProject(id, values).O(new ResponseHandler<>(rep));
    }

    private void fetchFiltered(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit, j_2 events) {
        requestFilteredList(user, deleted, share, ids, sort, order, base, limit, (c, r) -> handleFilteredResult(events, c, r));
    }

    private void requestFilteredList(long user, int deleted, int share, List<String> ids, String sort, String order, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        // The four base keys are always sent, and the optional keys below are added after them.
        Map<String, Object> values = MapBuilder.mapOf("sort", sort, "order", order, "offset", base, "limit", limit);
        // Since 0 stands for no speaker, speakerId 0 can never be requested this way.
        if (user != 0) {
            values.put("speakerId", user);
        }
        // Only -1 omits "my", so deleted 0 is still sent as my=0.
        if (deleted != -1) {
            values.put("my", deleted);
        }
        // put shared data
        if (share != -1) {
            values.put("shared", share);
        }
        // put expand data
        if (ids != null) {
            // The ids are joined with commas inside brackets, so ["3","7"] gives "[3,7]". An empty
            // but non-null list still adds the key.
            values.put("expand", TextHelper.formatUs("[%s]", TextHelper.joinObjects(",", ids)));
        }
        // request project limited list
        ProjectApi api = session.b(ProjectApi.class);
        api.getProjects(values).O(new ResponseHandler<>(rep));
    }

    private void fetchRemove(long data, j_2 events) {
        requestRemoveById(data, (c, r) -> handleRemoveResult(events, c, r));
    }

    private void requestRemoveById(long data, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.getProject(data).O(new ResponseHandler<>(rep));
    }

    private void fetchShared(long project, j_2 events) {
        requestSharedById(project, (c, r) -> handleSharedResult(events, c, r));
    }

    private void requestSharedById(long project, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.getOfflineProject(project).O(new ResponseHandler<>(rep));
    }

    private void fetchRate(long rate, long value, j_2 events) {
        requestProjectRate(rate, value, (c, r) -> handleRateResult(events, c, r));
    }

    private void requestProjectRate(long rate, long value, ResponseCallback<Map<String, Object>> rep) {
        Map<String, Object> map = MapBuilder.genericMapOf("projectId", rate, "rate", value);
        ProjectApi api = session.b(ProjectApi.class);
        api.addProjectRates(map).O(new ResponseHandler<>(rep));
    }

    private void fetchSharing(long share, long user, String descr, j_2 events) {
        requestSharing(share, user, descr, (c, r) -> handleSharingResult(events, c, r));
    }

    private void requestSharing(long share, long user, String descr, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        Map<String, Object> params = MapBuilder.genericMapOf("shared", user, "descr", descr);
        api.shareProject(share, params).O(new ResponseHandler<>(rep));
    }

    private void fetchQuery(Map map, j_2 events) {
        requestQuery(map, (c, r) -> handleQueryResult(events, c, r));
    }

    private void requestQuery(Map<String, Object> values, ResponseCallback<Map<String, Object>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.addOfflineProjects(values).O(new ResponseHandler<>(rep));
    }

    private void fetchPageBySpeaker(long user, long offset, long limit, j_2 events) {
        requestPageBySpeaker(user, offset, limit, (c, r) -> handlePageBySpeakerResult(events, c, r));
    }

    /**
     * User 0 sends (0, 1, base, limit), while user 9 sends (9, 0, base, limit).
     */
    private void requestPageBySpeaker(long user, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        // the flag is set when no user is given
        api.getOfflineProjects(user, user == 0 ? 1 : 0, base, limit).O(new ResponseHandler<>(rep));
    }

    private void fetchPage(long user, long base, long limit, j_2 events) {
        requestPage(user, base, limit, (c, r) -> handlePageResult(events, c, r));
    }

    private void requestPage(long user, long base, long limit, ResponseCallback<List<Map<String, Object>>> rep) {
        ProjectApi api = session.b(ProjectApi.class);
        api.getOfflineProjectsStat(user, base, limit).O(new ResponseHandler<>(rep));
    }

    private void fetchById(long id, j_2 events) {
        requestProjectById(id, (c, r) -> handleByIdResult(events, c, r));
    }

    /**
     * A null response forwards call.a() to events, and any non-null response goes through the
     * inherited handleResponse. Every handler in this class is identical.
     */
    private void handlePageBySpeakerResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleRemoveResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleSearchResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleUpdateResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleArchiveResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleByIdResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleQueryResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleRateResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleSharingResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleCountResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleSharedResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handlePageResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }

    private void handleFilteredResult(j_2 events, r call, ApiResponse response) {
        if (response == null)
            events.a(call.a()); else handleResponse(call, response, events);
    }
}
