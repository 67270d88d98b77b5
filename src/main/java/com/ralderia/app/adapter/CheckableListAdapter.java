/*
 * Shows a list where each row has a text label and a check mark that appears only on rows whose
 * key is in a selection set. The caller supplies a LabelProvider to turn an item into its label
 * and a KeyExtractor to turn an item into the key that is looked up in that set. getView builds or
 * reuses a row and sets both the label and the check mark for the item at that position.
 */
package com.ralderia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralderia.app.R;

import java.util.List;
import java.util.Set;

/**
 * List adapter showing a title per item and a check mark on the selected ones.
 * @param <T> Class of the listed items
 * @param <V> Class of the keys held in the selection
 */
public class CheckableListAdapter<T, V> extends ArrayAdapter<T> {

    /**
     * Held by reference, not copied, so changes the caller makes to this set show up in rows drawn
     * after the change.
     */
    private Set<V> selected;
    private LabelProvider<T> labelProvider;
    private KeyExtractor<T, V> keyExtractor;

    public CheckableListAdapter(Context context, List<T> items, Set<V> selected,
                                LabelProvider<T> labelProvider, KeyExtractor<T, V> keyExtractor) {
        super(context, R.layout.cell_title_check);
        this.selected = selected;
        this.labelProvider = labelProvider;
        this.keyExtractor = keyExtractor;
        // ArrayAdapter built without a list keeps its own storage, so later changes to the
        // caller's items list do not reach the adapter.
        addAll(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row already has the layout, so only a null convertView triggers an inflate.
        View view = convertView;

        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.cell_title_check, parent, false);
        }

        TextView titleText = view.findViewById(R.id.Title);
        ImageView checkImage = view.findViewById(R.id.Check);

        T item = getItem(position);
        titleText.setText(labelProvider.getLabel(item));
        // GONE rather than INVISIBLE, so an unselected row does not keep room for the check mark.
        if (selected.contains(keyExtractor.extractKey(item))) {
            checkImage.setVisibility(View.VISIBLE);
        } else {
            checkImage.setVisibility(View.GONE);
        }

        return view;
    }

    public interface LabelProvider<T> {
        String getLabel(T item);
    }

    public interface KeyExtractor<T, V> {
        V extractKey(T item);
    }
}
