/*
 * Pages a speaker's reviews from DataRepository into a RecyclerView, ten at a time, and renders
 * each review as a coloured user line, a rating, a summary line and a box description. searchState
 * drives everything: loadNextPage only fires while it is CanSearchCan, and getItemCount and
 * getItemViewType use it to decide whether a trailing loading row or a single no-results row is
 * shown. Binding that trailing row is what requests the next page, so scrolling to the end keeps
 * loading until a short page arrives. Clicks on review rows go through ReviewHolder to the
 * ReviewListener given at construction.
 */
package com.ralderia.ui.speaker;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Driver;
import app.model2.SpeakerReview;

import api.client.DataRepository;
import api.client.ApiError;
import api.client.ListResultHandler;

import com.ralderia.app.App;
import com.ralderia.app.R;
import com.ralderia.app.SearchAvailability;
import com.ralderia.classes.TextHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.PlaceholderHolder> {
    /**
     * Callback for a tapped review row; it receives the review object at that row's position,
     * never a placeholder row.
     */
    interface ReviewListener {
        void onReviewClicked(SpeakerReview review);
    }

    private List<SpeakerReview> reviews = new ArrayList<>();
    private Context context;
    private ReviewListener listener;
    private Driver speaker;
    /**
     * Paging state: CanSearchCan means another page may be requested, CanSearchSearching means a
     * request is pending, CanSearchNo means the last page has arrived.
     */
    private SearchAvailability.CanSearchStatus searchState;
    /**
     * Start index of the next page to request; advanced by ten per request and stepped back on
     * failure.
     */
    private int offset;

    public ReviewAdapter(Driver model, Context context, ReviewListener listener) {
        speaker = model;
        this.listener = listener;
        this.context = context;

        reset();
    }

    /**
     * Clears loaded reviews so only the loading row shows, then immediately requests the first
     * page from offset zero.
     */
    private void reset() {
        searchState = SearchAvailability.CanSearchStatus.CanSearchCan;
        offset = 0;

        reviews.clear();
        notifyDataSetChanged();

        loadNextPage();
    }

    private void loadNextPage() {
        // Blocks duplicate requests while one is pending and any request after the final page.
        if (searchState != SearchAvailability.CanSearchStatus.CanSearchCan)
            return;

        searchState = SearchAvailability.CanSearchStatus.CanSearchSearching;

        // The callback holds the adapter only weakly, so a pending request does not keep a
        // discarded adapter alive; each use rechecks that it still exists.
        final WeakReference ref = new WeakReference(this);
        DataRepository.getInstance().fetchSpeakersPage(speaker.getId(), offset, 10, new ListResultHandler<SpeakerReview>() {
            @Override
            public void onResult(List<SpeakerReview> items, ApiError error) {
                // On failure the offset advanced below is stepped back and requesting is
                // re-enabled, so the next bind of the loading row retries the same page.
                if (error != null) {
                    if (ref.get() != null) {
                        ((ReviewAdapter)ref.get()).offset -= 10;
                        ((ReviewAdapter)ref.get()).searchState = SearchAvailability.CanSearchStatus.CanSearchCan;
                    }
                    return;
                }

                if (ref.get() != null) {
                    ((ReviewAdapter)ref.get()).reviews.addAll(items);
                    // A full page of ten means more may exist; anything shorter ends paging. With
                    // 23 reviews, pages of 10, 10 and 3 arrive and the third sets CanSearchNo,
                    // which removes the loading row.
                    if (items.size() == 10) {
                        ((ReviewAdapter)ref.get()).searchState = SearchAvailability.CanSearchStatus.CanSearchCan;
                    } else {
                        ((ReviewAdapter)ref.get()).searchState = SearchAvailability.CanSearchStatus.CanSearchNo;
                    }
                    ((ReviewAdapter)ref.get()).notifyDataSetChanged();
                }
            }
        });
        // Runs right after the request is issued, so the next page starts ten further on; the
        // error path undoes this.
        offset += 10;
    }

    @Override
    public void onBindViewHolder(PlaceholderHolder viewHolder, final int position) {
        // Placeholder rows have no content to bind; showing the trailing row requests the next page.
        if (position >= reviews.size())
            loadNextPage();
        // Only review rows carry content; loading and no-results rows are plain
        // PlaceholderHolders.
        if (viewHolder instanceof ReviewHolder) {
            ReviewHolder holder = (ReviewHolder)viewHolder;
            SpeakerReview item = reviews.get(position);

            String userInfoStr = TextHelper.formatUs("%s-%s %s", item.getUserName(), context.getString(R.string.own_len).toLowerCase(), context.getString(item.getOwnLength().getLabelRes()).toLowerCase());
            SpannableString userInfo = new SpannableString(userInfoStr);
            // The span boundary is the user name's length: for a three-character name, characters
            // 0 to 3 are black and the rest gray.
            int colorEnd = item.getUserName().length();
            userInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_text)), 0,colorEnd, 0);
            userInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.darker_gray)), colorEnd, userInfoStr.length(), 0);

            String totalLabelKey;
            String total;
            // Picks the first non-empty of total, pluses and minuses, in that order, each with its
            // own label; if all are empty the not-specified string is shown instead.
            if (!item.getTotal().isEmpty()) {
                totalLabelKey = context.getString(R.string.total);
                total = item.getTotal();
            } else if (!item.getPluses().isEmpty()) {
                totalLabelKey = context.getString(R.string.advan);
                total = item.getPluses();
            } else if (!item.getMinuses().isEmpty()) {
                totalLabelKey = context.getString(R.string.disadvan);
                total = item.getMinuses();
            } else {
                totalLabelKey = "";
                total = "";
            }
            if (total.isEmpty())
                total = context.getString(R.string.review_not_spec);
            else
                total = TextHelper.formatUs("%s: %s", totalLabelKey, total.toLowerCase());

            String boxStr = "";
            // Each box type lists its volume and tuning values under preference-provided labels; a
            // type without a case here leaves boxStr empty, which falls back to the not-specified
            // string below.
            switch (item.getBoxType()) {
                case Closed:
                    boxStr = TextHelper.formatUs("%s %s-%s",
                            context.getString(R.string.closed).toLowerCase(),
                            App.getPrefs().getVbPref("VB"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb0Converted()));
                    break;
                case Vented:
                    boxStr = TextHelper.formatUs("%s %s-%s, %s-%s",
                            context.getString(R.string.vented).toLowerCase(),
                            App.getPrefs().getVbPref("VB"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb0Converted()),
                            App.getPrefs().getFbPref("FB"),
                            TextHelper.formatPreferredTwoDecimals(item.getFb0()));
                    break;
                case BandPass4:
                    // BandPass4 and BandPass6 share the same two-volume, two-tuning layout and
                    // differ only in the leading label.
                    boxStr = TextHelper.formatUs("%s %s-%s, %s-%s, %s-%s, %s-%s",
                            context.getString(R.string.band_pass4).toLowerCase(),
                            App.getPrefs().getVbPref("VB1"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb0Converted()),
                            App.getPrefs().getFbPref("FB1"),
                            TextHelper.formatPreferredTwoDecimals(item.getFb0()),
                            App.getPrefs().getVbPref("VB2"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb1Converted()),
                            App.getPrefs().getFbPref("FB2"),
                            TextHelper.formatPreferredTwoDecimals(item.getFb1()));
                    break;
                case BandPass6:
                    boxStr = TextHelper.formatUs("%s %s-%s, %s-%s, %s-%s, %s-%s",
                            context.getString(R.string.band_pass6).toLowerCase(),
                            App.getPrefs().getVbPref("VB1"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb0Converted()),
                            App.getPrefs().getFbPref("FB1"),
                            TextHelper.formatPreferredTwoDecimals(item.getFb0()),
                            App.getPrefs().getVbPref("VB2"),
                            TextHelper.formatPreferredTwoDecimals(item.getVb1Converted()),
                            App.getPrefs().getFbPref("FB2"),
                            TextHelper.formatPreferredTwoDecimals(item.getFb1()));
                    break;
            }
            if (boxStr.isEmpty())
                boxStr = context.getString(R.string.box_not_specified);
            else
                boxStr = TextHelper.formatUs("%s: %s", context.getString(R.string.box), boxStr);

            holder.userInfo.setText(userInfo);
            holder.ratingBar.setRating(item.getRating());
            holder.totalLabel.setText(total);
            holder.boxLabel.setText(boxStr);
        }
    }

    @Override
    public PlaceholderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater li = LayoutInflater.from(parent.getContext());

        // View types must match those returned by getItemViewType; any other value yields null.
        switch (viewType) {
            case 0:  // "Loading..."
                return new PlaceholderHolder(li.inflate(R.layout.cell_preloader, parent, false));
            case 1:  // "No results"
                return new PlaceholderHolder(li.inflate(R.layout.cell_no_rating, parent, false));
            case 2:  // Review
                return new ReviewHolder(li.inflate(R.layout.cell_review, parent, false), listener);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // While more may load there is one extra row for the loading cell, so ten reviews give
        // eleven rows; once finished, an empty list still shows one no-results row.
        int count = 0;
        switch (searchState) {
            case CanSearchCan:
            case CanSearchSearching:
                count = reviews.size() + 1;
                break;
            case CanSearchNo:
                count = reviews.size() != 0 ? reviews.size() : 1;
                break;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With no reviews the single row is loading or no-results depending on state; otherwise
        // rows past the end of the list are the trailing loading row.
        if (reviews.size() == 0 && (searchState == SearchAvailability.CanSearchStatus.CanSearchCan || searchState == SearchAvailability.CanSearchStatus.CanSearchSearching))
            return 0;  // "Loading"
        else if (reviews.size() == 0 && searchState == SearchAvailability.CanSearchStatus.CanSearchNo)
            return 1;
        else if (position >= reviews.size())
            return 0;  // "Loading"
        return 2;
    }

    public class PlaceholderHolder extends RecyclerView.ViewHolder {
        PlaceholderHolder(View itemView) {
            super(itemView);
        }
    }

    public class ReviewHolder extends PlaceholderHolder {
        TextView userInfo, totalLabel, boxLabel;
        RatingBar ratingBar;
        ReviewListener listener;

        ReviewHolder(View itemView, ReviewListener listener) {
            super(itemView);
            userInfo = itemView.findViewById(R.id.UserInfo);
            ratingBar = itemView.findViewById(R.id.Rating);
            totalLabel = itemView.findViewById(R.id.TotalLab);
            boxLabel = itemView.findViewById(R.id.BoxLab);
            this.listener = listener;

            final WeakReference ref = new WeakReference(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ref.get() != null) {
                        int pos = ReviewHolder.this.getAdapterPosition();
                        // Rejects NO_POSITION (-1), which occurs while the row is being removed or
                        // rebound, and any index outside the loaded reviews.
                        if (pos >= 0 && pos < ReviewAdapter.this.reviews.size())
                            ((ReviewHolder)ref.get()).listener.onReviewClicked(ReviewAdapter.this.reviews.get(pos));
                    }
                }
            });

            // setBackground needs API level 16, so older devices keep the layout's own background.
            if (Build.VERSION.SDK_INT >= 16)
                itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.click_area_white));
        }
    }
}
