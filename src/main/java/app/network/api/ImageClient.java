/*
 * Downloads an image as a raw ResponseBody through PreviewService and exposes it as a Single. On
 * subscription, observeImage runs enqueueImage, requestImage picks one of four endpoints from the
 * path, and deliverImage emits the body when the ApiResponse is null. Any other ApiResponse goes
 * to the inherited handleResponse.
 */
package app.network.api;

import app.network.ResponseCallback;
import app.network.UnauthorizedHandler;

import app.util.ApiResponse;

import com.ralderia.classes.TextHelper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ImageClient extends UnauthorizedHandler
{
    public ImageClient(Retrofit retrofit)
    {
        super(retrofit);
    }

    public Single<ResponseBody> observeImage(String path, int width, int height)
    {
        return Single.create((SingleEmitter<ResponseBody> emitter) -> ImageClient.this.enqueueImage(path, width, height, emitter));
    }

    private void enqueueImage(String path, int width, int height, SingleEmitter<ResponseBody> emitter)
    {
        requestImage(path, width, height, ((Response<ResponseBody> response, ApiResponse apiResponse) -> deliverImage(emitter, response, apiResponse)));
    }

    private void deliverImage(SingleEmitter<ResponseBody> emitter, Response<ResponseBody> response, ApiResponse apiResponse)
    {
        if (apiResponse == null) {
            emitter.onSuccess(response.body());
        } else {
            handleResponse(response, apiResponse, emitter);
        }
    }

    /**
     * The parentFolderName result picks the preview endpoints when it contains one of five
     * substrings and the file endpoints otherwise; within each pair, a nonzero width and height
     * choose the scaled call. Example: a folder of speakers with 200×100 calls
     * getScaledPreview(folder, name, 200, 100), while an unlisted folder with width 0 calls
     * getPreview. contains matches substrings, so a folder name that merely includes avatars also
     * qualifies.
     */
    public void requestImage(String path, int width, int height, ResponseCallback<ResponseBody> response)
    {
        PreviewService put = session.create(PreviewService.class);
        String putType = TextHelper.parentFolderName(path);

        // known image folders use the preview endpoints, everything else the file endpoints
        ((putType.contains("manufacturers"))
                || (putType.contains("speakers"))
                || (putType.contains("avatars"))
                || (putType.contains("box-templates"))
                || (putType.contains("discuss-images"))
                ? width != 0 && height != 0 ? put.getScaledPreview(TextHelper.parentFolderName(path), TextHelper.lastPathSegment(path), width, height) : put.getPreviewDefault(TextHelper.parentFolderName(path), TextHelper.lastPathSegment(path))
                : width != 0 && height != 0 ? put.getScaledFile(TextHelper.parentFolderName(path), TextHelper.lastPathSegment(path), width, height) : put.getPreview(TextHelper.parentFolderName(path), TextHelper.lastPathSegment(path)))
                .enqueue(new ErrorResponseHandler<>(response));
    }
}
