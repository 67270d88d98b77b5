/*
 * Lets the user tick manufacturers for the search filter. The list comes from an intent extra and
 * the initial ticks from BoxFinderSettings. Each tap flips one id in selectedIds, a set shared
 * with the adapter for its check marks, and writes the whole set back to settings at once. A
 * search field in the action bar refills the adapter with the manufacturers whose names contain
 * the typed text, ignoring case.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import app.model2.Manufacturer;
import api.client.BoxFinderSettings;

import com.ralderia.app.BaseScreenActivity;
import com.ralderia.app.R;
import com.ralderia.app.adapter.CheckableListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ManufacturersActivity extends BaseScreenActivity
{
    /**
     * Shows names and check marks keyed by manufacturer id. It holds the same selectedIds set
     * instance, so toggles appear after notifyDataSetChanged.
     */
    private CheckableListAdapter<Manufacturer, Long> adapter;
    private ListView listView;
    private List<Manufacturer> manufacturers;
    private List<Manufacturer> filteredManufacturers;
    private Set<Long> selectedIds;

    /**
     * The position indexes the adapter's current, possibly filtered, contents, so the manufacturer
     * is taken from the adapter rather than from the full list. The set is copied into a new list
     * because settings take a list. Its order follows HashSet iteration, not display order.
     */
    private void toggleManufacturer(int position)
    {
        Manufacturer manuf = adapter.getItem(position);
        if (selectedIds.contains(manuf.getId()))
        {
            selectedIds.remove(manuf.getId());
        }
        else
        {
            selectedIds.add(manuf.getId());
        }

        ArrayList<Long> list = new ArrayList<>(selectedIds.size());
        list.addAll(selectedIds);
        BoxFinderSettings.getInstance().setFilterManuf(list);
        adapter.notifyDataSetChanged();
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id)
    {
        toggleManufacturer(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manufacturers);

        // Without extras the list is empty, and the screen shows no rows.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            manufacturers = (List<Manufacturer>) extras.getSerializable("MANUFS_LIST_KEY");
        }
        else
        {
            manufacturers = new ArrayList<>();
        }
        filteredManufacturers = new ArrayList<>(manufacturers.size());

        View searchView = View.inflate(this, R.layout.view_act_search_input, null);
        getSupportActionBar().setCustomView(searchView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setTitle("");

        // Start with the currently selected manufacturers
        selectedIds = new HashSet<>();
        selectedIds.addAll(BoxFinderSettings.getInstance().getFilterManufacturers());

        adapter = new CheckableListAdapter<>(this,
                manufacturers,
                selectedIds,
                Manufacturer::getName,
                Manufacturer::getId);

        listView = findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onItemClicked);

        // The watcher reaches the activity through a weak reference and does nothing once the
        // activity has been collected.
        final WeakReference<ManufacturersActivity> activityRef =
                new WeakReference<>(this);

        EditText searchText = findViewById(R.id.SearchText);
        searchText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (activityRef.get() == null)
                {
                    return;
                }

                // Both the filter and the names are lowercased. For example, typing "AB" matches a
                // name containing "ab" or "Ab". An empty filter restores the full list.
                String filter = s.toString().toLowerCase();
                activityRef.get().adapter.clear();

                if (filter.isEmpty())
                {
                    activityRef.get().adapter.addAll(activityRef.get().manufacturers);
                }
                else
                {
                    // filteredManufacturers is a reused buffer, cleared before each pass so
                    // results from earlier keystrokes do not pile up.
                    filteredManufacturers.clear();
                    for (Manufacturer manf : activityRef.get().manufacturers)
                    {
                        if (manf.getName().toLowerCase().contains(filter))
                        {
                            filteredManufacturers.add(manf);
                        }
                    }
                    activityRef.get().adapter.addAll(filteredManufacturers);
                }
            }
        });
    }
}
