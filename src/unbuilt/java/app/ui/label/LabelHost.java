package app.ui.label;

import e.a.a.c.Disposable;

/**
 * Receives the bindings labels create and resolves their resource strings.
 */
public interface LabelHost {
    void addDisposable(Disposable disposable);
    String getString(int resId);
}
