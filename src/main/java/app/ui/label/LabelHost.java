/*
 * Gives labels resolved resource strings and a place to register subscriptions.
 */
package app.ui.label;

import io.reactivex.rxjava3.disposables.Disposable;

public interface LabelHost {
    void addDisposable(Disposable disposable);
    String getString(int resId);
}
