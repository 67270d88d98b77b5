/*
 * Holds a GraphItemBinding2 for a RecyclerView row, passing the binding's root view to the holder
 * and exposing the binding through getBinder.
 */
package com.ralderia.ui.graphs;

import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.app.databinding.GraphItemBinding2;

public final class GraphItemViewHolder extends RecyclerView.ViewHolder {

    private final GraphItemBinding2 binder;

    public GraphItemViewHolder(GraphItemBinding2 binder) {
        super(binder.getRoot());
        this.binder = binder;
    }

    public final GraphItemBinding2 getBinder() {
        return binder;
    }
}
