/*
 * Shows an integer stream as text in a label. bind formats each value with formatOrBlank, using
 * the item's current enabled state, drops repeated strings, and feeds the result into the value
 * LiveData.
 */
package app.ui.label;

import com.ralderia.classes.util.IntFormatKt;
import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Label component that manages an integer label value without its label or unit.
 */
public class IntegerValueItem extends ValueLabel<Integer> {
    public IntegerValueItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, boolean isSingleLabel) {
        super(provider, title, format, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public IntegerValueItem(LabelHost provider, String title, String format, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Defaults are an empty title, the plain "%s" format and a single label.
        this(provider, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "%s" : format, (mask & 8) != 0 ? true : isSingleLabel);
    }

    @Override
    public void bind(@NotNull Observable<Integer> from, @Nullable CompositeDisposable bag) {
        Observable it = from.map(value -> formatValue(this, value)).distinctUntilChanged();
        Disposable disposable = RxExtensionsKt.bindToLiveData(it, getValueData());
        // Without a caller bag, the subscription is registered with the provider, so its lifetime
        // follows the provider's disposables rather than the caller's.
        if (bag == null) {
            getProvider().addDisposable(disposable);
        } else {
            bag.add(disposable);
        }
    }

    private static String formatValue(IntegerValueItem item, Integer value) {
        // isEnabled is read for each value, so toggling it changes only values formatted
        // afterwards.
        return IntFormatKt.formatOrBlank(value, item.isEnabled());
    }
}
