/*
 * RecyclerView holder that keeps the data binding made for its item view. The masked constructor
 * passes a null binding when bit 2 is set, which is how preloader rows get a holder without one.
 */
package app.ui.base.adapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BindingViewHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
	private final VDB binding;

	public BindingViewHolder(View itemView, VDB binding) {
		super(itemView);

		this.binding = binding;
	}

	public final VDB getBinding() {
		return this.binding;
	}

	public BindingViewHolder(View view, ViewDataBinding binding, int mask, DefaultConstructorMarker marker) {
		this(view, (VDB) ((mask & 2) != 0 ? null : binding));
	}
}
