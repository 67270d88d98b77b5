/*
 * Base for a numeric input's label. The title flows through a BehaviorSubject into titleData,
 * formatted with a unit when there is one, while subclasses define how values are bound. The
 * constructor seeds the subject with the title and calls updateLabel. After that, setLabel and
 * setLabelResource reach titleData through the subscription registered with the LabelHost.
 */
package app.ui.label;

import androidx.lifecycle.MutableLiveData;

import com.ralderia.classes.util.RxExtensionsKt;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Arrays;

public abstract class ValueLabel<T extends Number> {
    private final LabelHost provider;
    private final String title;
    private final String format;
    private final boolean enabled;

    private final MutableLiveData<String> titleData;
    private final MutableLiveData<String> valueData = new MutableLiveData<>("");
    /**
     * Starts with the constructor title and replays the latest label to each new subscriber.
     */
    private final BehaviorSubject<String> labelSubject;

    public ValueLabel(LabelHost provider, String title, String format, boolean enabled) {
        this.provider = provider;
        this.title = title;
        this.format = format;
        this.enabled = enabled;
        titleData = new MutableLiveData<>(title);
        labelSubject = BehaviorSubject.createDefault(title);
        updateLabel();
    }

    // Calls bind with the disposables argument left out when bit 2 of mask is set.
    public static void bindDefault(ValueLabel label, Observable source, io.reactivex.rxjava3.disposables.CompositeDisposable disposables, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bind");
        }
        label.bind(source, (mask & 2) != 0 ? null : disposables);
    }

    public final MutableLiveData<String> getValueData() {
        return valueData;
    }
    public final boolean isEnabled() {
        return enabled;
    }
    public final String getFormat() {
        return format;
    }
    public final MutableLiveData<String> getTitleData() {
        return titleData;
    }
    public final LabelHost getProvider() {
        return provider;
    }
    public final BehaviorSubject<String> getLabelSubject() {
        return labelSubject;
    }

    /**
     * Empty by default; a subclass that returns a unit switches updateLabel to the formatted path.
     */
    protected String getUnit() {
        return "";
    }

    /**
     * Each call adds one more subscription writing titleData. With a unit, the format receives the
     * label and the unit in that order, so "%s(%s)" with "Depth" and "mm" gives "Depth(mm)".
     */
    public void updateLabel() {
        if (getUnit().length() == 0) {
            BehaviorSubject<String> rxLabel = labelSubject;
            provider.addDisposable(RxExtensionsKt.bindToLiveData(rxLabel, titleData));
        } else {
            Observable<String> labelObservable = labelSubject
                    .map(s -> {
                        String formatted = String.format(getFormat(), Arrays.copyOf(new Object[]{s, getUnit()}, 2));
                        return formatted;
                    });
            Disposable disposable = RxExtensionsKt.bindToLiveData(labelObservable, titleData);
            provider.addDisposable(disposable);
        }
    }

    /**
     * Resolves the resource through the host, then emits it so titleData updates through the
     * existing binding.
     */
    public final void setLabelResource(int labelResId) {
        String string = provider.getString(labelResId);
        labelSubject.onNext(string);
    }

    public final void setLabel(String label) {
        labelSubject.onNext(label);
    }

    /**
     * Subclasses connect source to their value; disposables is null when reached through
     * bindDefault with bit 2 set.
     */
    public abstract void bind(Observable<T> source, io.reactivex.rxjava3.disposables.CompositeDisposable disposables);
}
