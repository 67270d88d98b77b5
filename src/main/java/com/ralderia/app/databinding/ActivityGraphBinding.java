package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingAdapters;
import app.binding.VisibilityConverter;
import app.config.SimulationModel;
import app.geometry.Color;
import app.graph.types.ParamKind;

import com.ralderia.ui.graphs.GraphsRecyclerView;
import com.ralderia.ui.graphs.GraphsViewBindings;
import com.ralderia.ui.graphs.basic.BasicGraphsViewModel;
import com.ralderia.ui.graphs.basic.GraphListItem;

import java.util.List;
import java.util.Map;

/**
 * Binds the graphs screen to a BasicGraphsViewModel: the simulations, colours, visible curves,
 * graph types, frequency limit, maxima and selection go to the graphs list, and the history items
 * to the strip below it, which shows only while the history is expanded. Dirty bits: 0x1 to 0x200
 * are the observed LiveData in slot order, 0x400 the model and 0x800 a full invalidate.
 */
public class ActivityGraphBinding extends AbstractGraphsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private static final long MODEL = 0x400L;
    private static final long ALL = 0x800L;

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivityGraphBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGraphBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observed slots; bindings[1] is the graphs list and bindings[2] the history strip.
        super(bindingComponent, root, 10, (GraphsRecyclerView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.graphsRecyclerView.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = ALL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setBasicGraphs(BasicGraphsViewModel basicGraphsViewModel) {
        this.basicGraphsViewModel = basicGraphsViewModel;
        synchronized (this) {
            dirtyFlags |= MODEL;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /** Only field id 0, a new value of the whole LiveData, marks its slot dirty. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Registers slot's LiveData when it, the model or everything is dirty, and returns its value. */
    private Object read(int slot, LiveData<?> liveData) {
        updateLiveDataRegistration(slot, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    private static boolean dirty(long flags, int slot) {
        return (flags & ((1L << slot) | MODEL | ALL)) != 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        BasicGraphsViewModel vm = this.basicGraphsViewModel;
        boolean model = vm != null;
        if (dirty(flags, 0)) {
            GraphsViewBindings.setGraphs(graphsRecyclerView,
                    (List<SimulationModel>) read(0, model ? vm.getSections() : null));
        }
        if (dirty(flags, 1)) {
            GraphsViewBindings.setColors(graphsRecyclerView,
                    (List<Color>) read(1, model ? vm.getEnclosureList() : null));
        }
        if (dirty(flags, 2)) {
            GraphsViewBindings.setVisibility(graphsRecyclerView,
                    (Map<Integer, Boolean>) read(2, model ? vm.getVisibilityMap() : null));
        }
        if (dirty(flags, 3)) {
            GraphsViewBindings.setGraphTypes(graphsRecyclerView,
                    (List<ParamKind>) read(3, model ? vm.getSelectedGraphs() : null));
        }
        if (dirty(flags, 4)) {
            GraphsViewBindings.setMaxValue(graphsRecyclerView,
                    ViewDataBinding.safeUnbox((Double) read(4, model ? vm.getMaxFrequency() : null)));
        }
        if (dirty(flags, 5)) {
            GraphsViewBindings.setMaxValues(graphsRecyclerView,
                    (Map<ParamKind, Double>) read(5, model ? vm.getGraphValues() : null));
        }
        if (dirty(flags, 6)) {
            GraphsViewBindings.setSelectedIndex(graphsRecyclerView,
                    (Integer) read(6, model ? vm.getSelectedInfoIndex() : null));
        }
        if (dirty(flags, 7)) {
            // The extra images belong to the car-interior mode.
            GraphsViewBindings.setShowExtras(graphsRecyclerView,
                    ViewDataBinding.safeUnbox((Boolean) read(7, model ? vm.getInterior() : null)));
        }
        if (dirty(flags, 8)) {
            RecyclerViewBindingAdapters.submitValue(listView,
                    (List<GraphListItem>) read(8, model ? vm.getGraphItems() : null));
        }
        if (dirty(flags, 9)) {
            listView.setVisibility(VisibilityConverter.toVisibility(
                    ViewDataBinding.safeUnbox((Boolean) read(9, model ? vm.getExpanded() : null))));
        }
    }
}
