package com.ralderia.classes.util;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;

public final class DisposableExtKt {
    /**
     * Adds this disposable to the container and returns whether it was added.
     */
    public static final boolean addTo(Disposable $this$addTo, DisposableContainer container) {
        return container.add($this$addTo);
    }
}
