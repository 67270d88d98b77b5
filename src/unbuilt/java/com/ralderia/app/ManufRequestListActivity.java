/*
 * Shows ManufRequest items from Api in pages of 15, newest by date added first, in a
 * pull-to-refresh list that fetches the next page when its end scrolls into view. The inner
 * adapter keeps an offset, a generation counter and a search state. reload bumps the generation,
 * clears the items, resets offset and state, then fetches, and callbacks carrying an older
 * generation are dropped. While more items may follow, an extra preloader row is appended. Logos
 * come from a local file path or are downloaded to that path, with the image view's tag guarding
 * rows that get recycled.
 */
package com.ralderia.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.ListCallback;
import com.ralderia.core.ManufRequest;
import com.ralderia.core.ResultCallback;
import com.ralderia.core.SortField;
import com.ralderia.core.SortOrder;
import com.ralderia.core.SuggestState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class ManufRequestListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    /**
     * Created in onCreate before the refresh and scroll listeners are attached, since onRefresh
     * and onScroll both call into it.
     */
    private RequestAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manuf_request_list);
        getSupportActionBar().setTitle(R.string.requests);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.SwipeRefresh);
        refreshLayout.setOnRefreshListener(this);

        // The constructor calls reload at once, so the first page request starts here, before the
        // ListView is even set up.
        adapter = new RequestAdapter(App.getInstance().getApplicationContext(), refreshLayout);

        ListView listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onRefresh() {
        adapter.reload();
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visibleItemCount, int total) {
        // Load the next page once the end of the list is visible
        if ((first + visibleItemCount) == total && total != 0) {
            // total includes the preloader row, so with 15 items it is 16 and 10 first plus 6
            // visible triggers this; loadPage sets CanSearchSearching before fetching, and its
            // LoadState.isBlocked check decides whether repeated scroll calls start another
            // request.
            adapter.loadPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }


    private class RequestAdapter extends ArrayAdapter<ManufRequest> {

        /**
         * Start index of the next page to request; it advances by 15 as soon as a request is sent,
         * not when the result arrives.
         */
        private int offset;
        /**
         * Bumped by every reload; a callback applies its page only if the value it captured still
         * matches, so pages requested before a refresh are discarded.
         */
        private int generation;
        private Context context;
        /**
         * Null until the constructor's reload sets it; CanSearchNo hides the preloader row in
         * getCount.
         */
        private LoadState.SearchState searchState;
        private SwipeRefreshLayout refreshLayout;


        public RequestAdapter(Context context, SwipeRefreshLayout refreshLayout) {
            super(context, 0);
            this.context = context;
            this.refreshLayout = refreshLayout;
            // With auto-notify off, clear and addAll do not refresh the list; each change is
            // followed by an explicit notifyDataSetChanged.
            setNotifyOnChange(false);
            reload();
        }


        private void loadPage() {
            if (!LoadState.isBlocked(searchState)) {
                searchState = LoadState.SearchState.CanSearchSearching;

                // The callback reaches the adapter through ref and does nothing if it is gone or
                // its generation no longer equals requestGeneration.
                final WeakReference<ManufRequestListActivity.RequestAdapter> ref = new WeakReference<>(this);
                final int requestGeneration = generation;

                // Requests 15 items starting at offset, sorted by date added, descending.
                Api.getInstance().loadManufRequests(true, SuggestState.AESuggestStateUnknown, offset, 15, SortField.AESortDateAdd, SortOrder.AEOrderDesc, new ListCallback<ManufRequest>() {
                    @Override
                    public void onResult(List<ManufRequest> list, ApiError apiError) {
                        if (ref.get() != null && ref.get().generation == requestGeneration) {
                            if (apiError == null) {
                                ref.get().addAll(list);

                                // A full page means more items may follow
                                if (list.size() == 15) {
                                    // A page of 15 keeps CanSearchCan; a page of 7, or any error,
                                    // sets CanSearchNo, which removes the preloader row and stops
                                    // further loads until reload.
                                    ref.get().setSearchState(LoadState.SearchState.CanSearchCan);
                                } else {
                                    ref.get().setSearchState(LoadState.SearchState.CanSearchNo);
                                }

                            } else {
                                ref.get().setSearchState(LoadState.SearchState.CanSearchNo);
                            }

                            ref.get().notifyDataSetChanged();

                            // The refresh spinner is stopped only by a callback of the current
                            // generation.
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }
                        }
                    }
                });

                // Successive calls request offsets 0, 15, 30 and so on.
                offset += 15;
            }
        }

        /**
         * Called from the constructor and from onRefresh.
         */
        public void reload() {
            generation++;
            clear();
            searchState = LoadState.SearchState.CanSearchCan;
            offset = 0;
            // Notifying before the fetch shows just the preloader row, 0 items plus 1, while the
            // first page loads.
            notifyDataSetChanged();
            loadPage();
        }

        public void setSearchState(LoadState.SearchState searchState) {
            this.searchState = searchState;
        }


        @Override
        public int getCount() {
            // For example, 30 items with CanSearchCan give 31 rows, and row 30 is the preloader.
            int count = super.getCount();
            // Extra row for the preloader cell while more items can be loaded
            return count + (searchState != LoadState.SearchState.CanSearchNo ? 1 : 0);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A position equal to the item count is the preloader row added by getCount.
            if (position == super.getCount()) {

                // A recycled view is reused only if it holds this cell type, checked by finding
                // the layout's id inside it.
                if (view == null || null == view.findViewById(R.id.preloader_cell)) {
                    view = inflater.inflate(R.layout.preloader_cell, parent, false);
                }

            } else {

                if (view == null || null == view.findViewById(R.id.cell_img_title_detail)) {
                    view = inflater.inflate(R.layout.cell_img_title_detail, parent, false);
                }
                final ManufRequest request = getItem(position);
                TextView title = (TextView) view.findViewById(R.id.title);
                final TextView detail = (TextView) view.findViewById(R.id.detail);
                final ImageView image = (ImageView) view.findViewById(R.id.image);

                title.setText(request.getTitle());
                detail.setText(request.getStatus().getName());
                detail.setTextColor(ContextCompat.getColor(context, request.getStatus().getColorRes()));

                final String path = request.getLogoPath(100, 100);
                // The tag records which path this view now shows; the download callback compares
                // it so that a row recycled for another request is left alone.
                image.setTag(path);
                // An empty path shows the placeholder logo and starts no download.
                if (path.length() == 0) {
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_logo));
                }
                else {
                    final File file = new File(path);

                    if (file.isFile() && file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        image.setImageBitmap(bitmap);
                    } else {

                        // The placeholder shows until the download into path finishes.
                        image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_logo));

                        ResultCallback resultCallback = new ResultCallback() {
                            @Override
                            public void onResult(ApiError apiError) {
                                if (!path.equals(image.getTag())) {
                                    return;
                                }
                                if (apiError == null) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    image.setImageBitmap(bitmap);
                                } else {
                                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_logo));
                                }
                            }
                        };

                        Api.getInstance().downloadImage(request.getLogoUrl(), path, 100, 100, resultCallback);
                    }
                }
            }

            return view;
        }
    }
}
