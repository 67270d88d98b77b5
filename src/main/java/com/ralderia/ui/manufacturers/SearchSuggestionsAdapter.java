/*
 * Cursor adapter for the search suggestions that ManufacturersActivity.setResults builds: each row
 * shows its title and is styled by its type. Manufacturer and speaker rows are plain on white, and
 * the two title rows are bold on the header colour.
 */
package com.ralderia.ui.manufacturers;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.ralderia.app.R;

public class SearchSuggestionsAdapter extends SimpleCursorAdapter {
    /**
     * The column order is fixed, and both this adapter and the activity read columns by index, 2
     * and 3 here and 1 and 3 there.
     */
    protected static final String[] COLUMNS = new String[]{"_id", "entityId", "title", "type"};

    public SearchSuggestionsAdapter(Context context, int layout, Cursor cursor, String[] from,
                                    int[] to, int flags) {
        super(context, layout, cursor, from, to, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String title = cursor.getString(2);
        String type = cursor.getString(3);
        View container = view.findViewById(R.id.cell_Search_view);
        TextView tv = (TextView)view.findViewById(R.id.title);
        tv.setText(title);
        // Colour and style are set on every bind because row views are reused across item and
        // title rows.
        tv.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        switch (type) {
            case "TYPE_MANUF":
            case "TYPE_SPEAKER":
                tv.setTypeface(null, Typeface.NORMAL);
                container.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                break;
            case "TYPE_SPEAKER_TITLE":
            case "TYPE_MANUF_TITLE":
                tv.setTypeface(null, Typeface.BOLD);
                container.setBackgroundColor(ContextCompat.getColor(context, R.color.headerSBL));
                break;
        }
    }
}
