/*
 * Lists suggestion requests as manufacturer and speaker entries, each with its request count, and
 * opens the matching detail list on tap. The inner adapter fetches everything in one request,
 * without paging. While the list is empty it keeps one placeholder row: a preloader during
 * loading, otherwise a "no requests" message. A swipe refresh clears the rows and fetches again,
 * unless a fetch is still running.
 */
package com.ralderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.api.Api;
import com.ralderia.api.ApiError;
import com.ralderia.api.ListCallback;
import com.ralderia.api.SuggestItem;
import com.ralderia.api.SuggestState;

import java.lang.ref.WeakReference;
import java.util.List;

public class RequestListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener
{

    /**
     * state gates reloads and picks what the placeholder row shows. refreshLayout is the adapter's
     * own field, and the load callback uses it to stop the swipe indicator.
     */
    private class RequestsAdapter extends ArrayAdapter<SuggestItem> {

        LoadState.SearchState state;
        Context context;
        private SwipeRefreshLayout refreshLayout;

        public RequestsAdapter(Context context, SwipeRefreshLayout refreshLayout) {
            super(context, R.layout.title_detail_cell);
            this.context = context;
            this.refreshLayout = refreshLayout;
            setNotifyOnChange(false);
            reload();
        }

        private void loadRequests()
        {
            // Skips the fetch if one is already out.
            if(LoadState.isLoading(state)) return;
            state = LoadState.SearchState.CanSearchSearching;
            final WeakReference<RequestsAdapter> adapterRef = new WeakReference<RequestsAdapter>(this);
            Api.getInstance().loadSuggestions(true, SuggestState.AESuggestStateUnknown,
                    new ListCallback<SuggestItem>() {
                        @Override
                        public void onResult(List<SuggestItem> result, ApiError error) {
                            // The adapter is held weakly, so a reply that arrives after it is gone
                            // stops here.
                            if(adapterRef.get() == null) return;
                            if(error == null) adapterRef.get().addAll(result);
                            // Any reply, failed or not, ends loading. If nothing was added, the
                            // placeholder switches from the preloader to the message.
                            adapterRef.get().setState(LoadState.SearchState.CanSearchNo);
                            adapterRef.get().notifyDataSetChanged();
                            if(refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
                        }
                    });
        }

        public void reload()
        {
            // A load already in progress finishes and hides the refresh indicator itself.
            if(state != null && LoadState.isLoading(state)) return;
            state = LoadState.SearchState.CanSearchCan;
            clear();
            notifyDataSetChanged();
            loadRequests();
        }

        public void setState(LoadState.SearchState s)
        {
            state = s;
        }

        /**
         * Count of real items, without the placeholder that getCount adds; onItemClick uses it to
         * tell the placeholder from a real row.
         */
        public int getRealCount()
        {
            return super.getCount();
        }

        // an empty list still shows one row for the preloader or the "no requests" message
        public int getCount()
        {
            return super.getCount() == 0 ? 1 : super.getCount();
        }

        public View getView(int i, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            // getCount exceeds the real count only when that count is 0, so this branch runs only
            // for row 0 of an empty list.
            if(i == super.getCount()) {
                if(LoadState.isSearching(state)) {
                    if(convertView == null || convertView.findViewById(R.id.preloader_cell) == null)
                        view = inflater.inflate(R.layout.preloader_cell, parent, false);
                    else
                        view = convertView;
                } else {
                    if(convertView == null || convertView.findViewById(R.id.message_cell) == null)
                        view = inflater.inflate(R.layout.message_cell, parent, false);
                    else
                        view = convertView;
                    ((TextView) view.findViewById(R.id.message)).setText(R.string.no_requests);
                }
                return view;
            }
            if(convertView == null || convertView.findViewById(R.id.title_detail_cell) == null) {
                view = inflater.inflate(R.layout.title_detail_cell, parent, false);
            }
            else view = convertView;
            SuggestItem item = (SuggestItem) getItem(i);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView detail = (TextView) view.findViewById(R.id.detail);
            // Each item type maps to its own title string, and the detail shows the item's request
            // count as a number.
            switch(item.getType()) {
                case AESuggestTypeManufacturers:
                    title.setText(R.string.manufacturers);
                    break;
                case AESuggestTypeSpeakers:
                    title.setText(R.string.speakers);
                    break;
            }
            detail.setText(Integer.toString(item.getRequestCount()));
            return view;
        }
    }

    private SwipeRefreshLayout refreshLayout;
    private RequestsAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(R.string.requests);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.SwipeRefresh);
        refreshLayout.setOnRefreshListener(this);
        adapter = new RequestsAdapter(App.getInstance().getApplicationContext(), refreshLayout);
        ListView listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A tap on the placeholder row of an empty list is ignored.
        if(adapter.getRealCount() == 0) return;
        SuggestItem item = adapter.getItem(position);
        Intent intent = null;
        // Manufacturer items open ManufRequestListActivity and speaker items open
        // SpeakerRequestListActivity; any other type starts nothing.
        switch (item.getType()) {
            case AESuggestTypeManufacturers:
                intent = new Intent(this, ManufRequestListActivity.class);
                break;
            case AESuggestTypeSpeakers:
                intent = new Intent(this, SpeakerRequestListActivity.class);
                break;
        }
        if(intent != null) startActivity(intent);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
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

    public void onRefresh()
    {
        adapter.reload();
    }

}
