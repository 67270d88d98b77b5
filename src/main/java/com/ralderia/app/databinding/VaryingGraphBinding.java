/*
 * Base type for a binding whose variable is a VaryingGraphsFragment rather than a view model; the
 * subclass stores it through setVaryingGraph and getVaryingGraph reads it back.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.varying.VaryingGraphsFragment;

public abstract class VaryingGraphBinding extends ViewDataBinding {


    protected VaryingGraphBinding(Object component, View root, int position) {
        super(component, root, position);
    }

    protected VaryingGraphsFragment varyingGraph;

    public abstract void setVaryingGraph(VaryingGraphsFragment varyingGraph);

  public VaryingGraphsFragment getVaryingGraph() {
    return varyingGraph;
  }
}
