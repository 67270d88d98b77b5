/*
 * Displays a physical quantity that is stored in metric units, in whichever measure system the
 * provider currently emits. bind and updateLabel each combine their stream with the provider's
 * measure stream, so both the value text and the title with its unit are rebuilt whenever the
 * system changes. Subclasses supply the conversions and the unit label. getValue and setValue
 * convert between the displayed text and metric numbers using the measure stream's current value.
 */
package app.ui.label;

import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.UnitConversionKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.measure.MeasureSystem;

import java.util.Arrays;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Label component that manages a metric/imperial physical measurement, millimeters/grams or inches/pounds.
 */
public abstract class MeasureItem extends ValueLabel<Double> {
    /**
     * the number of displayed decimal places of this item in metric system.
     * In imperial system will be 2 decimal places more.
     */
    private final int decimals;

    /**
     * Conversion from the given measure system to metric.
     */
    public abstract double toMetric(double value, @NotNull MeasureSystem measure);

    /**
     * Conversion from metric to the given measure system.
     */
    public abstract double fromMetric(double value, @NotNull MeasureSystem measure);

    @NotNull
    public abstract String provideMeasureLabel(@NotNull MeasureSystem measure);

    public final int getDecimals() {
        return this.decimals;
    }

    @NotNull
    public final MeasureProvider getMeasureProvider() {
        LabelHost provider = getProvider();
        // The cast holds because the only constructor takes a MeasureProvider.
        return (MeasureProvider) provider;
    }

    public MeasureItem(@NotNull MeasureProvider provider, @NotNull String title, @NotNull String format, int decimals, boolean isSingleLabel) {
        super(provider, title, format, isSingleLabel);
        this.decimals = decimals;
    }

    @Override
    public void bind(@NotNull Observable<Double> from, @Nullable CompositeDisposable bag) {
        // combineLatest emits only after both streams have emitted once, then on each change of
        // either. distinctUntilChanged keeps a system switch that yields the same text from
        // reposting it.
        Observable it = Observable.combineLatest(from, getMeasureProvider().getMeasureStream(), (value, measure) -> formatValue(this, value, measure)).distinctUntilChanged();
        Disposable disposable = RxExtensionsKt.bindToLiveData(it, getValueData());
        if (bag == null) {
            LabelHost provider = getProvider();
            provider.addDisposable(disposable);
        } else {
            bag.add(disposable);
        }
    }

    private static String formatValue(MeasureItem item, Double value, MeasureSystem measure) {
        double doubleValue = value.doubleValue();
        // Example: decimals 1 shows a metric value with 1 place and the converted imperial value
        // with 3.
        return UnitConversionKt.formatDecimal(item.fromMetric(doubleValue, measure), MeasureSystem.metric == measure ? item.decimals : item.decimals + 2, item.isEnabled());
    }

    @Override
    public void updateLabel() {
        // Unlike bind, this subscription always goes to the provider's disposables.
        Observable it = Observable.combineLatest(getLabelSubject(), getMeasureProvider().getMeasureStream(), (title, measure) -> formatTitle(this, title, measure));
        Disposable disposable = RxExtensionsKt.bindToLiveData(it, getTitleData());
        LabelHost provider = getProvider();
        provider.addDisposable(disposable);
    }

    private static String formatTitle(MeasureItem item, String title, MeasureSystem measure) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = item.getFormat();
        // With the default "%s(%s)" format, the title is followed by the unit label in
        // parentheses.
        String formatted = String.format(format, Arrays.copyOf(new Object[]{title, item.provideMeasureLabel(measure)}, 2));
        return formatted;
    }

    @Nullable
    public Double getValue() {
        String current = (String) getValueData().getValue();
        // A missing or unparseable text counts as 0.0. Because the text was rounded for display,
        // the returned metric value carries only the shown precision.
        double value = 0.0d;
        if (current != null) {
            Double parsed = StringsKt.toDoubleOrNull(current);
            if (parsed != null) {
                value = parsed;
            }
        }
        // The text is in the current system, so it is converted back to metric before it is
        // returned.
        return toMetric(value, ValueExtKt.requireValue(getMeasureProvider().getMeasureStream()));
    }

    public void setValue(double value) {
        // The input is metric and is shown in the current system with the same decimals places that
        // bind uses, including the extra two for non-metric systems.
        getValueData().setValue(formatValue(this, value, ValueExtKt.requireValue(getMeasureProvider().getMeasureStream())));
    }
}
