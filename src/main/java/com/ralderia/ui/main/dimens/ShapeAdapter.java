/*
 * Spinner adapter for ShapeItem entries. The closed spinner shows only the title, right-aligned,
 * in the platform's simple item layout. Each drop-down row uses an image, title and detail cell
 * that shows the icon and title, with the detail view hidden.
 */
package com.ralderia.ui.main.dimens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralderia.app.R;

import java.util.List;

public final class ShapeAdapter extends ArrayAdapter<ShapeItem> {
    public ShapeAdapter(Context context, List<ShapeItem> list) {
        super(context, android.R.layout.simple_spinner_item, list);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when one is given and inflates a new cell only when it is null.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.cell_img_title_detail, viewGroup, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView textView = (TextView) view.findViewById(R.id.title);
        TextView textView2 = (TextView) view.findViewById(R.id.detail);
        // The item's icon is a drawable resource id, resolved against the adapter's context.
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), getItem(position).getIcon()));
        Object item = getItem(position);
        textView.setText(((ShapeItem) item).getTitle());
        // 8 is View.GONE, so the detail text takes no space in the row.
        textView2.setVisibility(8);
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        // 5 is Gravity.RIGHT, aligning the selected title to the right edge.
        textView.setGravity(5);
        Object item = getItem(position);
        textView.setText(((ShapeItem) item).getTitle());
        return view;
    }
}
