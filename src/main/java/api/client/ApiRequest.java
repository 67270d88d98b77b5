/*
 * Holds the parts of one API call: path, query, headers, parameters, the expected result class, a
 * callback and an optional body. All of them sit in public mutable fields.
 */
package api.client;

import java.util.Map;

public class ApiRequest {
    /**
     * The six-argument constructor keeps this default and leaves body null; the eight-argument
     * constructor sets both from its arguments.
     */
    public RequestType requestType = RequestType.AERequestTypeData;

    public String path;
    public String query;
    public Map<String, String> headers;
    public Map<String, Object> params;
    public Class resultType;
    public ResponseCallback callback;
    public String body;

    public ApiRequest(String path, String query, Map<String, String> headers, Map<String, Object> params, Class resultType, ResponseCallback callback) {
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.params = params;
        this.resultType = resultType;
        this.callback = callback;
    }

    public ApiRequest(RequestType requestType, String path, String query, Map<String, String> headers, Map<String, Object> params, Class resultType, ResponseCallback callback, String body) {
        this.requestType = requestType;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.params = params;
        this.resultType = resultType;
        this.callback = callback;
        this.body = body;
    }
}
