/*
 * Holds a lifecycle owner weakly so it can be collected; getOwner returns null once that happens.
 */
package app.ui.base;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public final class OwnerRef {
	private final WeakReference<LifecycleOwner> ownerRef;

	public OwnerRef(LifecycleOwner owner) {
		this.ownerRef = new WeakReference<>(owner);
	}

	public final LifecycleOwner getOwner() {
		return ownerRef.get();
	}
}
