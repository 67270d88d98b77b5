/*
 * Lists manufacturers with paging, pull-to-refresh, a filter and a search box whose suggestions
 * mix manufacturers and speakers. Adapters are created in onContentChanged, which runs during
 * setContentView in onCreate, so they exist before the menu is built and before presenter
 * callbacks use them. Scrolling to the end and typing or submitting text are pushed into the
 * presenter's reloadSubject and querySubject. The presenter answers through setManufacturers,
 * setResults and setLoading, and the list and search results are also saved in the view state.
 * Tapping a manufacturer or a suggestion opens its speakers or a speaker page.
 */
package com.ralderia.ui.manufacturers;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import api.client.DataRepository;
import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.di.AppComponent;
import app.navigation.Navigator;
import app.ui.base.AdBannerActivity;

import com.ralderia.app.AlertUtils;
import com.ralderia.app.R;

import java.util.List;

public class ManufacturersActivity extends AdBannerActivity<ManufacturersView,
        ManufacturersPresenter,
        ManufacturersViewState>
        implements ManufacturersView {
    @BindView(R.id.List) RecyclerView rListView;
    @BindView(R.id.Refresh) SwipeRefreshLayout rRefresh;
    private ManufacturersAdapter adapter;
    private SearchSuggestionsAdapter searchAdapter;
    /**
     * null means no filter; it is passed on when opening a manufacturer's speakers and decides
     * whether rows show speaker counts.
     */
    private SpeakerFilter filter = null;

    private void openManufacturer(Manufacturer manufacturer) {
        Navigator.openSpeakers(this, manufacturer.getId(), filter);
    }

    private void refreshData() {
        // The swipe spinner stops at once; the reload's progress shows through the adapter footer
        // via setLoading.
        presenter.reset();
        if (rRefresh.isRefreshing()) rRefresh.setRefreshing(false);
    }

    @OnClick(R.id.AddManuf)
    public void AddManuf() {
        // Like the detail screen's Edit action, adding is gated on nonPersonalizedAds.
        if (nonPersonalizedAds) {
            Navigator.openEditManufacturer(this, null, null);
        } else {
            AlertUtils.showDefaultAlert(this);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        super.setLoading(isLoading);
        // The list footer row serves as the loading indicator while a page is in flight.
        adapter.setShowFooter(isLoading);
    }

    @Override
    public void initialize() {
        AppComponent component = (AppComponent)getAppComponent();
        component.injectManufacturers(presenter);
    }

    @SuppressLint("WrongViewCast") @Override
    protected void onAdHidden() {
        // With the banner hidden, the add button keeps a bottom margin of 16 and the content area
        // gets none.
        setMarginBottom(findViewById(R.id.AddManuf).getLayoutParams(), 16);
        setMarginBottom(findViewById(R.id.ContentView).getLayoutParams(), 0);
    }

    @Override
    public ManufacturersPresenter createPresenter() {
        return new ManufacturersPresenter();
    }

    @Override
    public void setSelectedFilter(SpeakerFilter filter) {
        viewState.saveFilter(filter);
        this.filter = filter;
        // Speaker counts replace the country line only while a filter is set.
        adapter.setShowSpeakerCount(filter != null);
    }

    @Override
    public ManufacturersViewState createViewState() {
        return new ManufacturersViewState();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();

        // Starts with no cursor, which setResults later supplies; from is COLUMNS and no target
        // views are given because bindView fills each row itself.
        searchAdapter = new SearchSuggestionsAdapter(this, R.layout.cell_seach_view, null,
                SearchSuggestionsAdapter.COLUMNS, null, -1000);
        adapter = new ManufacturersAdapter(presenter, (manufacturer) -> openManufacturer(manufacturer));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rListView.setLayoutManager(layoutManager);
        rListView.setAdapter(adapter);
        rListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 8 rows attached, first visible at 42 and 50 items in total give 50 ≥
                // 50, so another page is requested; this fires on every scroll event while the end
                // stays in view, so the request can be signalled repeatedly.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                // request the next page when the end of the list is reached
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    presenter.reloadSubject.onNext(true);
                }
            }
        });
        rRefresh.setOnRefreshListener(this::refreshData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufaturers_list);

        // keywords and contentUrl are read from the shared DataRepository instance.
        keywords = DataRepository.getInstance().getCategories();
        contentUrl = DataRepository.getInstance().buildUrl(DataRepository.UrlTarget.Manufs, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.Search);
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
        searchView.setSuggestionsAdapter(searchAdapter);
        AutoCompleteTextView searchText = searchView.findViewById(R.id.search_src_text);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // Returning true tells SearchView the submit has been handled.
                presenter.querySubject.onNext(query);
                return true;
            }

            @Override public boolean onQueryTextChange(String newText) {
                // On the first typed character the dropdown is forced open and a Start-Search
                // message shown; every change, including clearing the text, goes to querySubject.
                if (newText.length() == 1) {
                    showMessage("Start-Search");
                    searchText.showDropDown();
                }
                presenter.querySubject.onNext(newText);
                // Returning false leaves SearchView's default handling in place.
                return false;
            }
        });

        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override public boolean onSuggestionSelect(int position) {
                openSuggestion(position);
                return false;
            }

            @Override public boolean onSuggestionClick(int position) {
                openSuggestion(position);
                return false;
            }

            private void openSuggestion(int position) {
                // Rows follow COLUMNS, so index 1 is entityId and 3 is type; header and not-found
                // rows have an empty entityId, and selecting them does nothing.
                Cursor cursor = (Cursor)searchAdapter.getItem(position);
                String entityId = cursor.getString(1);
                if (entityId.length() == 0) return;

                String type = cursor.getString(3);
                Long id = Long.parseLong(entityId);
                switch (type) {
                    case "TYPE_MANUF":
                        Navigator.openSpeakers(ManufacturersActivity.this, id, filter);
                        break;
                    // A found speaker opens its page.
                    case "TYPE_SPEAKER":
                        Navigator.openSpeaker(ManufacturersActivity.this, id);
                        break;
                }
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.Filter:
                Navigator.openFilter(this, this.filter, 0L, 100);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setManufacturers(List<Manufacturer> manufacturers) {
        // Saved in the view state before display, so a restored screen shows the same list.
        viewState.saveFilteredManufacturers(manufacturers);
        adapter.setManufacturers(manufacturers);
    }

    @Override
    public void setResults(List<Manufacturer> manufacturers, List<Driver> speakers) {
        viewState.saveResults(manufacturers, speakers);

        // Example: two manufacturers and no speakers give rows 0 manufacturers header, 1 and 2
        // manufacturers, 3 speakers header, 4 not found.
        MatrixCursor cursor = new MatrixCursor(SearchSuggestionsAdapter.COLUMNS);
        addRow(cursor, getString(R.string.manufacturers), "TYPE_MANUF_TITLE");
        if (manufacturers.size() == 0) {
            addRow(cursor, getString(R.string.not_found), "TYPE_MANUF");
        } else {
            for (Manufacturer manufacturer : manufacturers) {
                addRow(cursor, manufacturer.getId(), manufacturer.getName(), "TYPE_MANUF");
            }
        }
        addRow(cursor, getString(R.string.speakers), "TYPE_SPEAKER_TITLE");
        if (speakers.size() == 0) {
            addRow(cursor, getString(R.string.not_found), "TYPE_SPEAKER");
        } else {
            for (Driver speaker : speakers) {
                // Speaker rows show the manufacturer name before the speaker name.
                addRow(cursor, speaker.getId(), speaker.getManufName() + " " + speaker.getName(),
                        "TYPE_SPEAKER");
            }
        }

        // changeCursor swaps in the new rows and closes the previous cursor.
        searchAdapter.changeCursor(cursor);
    }

    private void addRow(MatrixCursor cursor, String title, String type) {
        // Title and placeholder rows carry an empty entityId, which openSuggestion treats as not
        // selectable.
        cursor.addRow(new String[] {Integer.toString(cursor.getCount()), "", title, type});
    }

    private void addRow(MatrixCursor cursor, Long id, String title, String type) {
        // _id is the row count at insertion, giving 0, 1, 2 and so on, which supplies the unique
        // _id column a CursorAdapter needs.
        cursor.addRow(new String[]{Integer.toString(cursor.getCount()), id.toString(), title, type});
    }
}
