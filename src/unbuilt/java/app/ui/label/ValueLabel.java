package app.ui.label;

import androidx.lifecycle.q;

import com.ralderia.classes.util.RxExtensionsKt;

import e.a.a.b.Observable;
import e.a.a.c.Disposable;
import e.a.a.j.a_2;

import java.util.Arrays;

/**
 * Keeps a label in titleData. When getUnit is non-empty, each label is shown as format applied to
 * the label and the unit.
 */
public abstract class ValueLabel<T extends Number> {
    private final LabelHost provider;
    private final String title;
    private final String format;
    private final boolean enabled;

    private final q<String> titleData;
    private final q<String> valueData = new q<>("");
    private final a_2<String> labelSubject;

    public ValueLabel(LabelHost provider, String title, String format, boolean enabled) {
        this.provider = provider;
        this.title = title;
        this.format = format;
        this.enabled = enabled;
        titleData = new q<>(title);
        labelSubject = a_2.u0(title);
        // titleData holds the raw title until the binding made here replaces it.
        updateLabel();
    }

    // Calls bind with the disposables argument left out when bit 2 of mask is set.
    public static void bindDefault(ValueLabel label, Observable source, e.a.a.c.a_2 disposables, int mask, Object marker) {
        // marker must be null; anything else throws before bind runs.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        }
        label.bind(source, (mask & 2) != 0 ? null : disposables);
    }

    public final q<String> getValueData() {
        return valueData;
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public final String getFormat() {
        return format;
    }
    public final q<String> getTitleData() {
        return titleData;
    }
    public final LabelHost getProvider() {
        return provider;
    }
    public final a_2<String> getLabelSubject() {
        return labelSubject;
    }

    protected String getUnit() {
        return "";
    }

    /**
     * Each call registers one more binding with the host, so calling it again adds a second one.
     */
    public void updateLabel() {
        // Without a unit, the label reaches titleData unchanged.
        if (getUnit().length() == 0) {
            a_2<String> rxLabel = labelSubject;
            provider.addDisposable(RxExtensionsKt.bindToLiveData(rxLabel, titleData));
        } else {
            Observable<String> labelObservable = labelSubject
                    .Q(s -> {
                        // With format "%s(%s)", label "VAS" and unit "liters", the title reads
                        // "VAS(liters)".
                        String formatted = String.format(getFormat(), Arrays.copyOf(new Object[]{s, getUnit()}, 2));
                        return formatted;
                    });
            Disposable disposable = RxExtensionsKt.bindToLiveData(labelObservable, titleData);
            provider.addDisposable(disposable);
        }
    }

    public final void setLabelResource(int labelResId) {
        String string = provider.getString(labelResId);
        labelSubject.e(string);
    }

    public final void setLabel(String label) {
        labelSubject.e(label);
    }

    public abstract void bind(Observable<T> source, e.a.a.c.a_2 disposables);
}
