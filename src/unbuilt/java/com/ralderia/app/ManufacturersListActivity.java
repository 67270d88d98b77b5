/*
 * Shows a list of manufacturers inside a fragment and adds a search box whose suggestions mix
 * matching manufacturers and speakers, an add button, and a filter that goes to FilterActivity and
 * back. The static instance field links the current activity to async API replies. It is set in
 * onCreate and onResume, cleared in onSaveInstanceState, and cleared in onDestroy only if it still
 * points at the activity being destroyed. search builds a MatrixCursor from two chained API calls
 * and hands it to SuggestionsAdapter. Clicking a suggestion loads the full entity by id, then
 * opens its screen through the static helpers.
 */
package com.ralderia.app;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralderia.core.Api;
import com.ralderia.core.ApiError;
import com.ralderia.core.ListCallback;
import com.ralderia.core.Manufacturer;
import com.ralderia.core.PushManager;
import com.ralderia.core.ResultCallback2;
import com.ralderia.core.SearchFilter;
import com.ralderia.core.SortField;
import com.ralderia.core.SortOrder;
import com.ralderia.core.Speaker;

import java.util.List;

/**
 * Receives taps from the list fragment through ManufacturerSelectListener, and each tap goes
 * through the same load-by-id path as a clicked manufacturer suggestion.
 */
public class ManufacturersListActivity extends BaseActivity
        implements View.OnClickListener, ManufacturerListFragment.ManufacturerSelectListener {

    /**
     * Only one screen is tracked at a time. Every static helper below does nothing while this is
     * null, so replies that arrive while it is null are dropped.
     */
    private static ManufacturersListActivity instance = null;

    /**
     * Starts with no cursor; each finished search replaces its cursor through swapCursor.
     */
    private SuggestionsAdapter suggestionsAdapter;
    /**
     * Stays null until a filter is restored from saved state or returned by FilterActivity; it is
     * passed to the fragment, the speakers screen and FilterActivity.
     */
    private SearchFilter filter = null;
    /**
     * Holds the last query given to search, so speaker replies for older queries can be recognised
     * and dropped.
     */
    private String currentQuery = null;
    private ManufacturerListFragment listFragment;
    /**
     * "_id" must come first for the cursor adapter. entityId (index 1) is empty for header and
     * "not found" rows, and type (index 3) drives both binding and click handling.
     */
    private static final String[] COLUMNS = new String[] {
        "_id", "entityId", "title", "type"
    };

    /**
     * Falls back to "" when no screen is tracked.
     */
    private static String getStringOrEmpty(int resId) {
        return instance != null ? instance.getString(resId) : "";
    }

    /**
     * CursorAdapter.changeCursor closes the cursor it replaces, so each search result cursor lives
     * only until the next one arrives.
     */
    private static void swapCursor(Cursor cursor) {
        if (instance != null) {
            instance.suggestionsAdapter.changeCursor(cursor);
        }
    }

    /**
     * The whole Speaker object goes in the intent, so the target screen needs no second load.
     */
    private static void openSpeaker(Speaker speaker) {
        if (instance != null) {
            Intent intent = new Intent(instance, ViewSpeakerActivity.class);
            intent.putExtra("SPEAKER_KEY", speaker);
            instance.startActivity(intent);
        }
    }

    /**
     * Opens the speakers of one manufacturer, passing on a copy of the active filter when there is
     * one.
     */
    private static void openSpeakers(Manufacturer manufacturer) {
        if (instance != null) {
            Intent intent = new Intent(instance, SpeakersListActivity.class);
            intent.putExtra("Manuf", manufacturer);

            if (instance.filter != null) {
                // The speakers list receives a new SearchFilter built from the current one, not
                // the same object.
                intent.putExtra("FILTER_KEY", new SearchFilter(instance.filter));
            }

            instance.startActivity(intent);
        }
    }

    /**
     * Loads the full manufacturer by id before opening its speakers. The progress shown and hidden
     * here uses the same "Progress" tag.
     */
    private static void openManufacturer(Long id) {
        if (instance != null) {
            ErrorHandler.showProgress(instance, "Progress");
            // The reply may arrive after the screen has gone, so this callback and the helpers it
            // calls each check instance again.
            Api.getInstance().loadManufacturer(id, new ResultCallback2<Manufacturer>() {
                @Override
                public void onResult(Manufacturer result, ApiError apiError) {
                    // Progress is hidden before the branch, so it goes away on both success and
                    // error.
                    ErrorHandler.hideProgress(instance, "Progress");

                    if (apiError == null) {
                        // On success the loaded manufacturer, not the search row, is what the
                        // speakers screen gets.
                        openSpeakers(result);
                    }

                    ErrorHandler.showError(instance, apiError);
                }
            });
        }
    }

    /**
     * Works like openManufacturer, but loads a speaker and opens it directly.
     */
    private static void openSpeakerById(Long id) {
        if (instance != null) {
            ErrorHandler.showProgress(instance, "Progress");
            Api.getInstance().loadSpeaker(id, new ResultCallback2<Speaker>() {
                @Override
                public void onResult(Speaker result, ApiError apiError) {
                    ErrorHandler.hideProgress(instance, "Progress");

                    if (apiError == null) {
                        openSpeaker(result);
                    }

                    ErrorHandler.showError(instance, apiError);
                }
            });
        }
    }

    /**
     * An empty query sends nothing and leaves the current suggestions shown. Speakers are searched
     * only after manufacturers succeed, and the cursor is replaced only when both succeed. For
     * example, 2 manufacturers and no speakers give these rows: header 0, manufacturers 1 and 2,
     * speaker header 3, "not found" 4.
     */
    private void search(final String query) {
        // Stored before the length check, so an empty query also makes replies for earlier queries
        // stale. For example, clearing "ab" sets currentQuery to "", and a late reply for "ab"
        // then fails the equals test.
        currentQuery = query;
        if (query.length() != 0) {

            // Asks for the first 15 manufacturers, offset 0, sorted by AESortView in descending
            // order.
            Api.getInstance().searchManufacturers(query, 0, 15, SortField.AESortView, SortOrder.AEOrderDesc, new ListCallback<Manufacturer>() {

                @Override
                public void onResult(final List<Manufacturer> manufacturers, final ApiError manufApiError) {

                    if (manufApiError == null) {

                        // Nested inside the manufacturer reply, so the speaker request goes out
                        // only after manufacturers succeed, and both lists are in hand when the
                        // cursor is built.
                        Api.getInstance().searchSpeakers(query, null, 0, 15, SortField.AESortView, SortOrder.AEOrderDesc, new ListCallback<Speaker>() {

                            @Override
                            public void onResult(List<Speaker> speakers, ApiError speakerApiError) {
                                // Only the reply to the latest query builds rows. Typing "a" then
                                // "ab" sends two pairs of requests; if the "a" speakers reply
                                // comes back after currentQuery became "ab", it is ignored.
                                if (speakerApiError == null && query.equals(currentQuery)) {

                                    MatrixCursor cursor = new MatrixCursor(COLUMNS);

                                    // Gives each row a unique, increasing _id across both
                                    // sections, as the cursor adapter needs.
                                    int index = 0;

                                    cursor.addRow(new String[] {
                                            Integer.toString(index++),
                                            "",
                                            getStringOrEmpty(R.string.manufacturers),
                                            "TYPE_MANUF_TITLE"
                                    });

                                    // An empty list still gets one row, with an empty entityId, so
                                    // handleSuggestion ignores a click on it.
                                    if (manufacturers.size() == 0) {
                                        cursor.addRow(new String[] {
                                                Integer.toString(index++),
                                                "",
                                                getStringOrEmpty(R.string.not_found),
                                                "TYPE_MANUF"
                                        });
                                    } else {
                                        for (Manufacturer manufacturer : manufacturers) {
                                            // The id is stored as text because every cursor column
                                            // is a String; handleSuggestion parses it back.
                                            cursor.addRow(new String[] {
                                                    Integer.toString(index++),
                                                    manufacturer.getId().toString(),
                                                    manufacturer.getName(),
                                                    "TYPE_MANUF"
                                            });
                                        }
                                    }

                                    cursor.addRow(new String[] {
                                            Integer.toString(index++),
                                            "",
                                            getStringOrEmpty(R.string.speakers),
                                            "TYPE_SPEAKER_TITLE"
                                    });

                                    if (speakers.size() == 0) {
                                        cursor.addRow(new String[] {
                                                Integer.toString(index++),
                                                "",
                                                getStringOrEmpty(R.string.not_found),
                                                "TYPE_SPEAKER"
                                        });
                                    } else {
                                        for (Speaker speaker : speakers) {
                                            // The speaker row shows brand and model joined by one
                                            // space.
                                            cursor.addRow(new String[] {
                                                    Integer.toString(index++),
                                                    speaker.getId().toString(),
                                                    speaker.getBrand() + " " + speaker.getModel(),
                                                    "TYPE_SPEAKER"
                                            });
                                        }
                                    }

                                    // Reached only when both searches succeeded and the query is
                                    // still current.
                                    swapCursor(cursor);
                                }

                                // Runs whether or not the cursor was replaced, so a speaker search
                                // error is reported even for a stale query.
                                ErrorHandler.showError(instance, speakerApiError);
                            }
                        });

                    }

                    // The manufacturer error is reported here; on an error, no speaker search is
                    // sent.
                    ErrorHandler.showError(instance, manufApiError);
                }
            });
        }
    }

    @Override
    public void onManufacturerSelected(Manufacturer manufacturer) {
        // Logs the choice, then loads the full manufacturer by id, as a clicked suggestion does.
        logEvent("Choose-Manuf");
        openManufacturer(manufacturer.getId());
    }

    @Override
    @SuppressLint("WrongViewCast")
    protected void applyLayoutParams() {
        adjustLayoutParams(findViewById(R.id.fab).getLayoutParams(), 16);
        adjustLayoutParams(findViewById(R.id.ContentView).getLayoutParams(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A filter was returned from FilterActivity
        if (requestCode == 100 && data != null) {
            Log.d("MANUF_LIST_TAG", "Set new filter");

            // The returned filter replaces the current one and is pushed into the existing
            // fragment, without recreating it.
            filter = (SearchFilter) data.getSerializableExtra("FILTER_KEY");
            listFragment.setFilter(filter);
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ImageButton) {
            view.getId();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs.
        isSearch = false;
        super.onCreate(savedInstanceState);

        // Set here as well as in onResume, so replies that arrive during creation already find a
        // screen.
        instance = this;

        // The filter is restored before the fragment is created, so the new fragment starts with
        // it.
        if (savedInstanceState != null) {
            // Restored here, before the fragment lookup below, so a newly created fragment gets
            // the saved filter.
            filter = (SearchFilter) savedInstanceState.getSerializable("FILTER_KEY");
        }

        setContentView(R.layout.activity_manufaturers_list);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // No cursor is given until the first search. bindView is overridden below, so the from/to
        // mapping is not used for binding.
        suggestionsAdapter = new SuggestionsAdapter(this, R.layout.cell_seach_view, null, COLUMNS, null, -1000);

        FloatingActionButton addButton = (FloatingActionButton) findViewById(R.id.fab);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (instance != null) {

                    // Only users allowed by PushManager reach the edit screen; others get the
                    // not-allowed message.
                    if (PushManager.getInstance().canEdit()) {
                        Intent intent = new Intent(instance, EditManufacturerActivity.class);
                        instance.startActivity(intent);
                    } else {
                        ErrorHandler.showNotAllowed(instance);
                    }
                }
            }
        });

        // After recreation the FragmentManager brings back the fragment under this tag, so a new
        // one is added only on first creation and the list is not doubled.
        listFragment = (ManufacturerListFragment) getFragmentManager().findFragmentByTag("MANUF_LIST_TAG");
        if (listFragment == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            listFragment = ManufacturerListFragment.newInstance(filter);
            fragmentTransaction.add(R.id.ContentView, listFragment, "MANUF_LIST_TAG");
            fragmentTransaction.commit();
        }

        // The settings must be assigned before applySettings uses them.
        commonSettings = Api.getInstance().getCommonSettings();
        screenSettings = Api.getInstance().getScreenSettings(Api.CalcType.Manufs, null);
        applySettings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);

        // Request code 100 here must match the check in onActivityResult, or the returned filter
        // is ignored.
        MenuItem item = menu.findItem(R.id.Filter);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (instance != null) {
                    Intent intent = new Intent(instance, FilterActivity.class);

                    if (filter != null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("FILTER_KEY", filter);
                        intent.putExtras(bundle);
                    }

                    instance.startActivityForResult(intent, 100);
                }
                // Returning false lets the normal menu handling go on after the activity starts.
                return false;
            }
        });

        final SearchView searchView = (SearchView)MenuItemCompat.getActionView(menu.findItem(R.id.Search));
        searchView.setSuggestionsAdapter(suggestionsAdapter);

        // search_src_text is the text field inside SearchView; it is looked up so the suggestion
        // dropdown can be opened by hand.
        final AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Clearing focus closes the keyboard before the search runs.
                searchView.clearFocus();
                search(s);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A length of 1 marks the first character typed. Every change, including
                // deletions, starts a new search pair.
                if (s.length() == 1) {
                    logEvent("Start-Search");
                    searchText.showDropDown();
                }

                search(s);
                // Returning false leaves the default SearchView handling in place.
                return false;
            }
        });

        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {

            private void handleSuggestion(int position) {
                // For a cursor adapter, getItem returns the shared cursor moved to that row, so
                // its columns are read at once.
                Cursor cursor = (Cursor) suggestionsAdapter.getItem(position);
                String entityIdString = cursor.getString(1);

                // Title and "not found" rows have no entity id
                if (entityIdString.length() != 0) {
                    String type = cursor.getString(3);
                    // Any non-empty entityId came from getId().toString(), so it parses as a Long.
                    Long entityId = Long.parseLong(entityIdString);

                    // Header types never reach this switch, because their entityId is empty.
                    switch (type) {
                        case "TYPE_MANUF":
                            openManufacturer(entityId);
                            break;
                        case "TYPE_SPEAKER":
                            openSpeakerById(entityId);
                            break;
                    }
                }
            }

            @Override
            public boolean onSuggestionSelect(int position) {
                // Returning false leaves SearchView's default handling for selection.
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                handleSuggestion(position);
                // Returning false lets SearchView also run its default click handling after the
                // entity load starts.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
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
    protected void onResume() {
        // Registered again before super.onResume, which makes up for the clearing in
        // onSaveInstanceState.
        instance = this;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The check stops a destroyed activity from clearing the registration of a newer one that
        // has already set instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Cleared here and set again in onResume. Search results and navigation that complete
        // between those two points have no effect.
        instance = null;
        super.onSaveInstanceState(outState);

        if (filter != null) {
            // Saved so onCreate can give it back to a newly created fragment.
            outState.putSerializable("FILTER_KEY", filter);
        }
    }

    /**
     * Styles rows by their type column instead of the column-to-view mapping.
     */
    private class SuggestionsAdapter extends SimpleCursorAdapter {
        public SuggestionsAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Typeface and background are set for every row type because views are reused between
            // header and item rows.
            String text = cursor.getString(2);
            String type = cursor.getString(3);

            // The background is set on this inner cell, so headers and items differ in colour even
            // though they use one layout.
            View cell = view.findViewById(R.id.cell_Search_view);
            TextView titleView = (TextView) view.findViewById(R.id.title);
            titleView.setText(text);
            titleView.setTextColor(ContextCompat.getColor(context, R.color.black_text));

            switch (type) {
                case "TYPE_MANUF_TITLE":
                case "TYPE_SPEAKER_TITLE":
                    titleView.setTypeface(null, Typeface.BOLD);
                    cell.setBackgroundColor(ContextCompat.getColor(context, R.color.headerSBL));
                    break;

                case "TYPE_MANUF":
                case "TYPE_SPEAKER":
                    titleView.setTypeface(null, Typeface.NORMAL);
                    cell.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                    break;
            }
        }
    }
}
