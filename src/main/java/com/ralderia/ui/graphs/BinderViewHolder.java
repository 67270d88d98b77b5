/*
 * Holds a GraphViewBinding for a RecyclerView row: the binding's root view becomes the holder's
 * item view, and getBinder returns the binding.
 */
package com.ralderia.ui.graphs;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.databinding.GraphViewBinding;

public final class BinderViewHolder extends RecyclerView.ViewHolder {

    private final GraphViewBinding binder;

    public BinderViewHolder(GraphViewBinding binder) {
        super(binder.getRoot());
        this.binder = binder;
    }

    public final GraphViewBinding getBinder() {
        return binder;
    }
}
