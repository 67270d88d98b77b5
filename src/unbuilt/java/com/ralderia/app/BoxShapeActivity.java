/*
 * Lists the four enclosure shapes and stores the tapped one in the Enclosure singleton before
 * closing. The list position doubles as the shape index: getView marks the row whose position
 * equals the current shape's getIndex, and onItemClick turns the tapped position back into a shape
 * with fromIndex. The list order must therefore follow that index. BoxBoundActivity reads the
 * stored shape when it builds its views.
 */
package com.ralderia.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralderia.model.Enclosure;

import java.util.ArrayList;
import java.util.List;

public class BoxShapeActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private ShapeAdapter adapter;
    private ListView shapeList;

    /**
     * Pairs a shape's name string resource with its picture drawable.
     */
    private class ShapeItem {
        private int nameRes;
        private int imageRes;

        public ShapeItem(int nameRes, int imageRes) {
            this.nameRes = nameRes;
            this.imageRes = imageRes;
        }

        public int getNameRes() {
            return nameRes;
        }

        public int getImageRes() {
            return imageRes;
        }
    }

    private class ShapeAdapter extends ArrayAdapter<ShapeItem> {
        public ShapeAdapter(Context ctx, int resId, List<ShapeItem> items) {
            super(ctx, resId, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // A recycled row is reused as is and only a missing one is inflated; all three child
            // views are set again on every call, so no stale picture or check mark survives.
            View convertViewLocal = convertView;
            if (convertViewLocal == null) {
                convertViewLocal = inflater.inflate(R.layout.cell_box_shape, parent, false);
            }

            ImageView shapeImage = (ImageView) convertViewLocal.findViewById(R.id.ShapeImage);
            TextView shapeText = (TextView) convertViewLocal.findViewById(R.id.ShapeText);
            ImageView shapeCheck = (ImageView) convertViewLocal.findViewById(R.id.ShapeCheck);

            ShapeItem item = getItem(position);
            shapeImage.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    item.getImageRes()));
            shapeText.setText(item.getNameRes());
            // Mark the currently selected shape
            if (Enclosure.getInstance().getShape().getIndex() == position) {
                shapeCheck.setVisibility(View.VISIBLE);
            } else {
                shapeCheck.setVisibility(View.GONE);
            }

            return convertViewLocal;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_box_shape);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(false);

        shapeList = (ListView) findViewById(R.id.ListView);

        // Order must match the ShapeType indices, since both the check mark and the click handler
        // treat the row position as the index.
        ArrayList<ShapeItem> list = new ArrayList<>(4);

        list.add(new ShapeItem(Enclosure.ShapeType.Rect.getNameRes(), R.drawable.ic_shape_rect));
        list.add(new ShapeItem(Enclosure.ShapeType.OneTrapez.getNameRes(), R.drawable.ic_shape_one_side));
        list.add(new ShapeItem(Enclosure.ShapeType.TwoTrapez.getNameRes(), R.drawable.ic_shape_two_side));
        list.add(new ShapeItem(Enclosure.ShapeType.Hexagon.getNameRes(), R.drawable.ic_shape_hex));

        // The layout id passed here is 0; getView inflates cell_box_shape itself.
        adapter = new ShapeAdapter(getBaseContext(), 0, list);
        shapeList.setAdapter(adapter);
        shapeList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long id) {
        // Stores the choice and closes; the list is not redrawn because the screen goes away.
        Enclosure.getInstance().setShape(Enclosure.ShapeType.fromIndex(n));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }
}
