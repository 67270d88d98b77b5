/*
 * Binding helpers that hand a bound value or an enabled flag to a RecyclerView's adapter, acting
 * only when the adapter implements ItemsUpdatable or Enableable and doing nothing otherwise.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewBindingAdapters {

    public static final RecyclerViewBindingAdapters INSTANCE = new RecyclerViewBindingAdapters();

    private RecyclerViewBindingAdapters() {
    }

    public static final <T> void submitValue(RecyclerView view, T t) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecyclerView.Adapter adapter = view.getAdapter();
        // instanceof is also false for a null adapter, so a list that has no adapter yet is
        // skipped without error.
        Object ser = adapter instanceof ItemsUpdatable ? adapter : null;
        ItemsUpdatable serializer = (ItemsUpdatable) ser;
        if (serializer != null) {
            serializer.update(t);
        }
    }

    public static final void setAdapterEnabled(RecyclerView view, boolean status) {
        Intrinsics.checkNotNullParameter(view, "view");

        RecyclerView.Adapter adapter = view.getAdapter();
        // Same check for Enableable; an adapter may implement either interface, both or neither.
        Object ser = adapter instanceof Enableable ? adapter : null;
        Enableable serializer = (Enableable) ser;
        if (serializer != null) {
            serializer.setEnabled(status);
        }
    }
}
