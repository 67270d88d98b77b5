// Stand-in for androidx.databinding.adapters.AbsSpinnerBindingAdapter (data-binding adapters, not served by
// any registry here): the entries of a spinner, from an array or a list.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;

import java.util.Arrays;
import java.util.List;

public class AbsSpinnerBindingAdapter {
    private AbsSpinnerBindingAdapter() {
    }

    public static <T extends CharSequence> void setEntries(AbsSpinner view, T[] entries) {
        setEntries(view, entries == null ? null : Arrays.asList(entries));
    }

    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        ArrayAdapter<T> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item,
                entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
