/*
 * Holder for the loading row. Mask 2 makes its binding null, so the adapter skips binding it.
 */
package app.ui.base.adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PreloaderViewHolder<VDB extends ViewDataBinding> extends BindingViewHolder<VDB> {
	public PreloaderViewHolder(View itemView) {
		super(itemView, null, 2, null);
	}
}
