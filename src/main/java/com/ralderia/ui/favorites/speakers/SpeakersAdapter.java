/*
 * Shows favorite speakers in a RecyclerView, built on a load-more base adapter that also supplies
 * its own rows, such as the preloader cell. The base's type 0 for data rows is remapped to a
 * speaker type, which makes onCreateViewHolder inflate a speaker cell; other types are handed back
 * to the base. Each holder loads a 52dp preview image and writes a title from the manufacturer and
 * model names. It also builds a parameter line with bold labels, tints a progress bar and sets its
 * value, and forwards taps to the fragment's listener.
 */
package com.ralderia.ui.favorites.speakers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.LoadMoreAdapter;
import app.model2.Driver;
import app.ui.base.ListLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.app.R;
import com.ralderia.classes.StyledText;
import com.ralderia.classes.TextHelper;
import com.ralderia.classes.UiHelper;
import com.ralderia.classes.UnitFormatter;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SpeakersAdapter extends LoadMoreAdapter {

    @Override public int getItemViewType(int position)
    {
        int viewType = super.getItemViewType(position);
        // the base adapter reports data rows as type 0
        if (viewType == 0)
            return   VIEW_TYPE_SPEAKER;
        return viewType;
    }

    /**
     * Returned in place of the base's type 0 for data rows; onCreateViewHolder inflates a speaker
     * cell only for this value.
     */
    private static final int VIEW_TYPE_SPEAKER = 3;

    public interface OnSpeakerClickListener {
        void onSpeakerClick(Driver speaker);
    }

    private ListLoader imageLoader = null;
    private UnitFormatter formatter;
    /**
     * Starts as an empty list, but setSpeakers can still store null, which getItemCount then
     * counts as no rows.
     */
    private List<Driver> speakers = new ArrayList<>();
    private OnSpeakerClickListener listener = null;


    /**
     * The preloader layout goes to the base adapter, and the formatter, loader and listener are
     * kept to hand to each holder and each bind.
     */
    public SpeakersAdapter(UnitFormatter formatter,
                              ListLoader imageLoader,
                              OnSpeakerClickListener listener) {
        super(R.layout.cell_preloader);
        this.formatter = formatter;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    static class SpeakerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Content) View rContent;
        @BindView(R.id.Image) ImageView rImageView;
        @BindView(R.id.Title) TextView rTitle;
        @BindView(R.id.ttch) TextView rTTCH;
        @BindView(R.id.Progress) ProgressBar rProgress;

        private Disposable imageTarget = null;
        private OnSpeakerClickListener listener = null;

        public SpeakerHolder(View itemView, OnSpeakerClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
        }

        /**
         * A null or empty path from the loader shows the stock drivers drawable; any other path is
         * decoded from file and shown.
         */
        private void loadImage(String path) {
            if (TextHelper.isNullOrEmpty(path)) {
                rImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.imsysdrivers));
            } else {
                Bitmap myBitmap = BitmapFactory.decodeFile(path);
                rImageView.setImageBitmap(myBitmap);
            }
        }

        private void onItemClick(Driver item, View v) {
            listener.onSpeakerClick(item);
        }

        public void bind(Driver item, UnitFormatter formatter, ListLoader imageLoader) {
            if (imageTarget != null)
                imageLoader.registerObserver(imageTarget);
            // Blanks the image the recycled holder showed before, until the new preview arrives.
            rImageView.setImageDrawable(null);
            // Requests the preview at 52dp square in pixels for this screen; load errors are
            // swallowed, so the image stays blank on failure.
            imageTarget = imageLoader.loadItems(item.getPreviewUrl(), (int)
                    UiHelper.dpToPx(52.0F, itemView.getContext()), (int)
                    UiHelper.dpToPx(52.0F, itemView.getContext()))
                    .subscribe(this::loadImage, e -> {});
            imageLoader.unregisterObserver(imageTarget);

            // The title is the manufacturer name and the speaker name, joined by a single space.
            rTitle.setText(TextHelper.formatUs("%s %s", item.getManufName(), item.getName()));
            
            // Each label is the formatter's text with a colon appended. The same label strings are
            // passed to setBold below, so the label used in the text and the label marked bold
            // must be the same string.
            String labelVAS = TextHelper.formatUs("%s:", formatter.formatLiters("VAS"));
            String labelFS = TextHelper.formatUs("%s:", formatter.formatHz("FS"));
            String labelQTS = "QTS:";
            // Built in the order FS label, value, VAS label, value, QTS label, value, with single
            // spaces between the parts.
            String formatted = labelFS +
                    " " +
                    formatter.formatOneDecimal(item.getFs()) +
                    " " +
                    labelVAS +
                    " " +
                    formatter.formatCubicFeet(item.getVas()) +
                    " " +
                    labelQTS +
                    " " +
                    formatter.formatThreeDecimals(item.getQts());

            StyledText text = new StyledText(formatted);
            text.setBold(labelFS);
            text.setBold(labelVAS);
            text.setBold(labelQTS);
            rTTCH.setText(text);
            // Tints the progress drawable with the accent color on every bind.
            this.rProgress.getProgressDrawable().setColorFilter(
                    ContextCompat.getColor(itemView.getContext(), R.color.colorAccent),
                    PorterDuff.Mode.SRC_IN);
            // The box value is scaled by 100 and truncated by the int cast, so 0.456 gives
            // progress 45.
            rProgress.setProgress((int) (item.getBoxSbl() * 100.0));

            // Replaced on every bind so a recycled row reports its current speaker.
            rContent.setOnClickListener(v -> onItemClick(item, v));
        }
    }

    public void setSpeakers(List<Driver> speakers) {
        this.speakers = speakers;
        // Without a per-row diff, every visible row is rebound after each new list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (speakers == null) return super.getItemCount();
        // The base adapter's rows are added to the data rows: 1 base row and 4 speakers give 5.
        return super.getItemCount() + speakers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only speaker holders are bound, and each bind gets this adapter's formatter and image
        // loader.
        if (holder instanceof SpeakerHolder) {
            ((SpeakerHolder) holder).bind(this.speakers.get(position), this.formatter, imageLoader);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_SPEAKER:
                // attachToRoot is false because the RecyclerView attaches the row itself.
                return new SpeakerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.speaker_list_cell, parent, false), listener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
