package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import io.reactivex.rxjava3.subjects.PublishSubject;


/**
 * i() counts only the header and footer, so with both flags off this adapter reports zero
 * positions.
 */
public class LoadMoreAdapter extends RecyclerView.h_2<RecyclerView.e0> {

    protected boolean showFooter = false;
    protected boolean showHeader = false;
    protected int layoutResId = 0;

    public LoadMoreAdapter(int layoutResId) {
        this(layoutResId, false);
    }

    public LoadMoreAdapter(int layoutResId, boolean showHeader) {
        this.layoutResId = layoutResId;
        this.showHeader = showHeader;
    }

    protected RecyclerView.e0 createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        n();
    }

    @Override
    public int i() {
        int count = 0;
        if (showFooter) {
            count++;
        }
        if (showHeader) {
            count++;
        }
        return count;
    }

    @Override
    public int k(int position) {
        // -1 marks the footer (last position), -2 the header (first position)
        if (showFooter && position == i() - 1) {
            return -1;
        } else if (showHeader && position == 0) {
            return -2;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.e0 x(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -1: {
                // attachToRoot is false, so the parent supplies layout params without the view
                // being added to it here.
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(layoutResId, parent, false);
                return new FooterViewHolder(footerView);
            }
            case -2: {
                // Returns null unless a subclass overrides createHeaderViewHolder.
                return createHeaderViewHolder(parent);
            }
            default:
                // Any view type other than -1 or -2 yields null.
                return null;
        }
    }

    public static class LoadMoreScrollListener extends RecyclerView.u {
        private LinearLayoutManager layoutManager;
        /**
         * The constructor always overwrites this initial value.
         */
        private PublishSubject<Boolean> loadMoreSubject = PublishSubject.create();

        public LoadMoreScrollListener(LinearLayoutManager linearLayoutManager,
                                      PublishSubject<Boolean> loadMoreSubject) {
            this.layoutManager = linearLayoutManager;
            this.loadMoreSubject = loadMoreSubject;
        }

        @Override
        public void b(RecyclerView recyclerView, int dx, int dy) {
            super.b(recyclerView, dx, dy);

            // Signal that more items are needed once the end of the list is visible
            int lastVisibleItem = layoutManager.K();
            int totalItemCount = layoutManager.Z();
            int pageSize = layoutManager.Z1();
            // This fires on every scroll callback while the condition holds, so subscribers can
            // see repeated trues. Example: lastVisibleItem 90 plus pageSize 10 against 100 total
            // fires.
            if (lastVisibleItem + pageSize >= totalItemCount) {
                loadMoreSubject.onNext(true);
            }
        }
    }

    static class FooterViewHolder extends RecyclerView.e0 {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
