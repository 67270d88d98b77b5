/*
 * RecyclerView adapter for the speakers waiting for a review; it takes their list from
 * DataRepository when it is built and reports choices to a ReviewListener. Each card shows the
 * manufacturer and speaker name, a preview image and two buttons. The review button passes the
 * speaker to the listener. The nothing button removes the speaker from the repository, reloads the
 * list, animates the removal and calls onSkipAll once the list is empty. The preview is read from
 * a local file if one exists; otherwise it is fetched to that path, and the holder's tag keeps a
 * late reply from reaching a recycled card.
 */
package com.ralderia.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.client.ApiError;
import api.client.DataRepository;
import api.client.ResultCallbackVoid;
import app.model2.Driver;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class WaitingSpeakersAdapter extends RecyclerView.Adapter<WaitingSpeakersAdapter.ReviewWaitHolder> {
    public interface ReviewListener {
        void onReviewSelected(Driver speaker);
        void onSkipAll();
    }

    /**
     * A copy of the list is taken when the adapter is built and replaced only after a removal, so
     * changes made elsewhere in the repository do not show here.
     */
    private List<Driver> speakers = DataRepository.getInstance().getWaitReviewSpeakers();
    private Context context = null;
    private ReviewListener listener = null;

    public WaitingSpeakersAdapter(Context context, ReviewListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public class ReviewWaitHolder extends RecyclerView.ViewHolder {
        public TextView titleLabel;
        public ImageView preview;
        public Button reviewButton;
        public Button nothingButton;

        public ReviewWaitHolder(View v) {
            super(v);
            titleLabel = (TextView) v.findViewById(R.id.TitleLab);
            preview = (ImageView) v.findViewById(R.id.Preview);
            reviewButton = (Button) v.findViewById(R.id.BtnReview);
            nothingButton = (Button) v.findViewById(R.id.BtnNothing);
        }
    }

    @Override
    public void onBindViewHolder(ReviewWaitHolder holder, final int pos) {
        // The click handlers hold the driver bound here, not a position, so they act on the right
        // speaker even after other cards are removed.
        final Driver driver = speakers.get(pos);
        holder.titleLabel.setText(driver.getManufName() + " " + driver.getName());
        WeakReference handle = new WeakReference(this);
        final ReviewWaitHolder hld = holder;
        holder.reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handle.get() == null) {
                    return;
                }
                ((WaitingSpeakersAdapter) handle.get()).listener.onReviewSelected(driver);
            }
        });
        holder.nothingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handle.get() == null) {
                    return;
                }
                // The speaker is removed in the repository first, and the list is then read again
                // so the adapter matches it.
                DataRepository.getInstance().removeWaitReviewSpeaker(driver.getId());
                ((WaitingSpeakersAdapter)handle.get()).speakers = DataRepository.getInstance().getWaitReviewSpeakers();
                ((WaitingSpeakersAdapter)handle.get()).notifyItemRemoved(hld.getAdapterPosition());
                ((WaitingSpeakersAdapter)handle.get()).notifyItemRangeChanged(hld.getAdapterPosition(), ((WaitingSpeakersAdapter)handle.get()).speakers.size());
                // Removing the last waiting speaker closes the dialog through the listener.
                if (((WaitingSpeakersAdapter)handle.get()).speakers.isEmpty()) {
                    ((WaitingSpeakersAdapter)handle.get()).listener.onSkipAll();
                }
            }
        });

        // Requests a preview of 200 dp square in pixels; an empty path means there is no preview,
        // so the placeholder is shown and loading stops.
        final String previewPath = driver.buildPreviewPath(App.getInstance().dpToPx(200), App.getInstance().dpToPx(200));
        // The tag records which path this holder is showing now; the reply handler below compares
        // against it.
        holder.preview.setTag(previewPath);
        if (previewPath.length() == 0) {
            Drawable placeholderImage = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.picture);
            holder.preview.setImageDrawable(placeholderImage);
            return;
        }
        File fl = new File(previewPath);
        // A preview already on disk is decoded at once, and no fetch is made.
        if (fl.isFile() && fl.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(previewPath);
            holder.preview.setImageBitmap(bitmap);
        } else {
            // show the placeholder until the preview has been fetched to previewPath
            Drawable placeholderImage = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.picture);
            holder.preview.setImageDrawable(placeholderImage);
            // Fetches the preview from the driver's URL into previewPath at the same pixel size;
            // the placeholder stays until the reply.
            DataRepository.getInstance().sendReport(driver.getPreviewUrl(), previewPath,
                    App.getInstance().dpToPx(200), App.getInstance().dpToPx(200), new ResultCallbackVoid() {
                        @Override
                        public void onComplete(ApiError error) {
                            // If the holder has been rebound to another speaker in the meantime,
                            // its tag differs and this reply is ignored.
                            if (!previewPath.equals(holder.preview.getTag())) {
                                return;
                            }
                            if (error == null) {
                                // On success the file just written to previewPath is decoded and
                                // shown; on error the placeholder is set again.
                                Bitmap bitmap = BitmapFactory.decodeFile(previewPath);
                                holder.preview.setImageBitmap(bitmap);
                            } else {
                                Drawable placeholderImage = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.picture);
                                holder.preview.setImageDrawable(placeholderImage);
                            }
                        }
                    });
        }
    }

    @Override
    public ReviewWaitHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ReviewWaitHolder holder = new ReviewWaitHolder(
                inflater.inflate(R.layout.cell_review_wait_speaker, parent, false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }
}
