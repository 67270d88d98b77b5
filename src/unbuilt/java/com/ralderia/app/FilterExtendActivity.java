/*
 * Shows one list of possible values (diameters, coil counts or coil resistances, as chosen by show
 * type 1, 2 or 3 in the intent) and lets the user tick or untick entries. Taps and the reset
 * button edit the selected-value lists of the SearchFilter received from FilterActivity. The
 * adapter reads that same object, so notifyDataSetChanged is enough to redraw the check marks. On
 * back or up, returnResult sorts the three lists and sends the filter back under FILTER_KEY, while
 * a static current field sends reset clicks to the live instance.
 */
package com.ralderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import com.ralderia.classes.Formatter;
import com.ralderia.data.SearchFilter;

public class FilterExtendActivity extends AppCompatActivity implements AdapterView.OnItemClickListener
{
    /**
     * Set in onCreate and onResume and cleared in onSaveInstanceState; onDestroy clears it only
     * when it still points here. The reset button acts on it.
     */
    static private FilterExtendActivity current = null;

    // Adapter and vars
    private FilterValueAdapter adapter = null;
    private ListView listView = null;
    /**
     * 1 means diameters, 2 coil counts and 3 coil resistances; any other value gives an empty
     * list, no title set here and a reset button that clears nothing.
     */
    private int showType = 0;
    private SearchFilter filter = null;

    /**
     * Сортирует выбранные значения и устанавливает результат активити
     */
    private void returnResult()
    {
        // Sorting in place means FilterActivity lists the values in ascending order: taps that
        // added 20 then 16 yield 16, 20.
        Collections.sort(filter.diams);
        Collections.sort(filter.coilNums);
        Collections.sort(filter.coilResistances);

        Bundle bundle = new Bundle();
        bundle.putSerializable("FILTER_KEY", filter);

        Intent returnIntent = new Intent();
        returnIntent.putExtras(bundle);
        // As in FilterActivity, the result code is RESULT_CANCELED and the filter rides in the
        // extras, which onActivityResult reads.
        setResult(RESULT_CANCELED, returnIntent);
    }

    /**
     * Click on back button - return the filter
     */
    @Override
    public void onBackPressed()
    {
        // The result is set before super.onBackPressed finishes the activity.
        returnResult();
        super.onBackPressed();
    }

    /**
     * On create
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        current = this;

        // Init UI
        setContentView(R.layout.activity_filter_extend);

        // Filters
        showType = getIntent().getIntExtra("SHOW_TYPE_KEY", 0);
        // FilterActivity sends no extras when its filter is null, in which case this reads null
        // and show type 0.
        filter = (SearchFilter)getIntent().getSerializableExtra("FILTER_KEY");

        // Adapter
        adapter = new FilterValueAdapter(getBaseContext(), showType, filter);

        // ListView
        listView = (ListView)findViewById(R.id.ListView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Custom toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        // Title
        switch (showType)
        {
            case 1:
            {
                getSupportActionBar().setTitle(R.string.diams);
                break;
            }

            case 2:
            {
                getSupportActionBar().setTitle(R.string.coils_num);
                break;
            }

            case 3:
            {
                getSupportActionBar().setTitle(R.string.coils_res);
                break;
            }
        }

        View mCustomView = LayoutInflater.from(this).inflate(R.layout.view_act_toolbar, null);
        getSupportActionBar().setCustomView(mCustomView, new ActionBar.LayoutParams(Gravity.RIGHT));
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        // Button
        Button clearButton = (Button)findViewById(R.id.Edit);
        clearButton.setText(R.string.reset);
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reset empties only the list that matches the show type, leaving the other two
                // selections as they were.
                if (current != null && current.filter != null)
                {
                    switch (current.showType)
                    {
                        case 1:
                        {
                            current.filter.diams.clear();
                            break;
                        }

                        case 2:
                        {
                            current.filter.coilNums.clear();
                            break;
                        }

                        case 3:
                        {
                            current.filter.coilResistances.clear();
                            break;
                        }
                    }

                    current.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * On item click
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        switch (showType)
        {
            case 1:
            {
                // The tapped row's value is looked up by position in the same list the adapter
                // draws from, then toggled: with diams 16 and 20 selected, tapping 20 leaves 16,
                // and tapping 25 gives 16, 20, 25.
                int diam = (int)filter.getDiamValues().get(position);
                // The cast to Integer below makes remove take an object and delete that value, not
                // the element at index diam.
                if (filter.diams.contains(diam))
                    filter.diams.remove((Integer)diam);
                else
                    filter.diams.add(diam);

                break;
            }

            case 2:
            {
                int num = (int)filter.getCoilNumValues().get(position);
                if (filter.coilNums.contains(num))
                    filter.coilNums.remove((Integer)num);
                else
                    filter.coilNums.add(num);

                break;
            }

            case 3:
            {
                float val = (float)filter.getCoilResValues().get(position);
                // Resistances are matched by Float equality, so only an exact float match counts
                // as selected.
                if (filter.coilResistances.contains(val))
                    filter.coilResistances.remove((Float)val);
                else
                    filter.coilResistances.add(val);

                break;
            }
        }

        // Redraws every row so the check mark of the tapped entry follows the change.
        adapter.notifyDataSetChanged();
    }

    /**
     * Process the toolbar button click
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                returnResult();
                finish();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On resume
     */
    @Override
    protected void onResume()
    {
        // Restored so reset clicks reach this instance again after onSaveInstanceState cleared it.
        current = this;
        super.onResume();
    }

    /**
     * Save instance state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // From here until the next onResume, reset clicks do nothing.
        current = null;
        super.onSaveInstanceState(outState);
    }

    /**
     * On destroy
     */
    @Override
    protected void onDestroy()
    {
        // Another instance that already set current is left in place.
        if (current == this)
            current = null;
        super.onDestroy();
    }

    /**
     * Filter values adapter
     */
    private class FilterValueAdapter extends ArrayAdapter
    {
        // Settings
        private int showType = 0;
        /**
         * Copies of the activity's show type and filter reference, set once at construction; the
         * filter is the same object the activity edits.
         */
        private SearchFilter filter = null;

        /**
         * Основной конструктор
         */
        public FilterValueAdapter(Context context, int showType, SearchFilter filter)
        {
            // Resource id 0 and the ArrayAdapter's own empty item list are not relied on, because
            // getCount and getView here take rows straight from the filter.
            super(context, 0);

            this.showType = showType;
            this.filter = filter;
        }

        /**
         * Возвращает количество ячеек
         */
        @Override
        public int getCount()
        {
            // Row count is the size of the value list for the show type, for example 5 diameters
            // give 5 rows; an unknown show type gives 0 rows.
            int count = 0;
            switch (showType)
            {
                case 1: count = filter.getDiamValues().size(); break;
                case 2: count = filter.getCoilNumValues().size(); break;
                case 3: count = filter.getCoilResValues().size(); break;
            }

            return count;
        }

        /**
         * Основной обработчик ячеек и их рисовки
         */
        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View cellView = convertView;
            // A recycled row is reused as is, since every field it shows is set again below,
            // including the check icon's visibility. New rows use getLayoutInflater, which
            // resolves to the enclosing activity's method because ArrayAdapter has none.
            if (cellView == null)
            {
                // Create if need
                cellView = getLayoutInflater().inflate(R.layout.cell_title_check, parent, false);
            }

            // Create list cell
            TextView titleLabel = (TextView)cellView.findViewById(R.id.Title);
            ImageView checkIcon = (ImageView)cellView.findViewById(R.id.Check);

            // Value
            boolean hide = true;
            // The check icon stays hidden unless the row's value is found in the matching selected
            // list.
            switch (showType)
            {
                case 1:
                {
                    int diam = (int)filter.getDiamValues().get(position);
                    titleLabel.setText(Integer.toString(diam));

                    for (int val: filter.diams)
                    {
                        if (val == diam)
                        {
                            hide = false;
                            break;
                        }
                    }
                    break;
                }

                case 2:
                {
                    int num = (int)filter.getCoilNumValues().get(position);
                    titleLabel.setText(Integer.toString(num));

                    for (int val: filter.coilNums)
                    {
                        if (val == num)
                        {
                            hide = false;
                            break;
                        }
                    }
                    break;
                }

                case 3:
                {
                    float value = (float)filter.getCoilResValues().get(position);
                    titleLabel.setText(Formatter.format("%.1f", value));

                    for (float val: filter.coilResistances)
                    {
                        // Exact float comparison, as in onItemClick, so a row counts as ticked
                        // only for a value equal to the stored one.
                        if (value == val)
                        {
                            hide = false;
                            break;
                        }
                    }
                    break;
                }
            }

            if (hide)
                checkIcon.setVisibility(View.GONE);
            else
                checkIcon.setVisibility(View.VISIBLE);

            return cellView;
        }
    }
}
