/*
 * Turns an unsuccessful Retrofit response into an ApiError for the callback adapter it extends.
 * buildError reads the raw error body once and first parses it as a single JSON object. If that
 * fails, it parses the body as an array of objects. If neither parses, or the body can't be read,
 * it falls back to a generic message with the HTTP code.
 */
package app.network.api;

import api.client.ApiError;
import app.network.CallbackAdapter;
import app.network.ResponseCallback;
import app.util.ApiResponse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralderia.classes.MapReader;
import com.ralderia.classes.TextHelper;

import retrofit2.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Разбирает тело ответа сервера с ошибкой: объект или список объектов с полями localizedMessage и field
 */
public class ErrorResponseHandler<T> extends CallbackAdapter<T> {

    //region Constructor

    public ErrorResponseHandler(ResponseCallback<T> callback) {
        super(callback);
    }

    //endregion

    //region Overridden methods

    @Override
    protected ApiResponse buildError(Response<T> response) {
        ApiResponse res;
        try {
            // The body is read once into json, and both parse attempts reuse that text.
            String json = response.errorBody().string();

            try {
                // Gson throws JsonSyntaxException when the text is a JSON array rather than an
                // object, which sends control to the list branch.
                Map<String, Object> errorMap = new Gson().fromJson(json, Map.class);
                MapReader reader = new MapReader(errorMap);

                String errors = reader.getString("localizedMessage");
                String fields = reader.getString("field");
                res = new ApiError(response.code(), errors, fields);
            } catch (JsonSyntaxException e) {
                // Не объект - пробуем разобрать как список ошибок
                try {
                    List<Map<String, Object>> errorList = new Gson().fromJson(json, List.class);
                    final List<String> errorsList = new ArrayList<>();
                    final List<String> fieldsList = new ArrayList<>();
                    for (final Map<String, Object> item : errorList) {
                        MapReader reader = new MapReader(item);
                        final String errors = reader.getString("localizedMessage");
                        final String fields = reader.getString("field");

                        errorsList.add(errors);
                        fieldsList.add(fields);
                    }

                    // Messages and fields are joined in the same item order, so the nth part of
                    // each text belongs to the same error. For example, two items give "a, b" and
                    // "x, y".
                    final String errorsText = TextHelper.joinObjects(", ", errorsList);
                    final String fieldsText = TextHelper.joinObjects(", ", fieldsList);
                    res = new ApiError(response.code(), errorsText, fieldsText);
                } catch (JsonSyntaxException ex2) {
                    // Neither shape parsed, for example a plain-text body. A 500 response gives a
                    // message like "Unknown HTTP error - 500" and an empty field.
                    String errors = TextHelper.formatUs("Unknown HTTP error - %d", response.code());
                    String fields = "";
                    res = new ApiError(response.code(), errors, fields);
                }
            }
        } catch (IOException e)
        {
            // Reading the body failed, so the same generic message and empty field are used as for
            // unparseable text.
            String errors = TextHelper.formatUs("Unknown HTTP error - %d", response.code());
            String fields = "";
            res = new ApiError(response.code(), errors, fields);
        }
        return res;
    }

    //endregion
}
