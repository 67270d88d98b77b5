/*
 * A list item that reaches its MainViewModel only through a weak reference, so holding the item
 * does not keep the view model alive. String lookups are forwarded to the view model and fall back
 * to "" once it is gone or when it returns null. attachSubscription hands a Disposable to the view
 * model's own set. setSubscription instead keeps one that the item itself releases in dispose.
 */
package app.ui.base;

import android.app.Application;

import app.ui.base.adapters.Diffable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public class WeakViewItem implements StringProvider, Diffable<WeakViewItem> {

    private final Application application;
    private final WeakReference<MainViewModel> viewRef;
    private Disposable subscription;

    public WeakViewItem(Application application, MainViewModel viewModel) {
        this.application = application;

        // A null view model leaves viewRef null, and every accessor checks for that before calling
        // get().
        this.viewRef = viewModel == null ? null : new WeakReference<>(viewModel);
    }

    public WeakViewItem() {
        this(null, null);
    }

    /**
     * Kotlin default-argument form: bit 1 of mask leaves the application out.
     */
    public WeakViewItem(Application application, MainViewModel viewModel, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 1 or 3 passes a null application, while mask 0 or 2 keeps it. The view
        // model is passed through unchanged either way.
        this((mask & 1) != 0 ? null : application, viewModel);
    }

    protected final void attachSubscription(Disposable subscription) {
        if (viewRef != null) {
            // get() returns null once the view model has been collected; the subscription is then
            // neither attached nor disposed.
            MainViewModel viewModel = viewRef.get();
            if (viewModel != null) {
                viewModel.addDisposable(subscription);
            }
        }
    }

    @Override
    public String getString(int id) {
        if (viewRef != null) {
            MainViewModel viewModel = viewRef.get();
            if (viewModel != null) {
                String result = viewModel.getString(id);
                // A null result is mapped to "" so callers never receive null.
                return result == null ? "" : result;
            }
        }
        return "";
    }

    protected final Disposable getSubscription() {
        return subscription;
    }

    protected final WeakReference<MainViewModel> getViewRef() {
        return viewRef;
    }

    protected final WeakReference<MainViewModel> getVM() {
        return viewRef;
    }

    protected final MainViewModel getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public String getStringFormatted(int id, Object... args) {
        if (viewRef != null) {
            MainViewModel viewModel = viewRef.get();
            if (viewModel != null) {
                String result = viewModel.getStringFormatted(id, args);
                return result == null ? "" : result;
            }
        }
        return "";
    }

    public void dispose() {
        // Only the item's own subscription is disposed, not any attached to the view model, and
        // calling this with none set does nothing.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean isSameItem(WeakViewItem newItem) {
        return false;
    }

    @Override
    public boolean isSameContent(WeakViewItem newItem) {
        return false;
    }

    protected final void setSubscription(Disposable subscription) {
        this.subscription = subscription;
    }
}
