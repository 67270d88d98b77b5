/*
 * Shows the user's saved projects in a paged, pull-to-refresh list, opens one on tap and deletes
 * one after a confirmation on long press. The inner adapter requests pages of 10 projects, sorted
 * by date added with the newest first, whenever the list is scrolled to its end, and counts an
 * extra preloader row while more pages may follow. Opening and deleting go through Api callbacks
 * that reach the activity through the static instance pointer, so results that arrive after the
 * activity is gone are dropped. A successful delete and a swipe refresh both restart the adapter
 * from the first page.
 */
package com.ralderia.app;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralderia.api.Api;
import com.ralderia.api.ApiError;
import com.ralderia.api.Enclosure;
import com.ralderia.api.ListCallback;
import com.ralderia.api.ResultCallback;
import com.ralderia.api.SortField;
import com.ralderia.api.SortOrder;
import com.ralderia.classes.Formatter;
import com.ralderia.classes.Toaster;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProjectsListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, ConfirmDialog.ConfirmListener
{
    /**
     * Static pointer to the live activity, read by API callbacks that may finish after the
     * activity is gone. It is set in onCreate and onResume and cleared in onSaveInstanceState and
     * onDestroy, so callbacks check it for null before any UI work.
     */
    private static ProjectsListActivity instance = null;

    /**
     * Holds the loaded Enclosure projects and also acts as the list's scroll listener, so reaching
     * the last row pulls the next page.
     */
    private class ProjectsAdapter extends ArrayAdapter implements AbsListView.OnScrollListener
    {
        /**
         * Start index sent with the next page request. It advances by 10 as soon as a request is
         * sent, not when the reply arrives, and reload resets it to 0.
         */
        private int offset;
        /**
         * Incremented by each reload. A page reply that carries an older value is discarded, so a
         * reload during a pending request cannot mix old rows into the new list.
         */
        private int generation;
        /**
         * Searching while a request is out, can after a full page, no after a short page or an
         * error. Any value but no adds the preloader row in getCount.
         */
        private LoadState.SearchState state;
        private SwipeRefreshLayout refreshLayout;

        public ProjectsAdapter(Context context, SwipeRefreshLayout refreshLayout)
        {
            super(context, 0);
            this.refreshLayout = refreshLayout;
            // Rows are added from callbacks in batches, so change notification is done by hand
            // once per batch.
            setNotifyOnChange(false);
            // The first page request starts here, so the list begins loading as soon as the
            // adapter exists.
            reload();
        }

        private void setState(LoadState.SearchState state)
        {
            this.state = state;
        }

        private void loadNextPage()
        {
            // Prevents duplicate requests, since onScroll fires repeatedly while the end of the
            // list stays on screen.
            if(LoadState.isLoading(state)) return;
            state = LoadState.SearchState.CanSearchSearching;
            // The adapter is held weakly so a slow reply does not keep it alive after its list is
            // gone; in that case the reply finds null and stops.
            final WeakReference<ProjectsAdapter> adapterRef = new WeakReference<ProjectsAdapter>(this);
            final int requestGeneration = generation;
            Api.getInstance().listProjects(offset, 10, SortField.AESortDateAdd, SortOrder.AEOrderDesc,
                    new ListCallback<Enclosure>() {
                        @Override
                        public void onResult(List<Enclosure> items, ApiError error) {
                            // Example: reload raises generation from 1 to 2 while the page at
                            // offset 10 is pending. That reply still carries 1 and is ignored, so
                            // the new first page is left alone.
                            if(adapterRef.get() == null || adapterRef.get().generation != requestGeneration) return;
                            if(error == null) {
                                adapterRef.get().addAll(items);
                                // a full page means more projects may follow
                                if(items.size() == 10) adapterRef.get().setState(LoadState.SearchState.CanSearchCan);
                                else adapterRef.get().setState(LoadState.SearchState.CanSearchNo);
                            } else adapterRef.get().setState(LoadState.SearchState.CanSearchNo);
                            adapterRef.get().notifyDataSetChanged();
                            adapterRef.get().hideRefreshIndicator();
                        }
                    });
            // Advanced right after sending, so successive pages ask from 0, then 10, then 20.
            offset += 10;
        }

        private void hideRefreshIndicator()
        {
            // Stops the swipe indicator only if it is showing, whether a pull or a scroll started
            // the load.
            if(refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        }

        public Enclosure getProject(int i)
        {
            // The preloader row's index equals the real item count, so it maps to null.
            // onItemClick and the long-click handler use that null to ignore the row.
            if(i >= super.getCount()) return null;
            return (Enclosure) super.getItem(i);
        }

        /**
         * Restarts paging from the first page. Setting state to can replaces a pending request's
         * searching state before loadNextPage checks it, and the generation bump makes that
         * pending reply stale. Because notification is off, the cleared list only shows when the
         * new reply calls notifyDataSetChanged.
         */
        public void reload()
        {
            state = LoadState.SearchState.CanSearchCan;
            offset = 0;
            generation++;
            clear();
            loadNextPage();
        }

        public int getCount()
        {
            int count = super.getCount();
            // extra row for the preloader while more pages may be loaded
            if(state != LoadState.SearchState.CanSearchNo) count++;
            return count;
        }

        public Object getItem(int i){
            return getProject(i);
        }

        public View getView(int i, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater) getContext().
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = null;
            // An index equal to the real item count is the extra preloader row. convertView is
            // reused only if it is a preloader cell, recognised by its PreloaderText view.
            if(i == super.getCount()) {
                if(convertView == null || convertView.findViewById(R.id.PreloaderText) == null)
                    view = inflater.inflate(R.layout.preloader_cell, parent, false);
                else
                    view = convertView;
            } else {
                // A recycled view is reused only if it is a project cell, since the list may hand
                // back a preloader cell here.
                if(convertView != null && convertView.findViewById(R.id.cell_project) != null)
                    view = convertView;
                else
                    view = inflater.inflate(R.layout.cell_project, parent, false);
                TextView title = (TextView) view.findViewById(R.id.Title);
                TextView subtitle = (TextView) view.findViewById(R.id.SpeakerName);
                TextView parameters = (TextView) view.findViewById(R.id.Parameters);
                Enclosure item = getProject(i);
                title.setText(item.getName());
                // A speaker id of 0 hides the subtitle; any other id shows the speaker's first and
                // last name.
                if(item.getSpeakerId() == 0) {
                    subtitle.setVisibility(View.GONE);
                } else {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(item.getSpeakerFirstName() + " " + item.getSpeakerLastName());
                }
                // Each label holds its text followed by ": ", or stays empty. vb and f3l are
                // always printed, while the other fields are printed only when their label is
                // non-empty.
                String vb = "", fb = "", vbr = "", fbr = "", f3l = "", f3h = "";
                boolean withRear = false;
                // Closed boxes show VB and F3, and vented boxes add FB. BP4 and BP6 switch to
                // front and rear volumes with low and high F3, and only BP6 adds a rear FB. A type
                // not listed leaves every label empty, so only the unlabeled volume and F3 low
                // figures are printed.
                switch(item.getType()) {
                    case AEBoxEnclosureClosed:
                        vb = App.getInstance().getAbbreviation("VB") + ": ";
                        f3l = App.getInstance().getShortLabel("F3") + ": ";
                        break;
                    case AEBoxEnclosureVent:
                        vb = App.getInstance().getAbbreviation("VB") + ": ";
                        fb = App.getInstance().getShortLabel("FB") + ": ";
                        f3l = App.getInstance().getShortLabel("F3") + ": ";
                        break;
                    case AEBoxEnclosureBP4:
                        withRear = true;
                        break;
                    case AEBoxEnclosureBP6:
                        withRear = true;
                        fbr = App.getInstance().getShortLabel(getContext().getString(R.string.fb_rear)) + ": ";
                        break;
                }
                // This runs after the switch so BP4 and BP6 share these labels, while BP6 keeps
                // the rear FB label set in its case.
                if(withRear) {
                    vb = App.getInstance().getAbbreviation(getContext().getString(R.string.vb_front)) + ": ";
                    fb = App.getInstance().getShortLabel(getContext().getString(R.string.fb_front)) + ": ";
                    vbr = App.getInstance().getAbbreviation(getContext().getString(R.string.vb_rear)) + ": ";
                    f3l = App.getInstance().getShortLabel(getContext().getString(R.string.f3_low)) + ": ";
                    f3h = App.getInstance().getShortLabel(getContext().getString(R.string.f3_high)) + ": ";
                }
                // Example for a vented box: "<VB label>: <volume>, <FB label>: <driver 0 value>,
                // <F3 label>: <F3 low>". For BP6 the order is front volume, rear volume, front FB,
                // rear FB, F3 low, F3 high.
                String text = "";
                text += vb + Formatter.format(item.getVolume()) + ", ";
                text += (vbr.length() == 0) ? "" : (vbr + Formatter.formatValue(item.getVolumeRear()) + ", ");
                text += (fb.length() == 0) ? "" : (fb + Formatter.formatValue(item.getDriver(0)) + ", ");
                text += (fbr.length() == 0) ? "" : (fbr + Formatter.formatValue(item.getDriver(1)) + ", ");
                text += f3l + Formatter.formatValue(item.getF3Low());
                text += (f3h.length() == 0) ? "" : (", " + f3h + Formatter.formatValue(item.getF3High()));
                // labels are shown in bold
                Spannable spannable = new SpannableString(text);
                // Each bold span covers the first place its label occurs in the string, found with
                // indexOf. Optional labels are checked for emptiness first, so an absent field
                // gets no span.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(vb),
                        text.indexOf(vb) + vb.length(), 0);
                if(!fb.isEmpty())
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(fb),
                            text.indexOf(fb) + fb.length(), 0);
                if(!vbr.isEmpty())
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(vbr),
                            text.indexOf(vbr) + vbr.length(), 0);
                if(!fbr.isEmpty())
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(fbr),
                            text.indexOf(fbr) + fbr.length(), 0);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(f3l),
                        text.indexOf(f3l) + f3l.length(), 0);
                if(!f3h.isEmpty())
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(f3h),
                            text.indexOf(f3h) + f3h.length(), 0);
                parameters.setText(spannable);
            }
            return view;
        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount)
        {
            // More is loaded only when the last row is on screen, and a totalItemCount of 0 skips
            // the call. Example: with 11 rows (10 projects plus the preloader), first visible 5
            // and 6 visible give 11, so the next page is requested.
            if(firstVisibleItem + visibleItemCount != totalItemCount || totalItemCount == 0) return;
            loadNextPage();
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {}
    }

    private SwipeRefreshLayout swipeRefresh;
    private ProjectsAdapter adapter;
    /**
     * Id of the project that was long-pressed last, read when the delete confirmation is answered.
     */
    private long selectedProjectId;

    @Override
    public void onDialogClick(ConfirmDialog confirmDialog, int item)
    {
        // Only item 0 starts a deletion; any other item does nothing here.
        switch (item) {
            case 0:
                logEvent("Load-Project");
                ErrorHandler.showProgress(instance, "Progress");
                Api.getInstance().deleteProject(selectedProjectId, new ResultCallback() {
                    public void onResult(ApiError error) {
                        ErrorHandler.hideProgress(instance, "Progress");
                        // The progress indicator is hidden first, then the null check drops the
                        // result if the activity was destroyed or saved in the meantime. On
                        // success the list restarts from the first page so the deleted project
                        // disappears.
                        if(instance == null) return;
                        if(error == null) {
                            Toaster.showMessage(instance, R.string.delete_proj_succ, Toast.LENGTH_LONG);
                            instance.adapter.reload();
                        } else Toaster.showError(instance, error, Toast.LENGTH_LONG);
                    }
                });
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.activity_projects_list);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.SwipeRefresh);
        swipeRefresh.setOnRefreshListener(this);
        // The adapter starts loading in its constructor. It is also registered as the scroll
        // listener, so scrolling to the end pulls more pages.
        adapter = new ProjectsAdapter(App.getInstance().getApplicationContext(), swipeRefresh);
        ListView listView = (ListView) findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(final AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns null for the preloader row, so a long press on it is
                // not consumed and opens no confirmation.
                Enclosure project = (Enclosure)parent.getItemAtPosition(position);
                if(project == null) return false;
                selectedProjectId = project.getId();
                ErrorHandler.showConfirm(ProjectsListActivity.this, R.string.delete_proj_sure,
                        R.string.yes, R.string.no);
                return true;
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(R.string.my_projects);
    }

    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The preloader row yields null and is ignored.
        final Enclosure project = adapter.getProject(position);
        if(project == null) return;
        logEvent("Load-Project");
        ErrorHandler.showProgress(instance, "Progress");
        Api.getInstance().loadProject(project.getId(), new ResultCallback() {
            @Override
            public void onResult(ApiError error) {
                ErrorHandler.hideProgress(instance, "Progress");
                // The null check drops the result if the activity is already gone. After a
                // successful load the activity finishes itself.
                if(instance == null) return;
                if(error == null)
                    instance.finish();
                ErrorHandler.handleError(instance, error);
            }
        });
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

    protected void onResume() {
        instance = this;
        super.onResume();
    }

    protected void onSaveInstanceState(Bundle outState) {
        instance = null;
        super.onSaveInstanceState(outState);
    }

    protected void onDestroy() {
        // Cleared only if it still points here, so a newer activity that has already set instance
        // in its onCreate or onResume keeps its pointer.
        if(instance == this) instance = null;
        super.onDestroy();
    }

}
