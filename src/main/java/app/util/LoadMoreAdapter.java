/*
 * RecyclerView adapter base for paged lists that can show a header at position 0 and a footer,
 * inflated from layoutResId, at the last position. setShowFooter switches the footer and redraws
 * the list. The nested LoadMoreScrollListener pushes true into a PublishSubject whenever a scroll
 * leaves the end of the list in view.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * getItemCount() counts only the header and footer, so with both flags off this adapter reports zero
 * positions.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These flags drive getItemCount and getItemViewType; changing them directly, unlike
     * setShowFooter, does not notify the RecyclerView.
     */
    protected boolean showFooter = false;
    protected boolean showHeader = false;
    protected int layoutResId = 0;

    public LoadMoreAdapter(int layoutResId) {
        // The header is off by default.
        this(layoutResId, false);
    }

    public LoadMoreAdapter(int layoutResId, boolean showHeader) {
        this.layoutResId = layoutResId;
        this.showHeader = showHeader;
    }

    /**
     * Returns null by default; onCreateViewHolder returns whatever this gives for header view type
     * -2.
     */
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // notifyDataSetChanged rebinds every position, because turning the footer on or off
        // changes the item count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With both flags on the count is 2, with the header at position 0 and the footer at 1.
        int count = 0;
        if (showFooter) {
            count++;
        }
        if (showHeader) {
            count++;
        }
        return count;
    }

    /**
     * The footer is tested first, so with only the footer on (count 1) position 0 is -1; with both
     * on, position 0 is -2 and position 1 is -1.
     */
    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer (last position), -2 the header (first position)
        if (showFooter && position == getItemCount() - 1) {
            return -1;
        } else if (showHeader && position == 0) {
            return -2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 inflates layoutResId without attaching it to the parent and wraps it in a
        // FooterViewHolder; type -2 delegates to createHeaderViewHolder.
        switch (viewType) {
            case -1: {
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(layoutResId, parent, false);
                return new FooterViewHolder(footerView);
            }
            case -2: {
                return createHeaderViewHolder(parent);
            }
            default:
                return null;
        }
    }

    public static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private LinearLayoutManager layoutManager;
        /**
         * The subject created here is replaced by the constructor argument, so emissions go to the
         * caller's subject.
         */
        private PublishSubject<Boolean> loadMoreSubject = PublishSubject.create();

        public LoadMoreScrollListener(LinearLayoutManager linearLayoutManager,
                                      PublishSubject<Boolean> loadMoreSubject) {
            this.layoutManager = linearLayoutManager;
            this.loadMoreSubject = loadMoreSubject;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Signal that more items are needed once the end of the list is visible
            int lastVisibleItem = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pageSize = layoutManager.findFirstVisibleItemPosition();
            // Adds the attached child count to the first visible position. For example, 5 children
            // from position 15 with 20 items gives 20 >= 20, so true is emitted. Every onScrolled
            // call that meets the test emits again, so subscribers can get several trues in a row.
            if (lastVisibleItem + pageSize >= totalItemCount) {
                loadMoreSubject.onNext(true);
            }
        }
    }

    /**
     * Plain holder for the inflated footer view; it binds nothing itself.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
