/*
 * Shows the assembly picture for the current Enclosure shape and a table of its computed parts,
 * and tapping a row opens PartActivity for that part. onCreate picks the drawable by shape, runs
 * calculateParts before reading getParts so the list matches the current enclosure, sizes the
 * ListView to fit every row, then applies common and screen settings from Api. A row's position
 * equals the part's index in Enclosure's parts list, which is what PartActivity reads back.
 */
package com.ralderia.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.core.Api;
import com.ralderia.core.Enclosure;
import com.ralderia.core.Part;

import java.util.List;

public class PartsTableActivity extends BaseActivity
        implements AdapterView.OnItemClickListener {

    private ImageView assembleImage;
    private ListView listView;
    private PartAdapter adapter;

    @Override
    protected View getContentView() {
        // Returns null if called before setContentView in onCreate, since the view does not exist
        // yet.
        return findViewById(R.id.ContentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_table);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        assembleImage = (ImageView) findViewById(R.id.AssembleImage);
        listView = (ListView) findViewById(R.id.ListView);

        // Shapes without a case keep whatever image the layout sets.
        switch (Enclosure.getInstance().getShape()) {
            case Rect:
                assembleImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_assemble_rect));
                break;

            case OneTrapez:
                assembleImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_assemble_one_side));
                break;

            case TwoTrapez:
                assembleImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_assemble_two_side));
                break;

            case Hexagon:
                assembleImage.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.ic_assemble_hex));
                break;
        }

        // Must run before getParts so the adapter and the list height below see the current parts.
        Enclosure.getInstance().calculateParts();

        adapter = new PartAdapter(getBaseContext(), 0, Enclosure.getInstance().getParts());
        listView.setAdapter(adapter);
        // The height set next converts rows times 71dp to pixels, for example 4 parts give 284dp,
        // which is 568px at density 2.0.
        listView.setOnItemClickListener(this);
        // Size the list to show every row (71dp each)
        listView.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Enclosure.getInstance().getParts().size() * 71, getResources().getDisplayMetrics());

        // Both fields are inherited and read by applySettings, so they must be set before that
        // call.
        commonSettings = Api.getInstance().getCommonSettings();
        screenSettings = Api.getInstance().getScreenSettings(Api.CalcType.SubCalc, null);
        applySettings();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PartActivity.class);
        // The position matches the index in getParts because the adapter was built over that same
        // list.
        intent.putExtra("PART_INDEX", position);
        startActivity(intent);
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

    private class PartAdapter extends ArrayAdapter<Part> {

        public PartAdapter(Context context, int resource, List<Part> objects) {
            // The resource id 0 is not used for rows, since getView inflates cell_part itself.
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Every row uses the same layout, so any recycled view can be reused as it is.
            if (view == null) {
                view = inflater.inflate(R.layout.cell_part, parent, false);
            }

            ImageView partImage = (ImageView) view.findViewById(R.id.PartImage);
            TextView partNum = (TextView) view.findViewById(R.id.PartNum);
            TextView partCount = (TextView) view.findViewById(R.id.PartCount);

            Part part = getItem(position);

            // The icon is requested at 60 by 60 each time the row is bound.
            partImage.setImageBitmap(part.getIcon(60, 60));
            partNum.setText(part.getName());
            // The count is formatted through the count_n string resource.
            partCount.setText(getString(R.string.count_n, part.getCount()));
            return view;
        }
    }
}
