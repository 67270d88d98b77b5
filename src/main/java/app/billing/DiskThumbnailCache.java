/*
 * Maps an image URL to a cached file under paths built by PathBuilder, downloading through
 * ImageClient only when that file is missing. getThumbnail derives the file name and returns an
 * existing path at once. Otherwise it streams the response body to disk through saveOrFallback and
 * saveResponseToFile. The Single yields the file path on success, and an empty string when the URL
 * is empty or saving fails.
 */
package app.billing;

import android.util.Log;

import app.network.api.ImageClient;
import app.storage.PathBuilder;

import com.ralderia.classes.TextHelper;

import io.reactivex.rxjava3.core.Single;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import okhttp3.ResponseBody;

public class DiskThumbnailCache implements ThumbnailCache
{

    PathBuilder pathResolver;

    ImageClient storage;


    public DiskThumbnailCache(ImageClient storage, PathBuilder pathResolver)
    {
        this.storage = storage;
        this.pathResolver = pathResolver;
    }

    /**
     * Returns the written file, or null on any IOException. An IOException during the copy deletes
     * the partial file. An exception while closing the streams overrides the return and also ends
     * in the outer catch with null.
     */
    private File saveResponseToFile(ResponseBody response, String filePath)
    {
        try
        {
            File parentDir = new File(TextHelper.parentDir(filePath));

            if (!parentDir.exists())
            { parentDir.mkdirs(); }

            if (parentDir.isDirectory())
            { Log.d("DownloadService", "DIRECTORY"); }

            File file = new File(filePath);

            if (file.isDirectory())
            { Log.d("DownloadService", "DIRECTORY"); }

            file.createNewFile();

            InputStream inputStream = null;
            FileOutputStream outputStream = null;

            try
            {
                // Copies in 4096-byte chunks; contentLength is only used for the log line.
                byte[] fileReader = new byte[4096];

                long fileSize = response.contentLength();

                inputStream = response.byteStream();

                outputStream = new FileOutputStream(file);

                int read;
                while ((read = inputStream.read(fileReader)) != -1)
                { outputStream.write(fileReader, 0, read); }

                Log.d("DownloadService", "File was successful saved: " + filePath + " with size " + fileSize);

                outputStream.flush();

                return file;
            }
            catch (IOException exception)
            {
                file.delete();
                return null;
            }
            finally
            {
                if (inputStream != null)
                { inputStream.close(); }

                if (outputStream != null)
                { outputStream.close(); }
            }
        }
        catch (IOException exception)
        {
            exception.printStackTrace();
            response.close();
            return null;
        }
    }

    private String saveOrFallback(String url, ResponseBody response)
    {
        File file = saveResponseToFile(response, url);

        if (file == null)
        { return ""; }

        return url;
    }

    @Override
    public Single<String> getThumbnail(String url, int w, int h)
    {
        if (TextHelper.isNullOrEmpty(url))
            return Single.just("");

        String fileName = TextHelper.lastPathSegment(url);

        // A size variant gets its own file only when both sides are nonzero, e.g. photo.jpg at 100
        // by 50 becomes photo_100_50.jpg. A zero on either side keeps the plain name.
        if (w != 0 && h != 0)
        {
            fileName = TextHelper.formatUs("%s_%d_%d.%s",
                TextHelper.stripExtension(fileName),
                w,
                h,
                TextHelper.fileExtension(fileName));
        }

        String filePath = pathResolver.build(
            TextHelper.parentFolderName(url),
            fileName);

        File file = new File(filePath);
        // A hit skips the network entirely, and the file's content is not checked.
        if (file.exists())
        { return Single.just(filePath); }

        // saveOrFallback receives filePath rather than the URL, so the Single yields that path, or
        // an empty string when saving returned null.
        return storage.observeImage(url, w, h)
            .map(response -> saveOrFallback(filePath, response));
    }

    @Override
    public Single<String> getThumbnailDefault(String url)
    {
        return getThumbnail(url, 0, 0);
    }

}
