/*
 * Lists speaker requests from the server, newest first, in pages of 15, with swipe-to-refresh and
 * loading of more rows when the list is scrolled to the bottom. The activity forwards refresh and
 * scroll events to the adapter, which owns the paging state: the next offset, whether more rows
 * may be fetched, and a generation counter. While more rows may come, the adapter adds one
 * preloader row at the end. Each request row shows brand and model, a coloured status and a
 * thumbnail read from a local file, or downloaded to that file when it is missing.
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
import com.ralderia.core.ResultCallback;
import com.ralderia.core.SortField;
import com.ralderia.core.SortOrder;
import com.ralderia.core.SpeakerRequest;
import com.ralderia.core.SuggestState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class SpeakerRequestListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    private SwipeRefreshLayout refreshLayout;
    private SpeakerRequestAdapter adapter;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_speaker_request_list);
        getSupportActionBar().setTitle(R.string.requests);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.SwipeRefresh);
        refreshLayout.setOnRefreshListener(this);

        // The adapter starts its first page request in its constructor, so the list begins loading
        // as soon as it is created.
        adapter = new SpeakerRequestAdapter(App.getInstance().getApplicationContext(), refreshLayout);

        ListView lv = (ListView) findViewById(R.id.ListView);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnScrollListener(this);
    }

    @Override
    public void onRefresh() {
        // Swiping down drops all rows and starts again from offset 0. The spinner is stopped by
        // the first page's callback.
        adapter.reload();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // This fires when the last row is on screen. For example, with first visible 10, visible
        // count 5 and total 15, the last row is showing. While more pages can come, that row is
        // the preloader. The check runs on every scroll callback, so repeated calls are filtered
        // by the adapter's search state.
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            adapter.loadMore();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    private class SpeakerRequestAdapter extends ArrayAdapter<SpeakerRequest> {

        private Context context;
        private LoadState.SearchState searchState;
        /**
         * The index of the next page to request. It is advanced by 15 when a request is sent, not
         * when the answer arrives.
         */
        private int offset;
        /**
         * Incremented on reload so answers to requests sent before it are ignored.
         */
        private int generation;

        private SwipeRefreshLayout refreshLayout;

        public SpeakerRequestAdapter(Context context, SwipeRefreshLayout refreshLayout) {
            super(context, 0);
            this.context = context;
            this.refreshLayout = refreshLayout;

            // Automatic notifications are turned off so that clear and addAll do not redraw the
            // list early. notifyDataSetChanged is called only after the search state is updated,
            // because getCount depends on that state.
            setNotifyOnChange(false);

            reload();
        }

        private void loadMore() {
            // The state is set to searching before the request is sent, and the current generation
            // is captured so the answer can be matched to it. The callback holds the adapter only
            // weakly and drops its result if the adapter is gone.
            if (!LoadState.cannotSearch(searchState)) {
                searchState = LoadState.SearchState.CanSearchSearching;
                final int requestGeneration = generation;

                final WeakReference<SpeakerRequestAdapter> reference
                        = new WeakReference<SpeakerRequestAdapter>(this);

                Api.getInstance().loadSuggestions(true,
                        SuggestState.AESuggestStateUnknown, offset, 15,
                        SortField.AESortDateAdd, SortOrder.AEOrderDesc, new ListCallback<SpeakerRequest>() {

                            @Override
                            public void onResults(List<SpeakerRequest> results, ApiError error) {
                                // An answer is used only if it belongs to the current generation.
                                // A page requested before a reload would otherwise be appended to
                                // the fresh list.
                                if (reference.get() != null && reference.get().generation == requestGeneration) {
                                    if (error == null) {
                                        reference.get().addAll(results);
                                        //request load more
                                        if (results.size() == 15) {
                                            reference.get().setSearchState(LoadState.SearchState.CanSearchCan);
                                        } else {
                                            reference.get().setSearchState(LoadState.SearchState.CanSearchNo);
                                        }
                                    } else {
                                        //no load more
                                        reference.get().setSearchState(LoadState.SearchState.CanSearchNo);
                                    }
                                    reference.get().notifyDataSetChanged();
                                    // The first answer after a swipe refresh stops the refresh
                                    // spinner. Later pages leave it alone because it is no longer
                                    // spinning.
                                    if (refreshLayout.isRefreshing()) {
                                        refreshLayout.setRefreshing(false);
                                    }
                                }
                            }
                        });
                offset += 15;
            }
        }

        /**
         * Clearing, resetting the state and offset, and bumping the generation all happen before
         * the new request. This keeps any answer still in flight from being added to the new list.
         */
        public void reload() {
            clear();
            searchState = LoadState.SearchState.CanSearchCan;
            offset = 0;
            generation++;
            notifyDataSetChanged();
            loadMore();
        }

        public void setSearchState(LoadState.SearchState searchState) {
            this.searchState = searchState;
        }

        //region Overriden ArrayAdapter methods

        @Override
        public int getCount() {
            int count = super.getCount();
            // While paging is not finished, one row is added for the preloader. For example, 15
            // items and state CanSearchCan give a count of 16.
            return searchState != LoadState.SearchState.CanSearchNo ? count + 1 : count;
        }

        @Override
        public View getView(final int position, final View convertView1, ViewGroup parent) {
            View result = convertView1;
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The extra row sits just past the last real item. A recycled view is reused only if
            // it contains the matching layout's id, because the list mixes preloader and item
            // rows.
            if (position == super.getCount()) {
                if (convertView1 == null || convertView1.findViewById(R.id.preloader_cell) == null) {
                    result = layoutInflater.inflate(R.layout.preloader_cell, parent, false);
                }
            } else {
                if (convertView1 == null || convertView1.findViewById(R.id.cell_img_title_detail) == null) {
                    result = layoutInflater.inflate(R.layout.cell_img_title_detail, parent, false);
                }
                final SpeakerRequest current = getItem(position);
                // set fields
                TextView head = (TextView) result.findViewById(R.id.title);
                TextView bottom = (TextView) result.findViewById(R.id.detail);
                final ImageView icon = (ImageView) result.findViewById(R.id.image);

                head.setText(current.getBrand() + " " + current.getModel());
                bottom.setText(current.getStatus().getTitle());
                bottom.setTextColor(ContextCompat.getColor(context, current.getStatus().getColor()));
                // The local path is stored as the view's tag so a download callback can tell
                // whether this view still shows the same request. An empty path means there is no
                // image.
                final String path = current.getImagePath(100, 100);
                icon.setTag(path);
                if (path.length() == 0) {
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_preview));
                } else {
                    final File file = new File(path);
                    if (file.isFile() && file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        icon.setImageBitmap(bitmap);
                    } else {
                        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_preview));
                        Api.getInstance().downloadImage(current.getImageUrl(), path, 100, 100, new ResultCallback() {
                            @Override
                            public void onResult(ApiError error) {
                                // The view may have been recycled for another row while the
                                // download ran. In that case its tag no longer matches and the
                                // result is dropped.
                                if (!path.equals(icon.getTag())) {
                                    return;
                                }
                                if (error == null) {
                                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                                    icon.setImageBitmap(bitmap);
                                } else {
                                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_no_preview));
                                }
                            }
                        });
                    }
                }
            }
            return result;
        }

        //endregion
    }
}
