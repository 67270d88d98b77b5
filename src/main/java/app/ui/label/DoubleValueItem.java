package app.ui.label;

import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.UnitConversionKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Component class that manages a decimal label with a value that contains just a number
 * without the label or the unit.
 */
public class DoubleValueItem extends ValueLabel<Double> {
    /**
     * The number of decimal places of this item.
     */
    private final int decimals;

    public final int getDecimals() {
        return this.decimals;
    }

    public DoubleValueItem(@NotNull LabelHost provider, @NotNull String title, @NotNull String format, int decimals, boolean isSingleLabel) {
        super(provider, title, format, isSingleLabel);
        this.decimals = decimals;
    }

    @Override
    public void bind(@NotNull Observable<Double> from, @Nullable CompositeDisposable bag) {
        // distinctUntilChanged compares the formatted strings, so inputs that format alike do not
        // push a new value to the label.
        Observable it = from.map(value -> formatValue(this, value)).distinctUntilChanged();
        Disposable disposable = RxExtensionsKt.bindToLiveData(it, getValueData());
        // The disposable goes to the caller's bag when one is given and otherwise to the provider.
        if (bag == null) {
            getProvider().addDisposable(disposable);
        } else {
            bag.add(disposable);
        }
    }

    /**
     * isEnabled is read on each emission, so toggling it only shows after the next value arrives.
     */
    private static String formatValue(DoubleValueItem item, Double value) {
        return UnitConversionKt.formatDecimal(value.doubleValue(), item.decimals, item.isEnabled());
    }
}
