/*
 * Sends calls to a REST server on an AsyncTask worker thread and hands each result back on the UI
 * thread. The public API methods build a parameter map and pass it to sendRequest, postFile or
 * executeDownload. Those add headers, form the URL as baseUrl + "/api/" + version + "/" + path,
 * and call execute. doInBackground then routes the ApiRequest to a multipart upload, a form or
 * query-string data call, or a file download. Data and upload responses are parsed by Jackson into
 * maps or lists, and failures become ApiError types with status 0. onPostExecute dispatches the
 * ApiResponse, which carries the caller's ResponseCallback.
 */
package api.client;

import android.bluetooth.BluetoothAdapter;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import app.model2.ManufacturerEdit;
import app.model2.SpeakerReview;
import app.model2.Driver;
import app.model2.Speaker;

import com.ralderia.app.App;
import com.ralderia.classes.MapBuilder;
import com.ralderia.classes.TextHelper;

import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * AsyncTask lets execute run only once per instance, so one RestTask carries exactly one request,
 * and each API method below needs a fresh RestTask.
 */
public class RestTask extends AsyncTask<ApiRequest, Integer, ApiResponse> {

    /**
     * baseUrl is the prefix of every URL built by the wrappers. With a baseUrl B, path "users" and
     * version "v1", the URL is B/api/v1/users, so B should not end with a slash or the path gets a
     * double slash.
     */
    private String baseUrl;

    public RestTask(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Runs on the worker thread and reads only params[0]. An unknown request type leaves response
     * null. A cancelled transfer also returns null, so in both cases nothing is dispatched.
     */
    @Override
    protected ApiResponse doInBackground(ApiRequest ... params) {

        ApiResponse response = null;
        ApiRequest request = params[0];

        switch (request.requestType) {
            case AERequestTypePostFile:
                response = executeMultipart(request);
                break;
            case AERequestTypeData:
                response = executeDataRequest(request);
                break;
            case AERequestTypeGetFile:
                response = executeFileDownload(request);
                break;
            default:
                break;

        }


        return response;
    }

    /**
     * метод для отправки файла на сервер
     */
    private ApiResponse executeMultipart(ApiRequest request) {
        // conn stays null until openConnection succeeds, so the outer finally disconnects only a
        // connection that was actually opened.
        HttpURLConnection conn = null;
        try {
            String fullUrl = request.path;
            URL url = new URL(fullUrl);

            Log.d("RESTController", "New Connection to " + fullUrl);

            // attachmentName is the form field the file is sent under. boundary must equal the
            // literal in the Content-Type header below, and rn and lineEnd are both CRLF as
            // multipart framing requires.
            String attachmentName = "file";
            String boundary = "RALDERIA_DATA_BOUNDARY";
            String rn = "\r\n";
            String lineEnd = "\r\n";
            String twoHyphens = "--";

            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            // request.query holds the HTTP method, not a query string; postFile always sets it to
            // "POST".
            conn.setRequestMethod(request.query);
            // Timeouts are in milliseconds: 10 s to connect and 15 s per read. Exceeding either
            // throws SocketTimeoutException, which is reported as HttpErrorTimeOut.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);

            // This boundary has to match the boundary variable used in the body; if one changes
            // without the other, the server cannot split the parts.
            String   boundaryMsg  = "multipart/form-data; boundary=RALDERIA_DATA_BOUNDARY";
            conn.setRequestProperty("Content-Type", boundaryMsg);

            // Caller headers are set after Content-Type, and setRequestProperty replaces a value
            // of the same name, so a caller's Content-Type would override the multipart one.
            if (request.headers != null) {
                String[] headers = request.headers.keySet().toArray(new String[request.headers.size()]);
                for (int i = 0; i < headers.length; i++)
                    conn.setRequestProperty(headers[i], request.headers.get(headers[i]));
            }

            // For uploads request.body is the local file path that postFile received. A path that
            // is missing or is not a regular file returns status -1500 with a null body and sends
            // nothing.
            File inputFile = new File(request.body);
            if (!inputFile.isFile() || !inputFile.exists())
                return new ApiResponse((String) null, -1500, request.callback);

            // The file stream is closed in the inner finally together with the buffer stream, even
            // when the copy is cancelled.
            FileInputStream inputStream = new FileInputStream(inputFile);


            // The whole multipart body is assembled in memory before sending, so its exact size is
            // known for Content-Length; the file's size in heap is needed for this.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream outputStream = new DataOutputStream(bos);

            try {

                // Each extra field becomes its own part: a boundary line, a Content-Disposition
                // header with a blank line after it, then the value and CRLF. For example,
                // entityType=3 becomes "--RALDERIA_DATA_BOUNDARY\r\nContent-Disposition:
                // form-data; name=\"entityType\"\r\n\r\n3\r\n". writeBytes keeps only the low byte
                // of each char, so keys and values are expected to be ASCII.
                if (request.params != null) {
                    for (String key : request.params.keySet()){
                        outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                        outputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + rn + rn);
                        outputStream.writeBytes(request.params.get(key).toString() + rn);
                    }
                }

                //обязательное поле
                outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                // The file part names the field "file" and gives the server only the last path
                // segment of the local path as filename.
                outputStream.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\";"
                        + " filename=\"" + TextHelper.lastPathSegment(request.body) + "\"" + lineEnd);
                // The part's MIME type is guessed from the file name's extension; the blank line
                // written after it ends the part headers, and file bytes follow directly.
                outputStream.writeBytes("Content-Type: "
                        + URLConnection.guessContentTypeFromName(request.body) + lineEnd + lineEnd);

                int bufferSize = 4096;
                byte[] buffer = new byte[bufferSize];
                int bytesRead;
                // Copies the file in 4096-byte chunks and checks for cancellation between chunks;
                // returning null here still runs the finally that closes both streams.
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    if (isCancelled())
                        return null;

                    outputStream.write(buffer, 0, bytesRead);
                }

                // The CRLF after the file data ends that part; the closing boundary with trailing
                // "--" follows it.
                outputStream.writeBytes(lineEnd);

                //завершение
                outputStream.writeBytes(twoHyphens + boundary + twoHyphens + rn);
            } finally {
                outputStream.close();
                inputStream.close();
            }

            // set Content-Length
            conn.setRequestProperty("Content-Length", Integer.toString(outputStream.size()));

            // getOutputStream opens the connection and sends the headers, so Content-Type, caller
            // headers and Content-Length must all be set before this line. bos is then copied over
            // in one write.
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            bos.writeTo(wr);

            Log.d("RESTController", conn.toString());
            // getResponseCode finishes sending the request and blocks until the status line
            // arrives, within the read timeout.
            int responseCode = conn.getResponseCode();
            Log.d("RESTController", "Sending \'" + request.query + "\' request to URL : " + url);
            Log.d("RESTController", "Response Code : " + responseCode);

            // Status codes below 400 are read from getInputStream and others from getErrorStream.
            // getErrorStream can return null, so an empty stream is used instead, which gives an
            // empty string and then an empty HashMap from parseResponse.
            InputStream respStream = responseCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(respStream != null ? respStream : new ByteArrayInputStream(new byte[0])));
            String inputLine;
            StringBuilder bld = new StringBuilder("");

            try {
                // readLine drops line breaks, so a multi-line body is joined with nothing between
                // lines; JSON still parses, but plain text loses its line structure.
                while ((inputLine = in .readLine()) != null) {
                    if (isCancelled()) { // режим отмены текущей задачи
                        return null;
                    };

                    bld.append(inputLine);
                }
                String respStr = bld.toString();

                Log.d("RESTController", "Response Str : " + respStr);

                // The parsed body and the real status code are both passed on, so a 4xx or 5xx
                // reply still carries the server's error JSON.
                Object body = parseResponse(respStr, responseCode, request.resultType);

                return new ApiResponse(body, responseCode, request.callback);
            } finally {
                in.close();
            }
        } catch (SocketTimeoutException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorTimeOut, 0, request.callback);
        } catch (UnknownHostException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorNoConnection, 0, request.callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(ApiError.ErrorType.HttpErrorUnknown, 0, request.callback);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Joins params into key=value pairs, both URL-encoded as UTF-8. Example: {offset=0, limit=20}
     * gives "offset=0&limit=20", in HashMap iteration order. List values go through ObjectMapper before
     * encoding. Every value must be non-null, because a null value throws from toString() and the
     * callers report that as HttpErrorUnknown. An empty map yields "".
     */
    private static String buildQuery(Map<String, Object> params) throws IOException {
        String query = "";

        try {
            String[] keys = params.keySet().toArray(new String[params.size()]);
            // i is advanced only inside the "&" check at the end of the loop, which puts a
            // separator between pairs but none after the last one. For example, keys a and b give
            // "a=1&b=2".
            for (int i=0; i<keys.length;) {

                String key = keys[i];
                Object val = params.get(key);

                if (val instanceof List) {
                    // A List value becomes JSON array text before encoding. For example, [1, 2] is
                    // written as "[1,2]" and sent as "%5B1%2C2%5D".
                    String jsonStr = (new ObjectMapper()).writeValueAsString(val);
                    query += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(jsonStr, "UTF-8");
                } else {
                    query += URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(val.toString(), "UTF-8");
                }

                if (++i != keys.length)
                    query += "&";
            }
        } catch (Exception ex) {
            // The exception is rethrown unchanged, so the callers' catch blocks still see
            // SocketTimeoutException or other specific types.
            throw ex;
        }
        return query;
    }

    /**
     * метод для отправки данных
     */
    private ApiResponse executeDataRequest(ApiRequest request) {
        HttpURLConnection conn = null;
        try {
            // POST and PUT carry the encoded params in the body, while any other method gets them
            // after "?" and only when the query is non-empty. For example, GET with {limit=20}
            // requests path?limit=20.
            String fullUrl = request.path;
            String query = "";
            if (request.params != null) {
                query = buildQuery(request.params);
                if (!"POST".equals(request.query) && !"PUT".equals(request.query) && query.length() != 0)
                    fullUrl += "?" + query;
            }
            URL url = new URL(fullUrl);

            Log.d("RESTController", "New Connection to " + fullUrl);

            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setRequestMethod(request.query);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);

            // The form content type matches the key=value&... body that buildQuery produces.
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Accept", "*/*");

            if (request.headers != null) {
                String[] headers = request.headers.keySet().toArray(new String[request.headers.size()]);
                for (int i=0; i<headers.length; i++)
                    conn.setRequestProperty(headers[i], request.headers.get(headers[i]));
            }

            // Content-Length is the byte length of query. Because URL-encoded text is pure ASCII,
            // this equals the number of chars, and it matches the one byte per char that
            // writeBytes sends. Methods other than POST and PUT declare a length of 0 and send no
            // body.
            if ("POST".equals(request.query) || "PUT".equals(request.query)) {
                conn.setRequestProperty("Content-Length", Integer.toString(query.getBytes().length));
                // setDoOutput must be set before getOutputStream, or HttpURLConnection throws
                // ProtocolException.
                conn.setDoOutput(true);

                // Send request
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                try {
                    wr.writeBytes(query);
                } finally {
                    // Closing wr ends the request body; the response is read only after it is
                    // complete.
                    wr.close();
                }

            } else
                conn.setRequestProperty("Content-Length", "0");


            // Send request
            conn.connect();

            Log.d("RESTController", conn.toString());

            // From here on, reading and parsing follow the same path as the upload: the stream is
            // chosen by status, lines are joined, and the result goes through parseResponse.
            int responseCode = conn.getResponseCode();
            Log.d("RESTController", "Sending \'" + request.query + "\' request to URL : " + url);
            Log.d("RESTController", "Response Code : " + responseCode);


            InputStream respStream = responseCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(respStream != null ? respStream : new ByteArrayInputStream(new byte[0])));
            String inputLine;
            StringBuilder bld = new StringBuilder("");

            try {
                while ((inputLine = in .readLine()) != null) {
                    if (isCancelled()) { // режим отмены текущей задачи
                        return null;
                    };

                    bld.append(inputLine);
                }
                String respStr = bld.toString();


                Log.d("RESTController", "Response Str : " + respStr);

                Object body = parseResponse(respStr, responseCode, request.resultType);

                return new ApiResponse(body, responseCode, request.callback);
            } finally {
                in.close();
            }
        } catch (SocketTimeoutException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorTimeOut, 0, request.callback);
        } catch (UnknownHostException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorNoConnection, 0, request.callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(ApiError.ErrorType.HttpErrorUnknown, 0, request.callback);
        } finally {
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Adds X-Device-ID from preferences and the default locale's language and country codes, for
     * example "ru" and "RU"; the country can be an empty string. Only sendRequest calls this, so
     * uploads and downloads go without these headers.
     */
    private void addDefaultHeaders(Map<String, String> headers) {
        headers.put("X-Device-ID", getDeviceId());

        // Добавляем данные о локале юзера
        if (Locale.getDefault().getLanguage() != null)
            headers.put("X-User-Language", Locale.getDefault().getLanguage());
        else
            headers.put("en", Locale.getDefault().getLanguage());

        if (Locale.getDefault().getCountry() != null)
            headers.put("X-User-Country", Locale.getDefault().getCountry());
        else
            headers.put("UNK", Locale.getDefault().getCountry());
    }

    /**
     * Error codes (400 and up) are read first as an ArrayList; only if that throws JsonMappingException is a HashMap
     * tried. An empty body, or an IOException, gives an empty HashMap even when resultType is
     * ArrayList, so callers that cast the body to List must allow for this.
     */
    private Object parseResponse(String respStr, int responseCode, Class resultType) {
        try {
            if (respStr.length() > 0) {
                if (responseCode < 400) {
                    // Success bodies are mapped to resultType: HashMap.class expects a JSON object
                    // and ArrayList.class expects an array. A mismatch throws
                    // JsonMappingException, an IOException, and ends in the empty HashMap below.
                    return (new ObjectMapper()).readValue(respStr, resultType);
                } else {
                    try {
                        return (new ObjectMapper()).readValue(respStr, java.util.ArrayList.class);
                    } catch (JsonMappingException ex) {
                        // An error body shaped as a JSON object fails the ArrayList read and is
                        // read here as a HashMap instead.
                        return (new ObjectMapper()).readValue(respStr, HashMap.class);
                    }
                }
            } else
                return new HashMap<String, Object>();
        } catch (IOException ex) {
            return new HashMap<String, Object>();
        }
    }

    /**
     * is and os are declared outside the try so the finally can close whatever was opened,
     * including after cancellation or an exception.
     */
    private ApiResponse executeFileDownload(ApiRequest request) {
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            String fullUrl = request.path;
            // Unlike executeDataRequest, params always go into the URL here, whatever the method,
            // since the request has no body.
            if (request.params != null) {
                String query = buildQuery(request.params);
                if (query.length() != 0)
                    fullUrl += "?" + query;
            }
            URL url = new URL(fullUrl);

            Log.d("RESTController", "New Connection to " + fullUrl);

            conn = (HttpURLConnection) url.openConnection();
            conn.setUseCaches(false);
            conn.setRequestMethod(request.query);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "0");

            if (request.headers != null) {
                String[] headers = request.headers.keySet().toArray(new String[request.headers.size()]);
                for (int i=0; i<headers.length; i++)
                    conn.setRequestProperty(headers[i], request.headers.get(headers[i]));
            }

            Log.d("RESTController", conn.toString());

            // For a 4xx or 5xx status, the getInputStream call that follows throws, so a failed
            // download ends as HttpErrorUnknown rather than carrying the status code.
            int responseCode = conn.getResponseCode();
            Log.d("RESTController", "Sending \'" + request.query + "\' request to URL : " + url);
            Log.d("RESTController", "Response Code : " + responseCode);

            is = conn.getInputStream();

            // Makes sure the download_temp directory exists before a file is created inside it.
            File downloadFile = new File(FileUtils.getDirPath("download_temp"));
            if (!downloadFile.exists())
                downloadFile.mkdirs();

            // A random UUID name keeps downloads that run at the same time from writing to the
            // same temp file.
            downloadFile = new File(FileUtils.getDirPath("download_temp"), UUID.randomUUID().toString() + ".tmp");
            if (!downloadFile.exists())
                downloadFile.createNewFile();

            os = new FileOutputStream(downloadFile);

            int bytesRead;
            //создаем буфер в память робота
            byte[] buffer = new byte[4096];
            // Streams the response into the temp file in 4096-byte chunks. Cancelling returns
            // null, and the finally still closes both streams.
            while((bytesRead = is.read(buffer)) != -1) {
                if (isCancelled()) { // режим отмены текущей задачи
                    return null;
                };

                os.write(buffer, 0, bytesRead);
            }
            // The body of a download response is the temp file's path; the content is never
            // parsed.
            return new ApiResponse(downloadFile.getPath(), responseCode, request.callback);

        } catch (SocketTimeoutException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorTimeOut, 0, request.callback);
        } catch (UnknownHostException e) {
            return new ApiResponse(ApiError.ErrorType.HttpErrorNoConnection, 0, request.callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse(ApiError.ErrorType.HttpErrorUnknown, 0, request.callback);
        } finally {
            // Errors while closing are ignored, so they cannot replace the response that was
            // already returned.
            if (conn != null)
                conn.disconnect();
            try {
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();

            } catch (IOException io) {}
        }
    }


    /**
     * Runs on the UI thread. A null result, from a cancelled transfer or an unknown request type,
     * is skipped instead of dispatched.
     */
    @Override
    protected void onPostExecute(ApiResponse result) {
        super.onPostExecute(result);
        if (result != null)
            result.dispatch();
    }

    /**
     * No method in this class calls publishProgress, so this override never receives values.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    /************* REST WRAPPER METHODS
     *
     */

    /**
     * public метод для отправки запроса с данными
     * @param path путь на сервере
     * @param version версия api
     * @param query GET | POST | PUT | DELETE
     * @param accessToken токен сессии
     * @param params параметры
     * @param resultType тип обьекта возвращаемого с сервера
     * @param callback callback который вызовется когда получим резудьтат
     */
    public void sendRequest(String path, String version, String query, String accessToken,
                            Map<String, Object> params, Class resultType, final ResponseCallback callback) {
        // A null accessToken leaves out X-Access-Token, which is how sendRequestWithoutToken sends
        // unauthenticated calls.
        Map<String, String> headers = new HashMap<String, String>();
        if (accessToken != null)
            headers.put("X-Access-Token", accessToken);

        addDefaultHeaders(headers);

        ApiRequest request = new ApiRequest(baseUrl + "/api/" + version + "/" + path,query, headers, params, resultType, callback);
        // Calling execute a second time on the same instance throws IllegalStateException, so a
        // RestTask cannot be reused.
        execute(request);
    }

    public void sendRequestWithoutToken(String path, String version, String query, Map<String, Object> params,
                                     Class resultType, final ResponseCallback callback) {
        sendRequest(path, version, query, null, params, resultType, callback);
    }

    /**
     * postFile always uses POST and a HashMap result type. filePath goes in the request's body
     * slot, which executeMultipart reads as the file path.
     */
    public void postFile(String path, String version, String accessToken,
                  Map<String, Object> params, String filePath, final ResponseCallback callback) {
        Map<String, String> headers = new HashMap<String, String>();
        if (accessToken != null)
            headers.put("X-Access-Token", accessToken);

        ApiRequest request = new ApiRequest(RequestType.AERequestTypePostFile, baseUrl + "/api/" + version + "/" + path,
                "POST", headers, params, HashMap.class, callback, filePath);
        execute(request);
    }

    /**
     * The result type is null because a download response is written to a file and never parsed.
     */
    public void executeDownload(String path, String version, String accessToken, Map<String, Object> params, final ResponseCallback callback) {
        HashMap<String, String> headers = new HashMap<String, String>();
        if (accessToken != null)
            headers.put("X-Access-Token", accessToken);

        ApiRequest request = new ApiRequest(RequestType.AERequestTypeGetFile, baseUrl + "/api/" + version + "/" + path,
                "GET", headers, params, null, callback, null);

        execute(request);
    }

    public void downloadFileWithoutToken(String path, String version, Map<String, Object> params, final ResponseCallback callback) {
        executeDownload(path, version, null, params, callback);
    }

    /************* API METHODS
     *
     */

    public void signUp(String email, String password,
                       String socialSrc, String accessToken, String pushToken, final MapResultHandler callback) {
        // Credential fields are added only when non-empty, so a social sign-up can leave out the
        // password and an email sign-up can leave out socialSource.
        HashMap<String, Object> params = new HashMap<>();
        if (email != null && email.length()>0)
            params.put("email", email);

        if (password != null && password.length()>0)
            params.put("password", password);

        if (socialSrc != null && socialSrc.length()>0)
            params.put("socialSource", socialSrc);

        if (accessToken != null && accessToken.length()>0)
            params.put("accessToken", accessToken);

        // deviceType is the fixed value 2 in signUp, logIn and registerDevice. A null pushToken
        // fails buildQuery, and the call then reports HttpErrorUnknown.
        params.put("deviceType", 2);
        params.put("deviceId", getDeviceId());
        params.put("deviceName", getDeviceName());
        params.put("deviceToken", pushToken);
        params.put("languageCode", Locale.getDefault().getLanguage());
        params.put("countryCode", Locale.getDefault().getCountry());

        sendRequestWithoutToken("users", "v1", "POST", params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>) response.getBody(), response.getError());
            }
        });
    }

    public void logIn(String email, String password,
                      String pushToken, final MapResultHandler callback) {
        // Unlike signUp, email and password are always added, so null values make the request fail
        // as HttpErrorUnknown.
        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);

        params.put("deviceType", 2);
        params.put("deviceId", getDeviceId());
        params.put("deviceName", getDeviceName());
        params.put("deviceToken", pushToken);

        sendRequestWithoutToken("users/auth", "v1", "POST", params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>) response.getBody(), response.getError());
            }
        });
    }

    /**
     * Sends the same device fields as logIn but authenticated by accessToken, to the devices
     * endpoint.
     */
    public void registerDevice(String accessToken,
                               String pushToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("deviceType", 2);
        params.put("deviceId", getDeviceId());
        params.put("deviceName", getDeviceName());
        params.put("deviceToken", pushToken);

        sendRequest("devices", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>) response.getBody(), response.getError());
            }
        });
    }

    /**
     * Sends a PUT to users/{userId} with only nickName; the callback gets just the error and the
     * response body is dropped.
     */
    public void updateNickname(Long userId, String accessToken,
                               String nickName, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickName", nickName);

        sendRequest("users/" + userId, "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    /**
     * manufId is always added, so a null id makes buildQuery throw and the call reports
     * HttpErrorUnknown.
     */
    public void getFilters(Long manufId, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("manufId", manufId);

        sendRequestWithoutToken("common/filters", "v1", "GET", params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>) response.getBody(), response.getError());
            }
        });
    }

    /**
     * lastDate travels as epoch milliseconds and must not be null, since getTime is called on the
     * caller's thread.
     */
    public void getCountries(Date lastDate, final ListCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastDate", lastDate.getTime());

        sendRequestWithoutToken("common/countries", "v1", "GET", params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                List<HashMap<String, Object>> countries = null;
                long serverDate = 0;
                // The body is read only when there is no error. It must hold "countries" and
                // "serverLastDate"; otherwise the callback gets serverDate 0 and a null list.
                if (response.getError() == null) {
                    HashMap<String, Object> respHash = (HashMap<String, Object>)response.getBody();
                    countries = (List<HashMap<String, Object>>) respHash.get("countries");
                    serverDate = (long)respHash.get("serverLastDate");
                }

                callback.onResult(serverDate, countries, response.getError());
            }
        });
    }

    /**
     * Same shape as getCountries, but the list is read from the "genres" key into the local named
     * countries.
     */
    public void getGenres(Date lastDate, final ListCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastDate", lastDate.getTime());

        sendRequestWithoutToken("common/genres", "v1", "GET", params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                List<HashMap<String, Object>> countries = null;
                long serverDate = 0;
                if (response.getError() == null) {
                    HashMap<String, Object> respHash = (HashMap<String, Object>)response.getBody();
                    countries = (List<HashMap<String, Object>>) respHash.get("genres");
                    serverDate = (long)respHash.get("serverLastDate");
                }

                callback.onResult(serverDate, countries, response.getError());
            }
        });
    }

    /**
     * title is added only when term is non-null. offset, limit, sort and order are always added,
     * so none of them may be null.
     */
    public void searchManufacturers(String term, Integer offset, Integer limit,
                                    String sort, String order, final ListResultHandler<HashMap<String, Object>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        if (term != null)
            params.put("title", term);
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("sort", sort);
        params.put("order", order);

        sendRequestWithoutToken("manufacturers/short", "v1", "GET", params, ArrayList.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((List<HashMap<String, Object>>)response.getBody(), response.getError());
            }
        });
    }

    /**
     * The reviews endpoint returns a JSON array, so ArrayList.class is the result type and the
     * body is cast to a List.
     */
    public void getReviews(Long speakerId, int offset, int limit, final ListResultHandler<Map<String, Object>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("speakerId", speakerId);
        params.put("offset", offset);
        params.put("limit", limit);

        sendRequestWithoutToken("reviews", "v1", "GET", params, ArrayList.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((List<Map<String, Object>>)response.getBody(), response.getError());
            }
        });
    }

    /**
     * Queries the reviews endpoint filtered by both speakerId and userId. On success the first
     * element is passed on, or null when the list is empty.
     */
    public void getUserReview(Long speakerId, Long userId, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("speakerId", speakerId);
        params.put("userId", userId);

        sendRequestWithoutToken("reviews", "v1", "GET", params, ArrayList.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                List<HashMap<String, Object>> list;

                HashMap<String, Object> review = null;
                if (response.getError() == null && (list = (List<HashMap<String, Object>>) response.getBody()).size() > 0)
                    review = list.get(0);

                callback.onResult(review, response.getError());
            }
        });
    }

    /**
     * Passing null params sends the GET with no query string.
     */
    public void getUser(Long userId, String accessToken, final MapResultHandler callback) {
        sendRequest("users/" + userId, "v1", "GET", accessToken, null, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
            }
        });
    }

    /**
     * The fields come from review.populateMap and are sent as a PUT to reviews/{id}, while
     * addReview sends the same fields as a POST.
     */
    public void updateReview(SpeakerReview review, String accessToken, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = new HashMap<>();
        review.populateMap(params);
        sendRequest("reviews/" + review.getId(), "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    public void findSpeakersByVolume(int type, int filter, int diapazon, int channelsCount, int frequencyResponse,
                                     int diffusorSurface, int membraneVolume,
                                     float trimVolMin, float trimVolMax, float trimDiapazonMin, float trimDiapazonMax,
                                     int needFrqVol, int basketVolume, float portsPlocha, int portsLength, int portsCount,
                                     int fromFavorites, List<Long> manufs, int sortByDiffusorSize,
                                        int minPower, int maxPower, float minCutout, float maxCutout, float depth, List<Integer> extra,
                                     int offset, int limit, String sortField, String sortOrder, String accessToken, final ListResultHandler<Map<String, Object>> callback) {
        // These filters are always sent. The fields below are added only when set: zero power and
        // depth values, null or empty lists, and a missing sort field or order all leave their
        // keys out.
        Map<String, Object> params = MapBuilder.mapOf("boxType", type, "genType", filter, "speakerSystem", diapazon, "speakerCount", channelsCount,
                "considerFB", frequencyResponse, "considerSDV", diffusorSurface, "considerSDVFB", membraneVolume,
                "vb0", trimVolMin, "vb1", trimVolMax, "fb0", trimDiapazonMin, "fb1", trimDiapazonMax, "justVols", needFrqVol,
                "chamberSDV", basketVolume, "portSquare", portsPlocha, "flushCount", portsLength, "portCount", portsCount,
                "fromFavorites", fromFavorites, "diam", sortByDiffusorSize, "offset", offset, "limit", limit);

        // manufs and extra are converted through Gson before they are stored, so buildQuery does
        // not take its List branch for them. They are left out when null or empty.
        if (manufs != null && !manufs.isEmpty())
            params.put("manufs", (new Gson()).toJson(manufs));

        if (minPower != 0)
            params.put("powerMin", minPower);

        if (maxPower != 0)
            params.put("powerMax", maxPower);

        // cutOutMin and cutOutMax are always sent, even when they are 0.
        params.put("cutOutMin", minCutout);
        params.put("cutOutMax", maxCutout);

        if (depth != 0)
            params.put("depth", depth);

        if (extra != null && !extra.isEmpty())
            params.put("prodStatuses", (new Gson()).toJson(extra));

        // sort and order are sent together or not at all.
        if (sortField != null && sortOrder != null) {
            params.put("sort", sortField);
            params.put("order", sortOrder);
        }

        sendRequestWithoutToken("speakers/find-volume", "v1", "GET", params, ArrayList.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((List<Map<String, Object>>)response.getBody(), response.getError());
            }
        });
    }

    /**
     * A speakerId of 0 creates the speaker with POST on speakers; any other id updates it with PUT
     * on speakers/{id}. Both paths deliver the body the same way.
     */
    public void saveSpeaker(Speaker speaker, String accessToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        speaker.fillMap(params);
        if (speaker.getSpeakerId() == 0) {
            sendRequest("speakers", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        } else {
            sendRequest("speakers/" + speaker.getSpeakerId(), "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        }
    }

    /**
     * The choice between POST and PUT here uses getId, not getSpeakerId as in saveSpeaker.
     */
    public void saveSpeakerSuggestion(Speaker speaker, String accessToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        speaker.fillMap(params);
        if (speaker.getId() == 0) {
            sendRequest("speakersuggests", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        } else {
            sendRequest("speakersuggests/" + speaker.getId(), "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        }
    }

    /**
     * getManufacturerId 0 creates with POST; otherwise the manufacturer is updated with PUT on
     * manufacturers/{id}.
     */
    public void saveManufacturer(ManufacturerEdit manufacturerEdit, String accessToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", manufacturerEdit.getName());
        params.put("countryCode", manufacturerEdit.getCountryCode());
        params.put("homeURL", manufacturerEdit.getHomeUrl());

        if (manufacturerEdit.getManufacturerId() == 0) {
            sendRequest("manufacturers", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        } else {
            sendRequest("manufacturers/" + manufacturerEdit.getManufacturerId(), "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        }
    }

    /**
     * manufactureId carries getManufacturerId, while getId decides between creating the suggestion
     * and updating it.
     */
    public void saveManufacturerSuggestion(ManufacturerEdit manufacturerEdit, String accessToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", manufacturerEdit.getName());
        params.put("comment", manufacturerEdit.getComment());
        params.put("manufactureId", manufacturerEdit.getManufacturerId());
        params.put("iconURL", manufacturerEdit.getIconUrl());
        params.put("countryCode", manufacturerEdit.getCountryCode());
        params.put("homeURL", manufacturerEdit.getHomeUrl());

        if (manufacturerEdit.getId() == 0) {
            sendRequest("manufacturersuggests", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        } else {
            sendRequest("manufacturersuggests/" + manufacturerEdit.getId(), "v1", "PUT", accessToken, params, HashMap.class, new ResponseCallback() {
                @Override
                public void onResult(ApiResponse response) {
                    callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
                }
            });
        }
    }

    /**
     * entityType and entityId are sent as extra form parts before the file part in the multipart
     * body.
     */
    public void requestPreview(Integer entityType, Long entityId, String filePath, String accessToken, final MapResultHandler callback) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("entityType", entityType);
        params.put("entityId", entityId);

        postFile("previews", "v1", accessToken, params, filePath, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onResult((HashMap<String, Object>)response.getBody(), response.getError());
            }
        });
    }

    /**
     * An empty token is turned into null, so no X-Access-Token header is sent; a null token throws
     * here before any request is made.
     */
    public void chooseSpeaker(final Driver driver, String accessToken, final ResultCallbackVoid callback) {
        sendRequest("speakers/choose/" + driver.getId(), "v1", "POST", accessToken.isEmpty()?null:accessToken, null, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    public void downloadPreview(String url, final String destPath, int width, int height, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = null;
        // width and height are sent only when both are non-zero; otherwise params stays null and
        // no query string is added.
        if (width != 0 && height != 0) {
            params = new HashMap<String, Object>(2);
            params.put("width", width);
            params.put("height", height);
        }

        downloadFileWithoutToken("previews/"+url, "v1", params, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                // On success the destination's parent directory is created if it is missing, and
                // the downloaded temp file is then copied to destPath. The callback receives the
                // error either way.
                if (response.getError() == null) {
                    File touchFile = new File(TextHelper.parentDir(destPath));
                    if (!touchFile.exists())
                        touchFile.mkdirs();

                    FileUtils.copyFile(response.getTag(), destPath);
                }
                callback.onComplete(response.getError());
            }
        });
    }

    /**
     * Sends a POST to reviews/quality/{reviewId} with just the rate value.
     */
    public void rateReviewQuality(int rate, final SpeakerReview review, String accessToken, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rate", rate);
        sendRequest("reviews/quality/" + review.getId(), "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    /**
     * onlyRating=1 sends a rating without the other review fields to the same reviews endpoint
     * that addReview uses.
     */
    public void rateSpeaker(int rating, Long speakerId, String accessToken, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("rating", rating);
        params.put("speakerId", speakerId);
        params.put("onlyRating", 1);

        sendRequest("reviews", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    public void addReview(SpeakerReview review, String accessToken, final ResultCallbackVoid callback) {
        HashMap<String, Object> params = new HashMap<>();
        review.populateMap(params);
        sendRequest("reviews", "v1", "POST", accessToken, params, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    /**
     * Sends a PUT to users/comein with no params, so the request carries only headers and a
     * Content-Length of 0.
     */
    public void markUserComeIn(String accessToken, final ResultCallbackVoid callback) {
        sendRequest("users/comein", "v1", "PUT", accessToken, null, HashMap.class, new ResponseCallback() {
            @Override
            public void onResult(ApiResponse response) {
                callback.onComplete(response.getError());
            }
        });
    }

    /************* UTILS *************/

    public String getDeviceId() {
        // The id HeaderProvider keeps (Context.getDeviceId() answers an int, the virtual device).
        return App.getPreferences().getString("DEVICE_ID_KEY", "");
    }

    /**
     * Uses the Bluetooth adapter's name as the device name.
     */
    public String getDeviceName() {
        String device_name = null;

        try {
            BluetoothAdapter myDevice = BluetoothAdapter.getDefaultAdapter();
            // A device with no Bluetooth adapter gets an empty string here, which then becomes
            // "NoName" below.
            if (myDevice == null)
                device_name = "";
            else
                device_name = myDevice.getName();
        } catch (Exception se) {}

        // A null name, from an exception thrown above or from getName, is replaced by "NoName",
        // and so is an empty one.
        if (device_name == null || device_name.length() <= 0)
            device_name = "NoName";

        return device_name;
    }
}
