/*
 * Feeds a RecyclerView with one chart cell per graph type. When the selected index points at an
 * existing graph, an extra "all graphs" cell is placed in front of those cells. Every setter
 * replaces its state and calls notifyDataSetChanged, so the whole list rebinds. setMaxValue and
 * setMaxValues both rebuild the shared GraphScale renderer from the latest values of both fields.
 * Binding hands that renderer, the selected index, the models, the colors and the visibility map
 * to each cell's graph view. Each cell's details button reports its position to an optional
 * listener.
 */
package com.ralderia.ui.graphs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.config.GraphScale;
import app.config.SimulationModel;
import app.graph.types.ParamKind;
import app.geometry.Color;

import com.ralderia.app.R;
import com.ralderia.app.databinding.GraphItemBinding2;
import com.ralderia.app.databinding.GraphViewBinding;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;

public final class GraphsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned 100 in the static block, so it differs from VIEW_TYPE_GRAPH and onCreateViewHolder
     * can tell the two layouts apart.
     */
    private static final int VIEW_TYPE_ALL;
    private static final int VIEW_TYPE_GRAPH = 101;
    /**
     * Title string per graph kind; any kind missing from this map is shown with R.string.unknown.
     */
    private static final Map<ParamKind, Integer> titleResIds;

    /**
     * Receives the adapter position and the negated details state, so true means details were just
     * switched off.
     */
    private Function2<? super Integer, ? super Boolean, Unit> onDetailsToggled;

    private List<? extends ParamKind> graphTypes = CollectionsKt.emptyList();
    /**
     * -1 means no selection; hasSelection also rejects indexes past the end of graphs.
     */
    private int selectedIndex = -1;
    private List<? extends SimulationModel> graphs = CollectionsKt.emptyList();
    private Map<Integer, Boolean> visibility = MapsKt.emptyMap();
    private List<Color> colors = CollectionsKt.emptyList();
    /**
     * Combined with maxValues to build the renderer whenever either one changes.
     */
    private double maxValue = 22000d;
    private Map<ParamKind, Double> maxValues = MapsKt.emptyMap();

    private boolean showExtras;

    /**
     * Null until setMaxValue or setMaxValues is called, so one of them must run before cells bind.
     */
    private GraphScale renderer;

    public void setColors(List<Color> value) {
        colors = value;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int value) {
        selectedIndex = value;
        notifyDataSetChanged();
    }

    public void setGraphTypes(List<? extends ParamKind> value) {
        graphTypes = value;
        notifyDataSetChanged();
    }

    public void setGraphs(List<? extends SimulationModel> value) {
        graphs = value;
        notifyDataSetChanged();
    }

    public void setShowExtras(boolean value) {
        showExtras = value;
        notifyDataSetChanged();
    }

    /**
     * With 3 graphs, index 2 is a selection, but index 3 is not, and neither is -1.
     */
    public boolean hasSelection() {
        return selectedIndex != -1 && selectedIndex < graphs.size();
    }

    public void setMaxValue(double value) {
        maxValue = value;
        // Uses the current maxValues so that neither setter discards what the other set; the order
        // of the two calls does not matter.
        renderer = new GraphScale(320, 20, value, maxValues);
        notifyDataSetChanged();
    }

    public void setMaxValues(Map<ParamKind, Double> value) {
        maxValues = value;
        renderer = new GraphScale(320, 20, maxValue, value);
        notifyDataSetChanged();
    }

    public void setVisibility(Map<Integer, Boolean> value) {
        visibility = value;
        notifyDataSetChanged();
    }

    public void setOnDetailsToggled(Function2<? super Integer, ? super Boolean, Unit> listener) {
        onDetailsToggled = listener;
    }

    /**
     * Narrows the wildcard-typed field to concrete type arguments so that invoke can take an
     * Integer and a Boolean.
     */
    @SuppressWarnings("unchecked")
    public Function2<Integer, Boolean, Unit> getOnDetailsToggled() {
        return (Function2<Integer, Boolean, Unit>) onDetailsToggled;
    }

    @Override
    public int getItemCount() {
        // For example, 5 graph types with a valid selection give 6 items, and without a selection
        // they give 5.
        return graphTypes.size() + (hasSelection() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The combined cell only ever occupies position 0, and only while a selection exists.
        if (position == 0 && hasSelection()) {
            return VIEW_TYPE_ALL;
        }

        return VIEW_TYPE_GRAPH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BinderViewHolder) {
            BinderViewHolder allHolder = (BinderViewHolder) holder;

            allHolder.getBinder().titleText.setText(R.string.graphs_all);

            // Safe to index graphs here only because this holder type is created only when
            // hasSelection was true for position 0.
            allHolder.getBinder().graphView.showGraph(renderer, graphs.get(selectedIndex), graphTypes);

            allHolder.getBinder().iconView.setVisibility(showExtras ? View.VISIBLE : View.GONE);

            // The listener is replaced on every bind, so the captured position always matches the
            // latest binding. The click flips details, then swaps the button text between cancel
            // and details.
            allHolder.getBinder().detailsButton.setOnClickListener(v -> {
                allHolder.getBinder().graphView.setDetailsEnable(!allHolder.getBinder().graphView.getDetailsEnable());
                allHolder.getBinder().detailsButton.setText(allHolder.getBinder().graphView.getDetailsEnable() ? R.string.cancel : R.string.details);
                if (getOnDetailsToggled() != null) {
                    getOnDetailsToggled().invoke(position, !allHolder.getBinder().graphView.getDetailsEnable());
                }
            });
        } else if (holder instanceof GraphItemViewHolder) {
            // Skips the combined cell when it is present: with a selection, position 3 maps to
            // graphTypes index 2.
            ParamKind graphType = graphTypes.get(position - (hasSelection() ? 1 : 0));
            GraphItemViewHolder graphHolder = (GraphItemViewHolder) holder;

            Integer titleResId = titleResIds.get(graphType);
            graphHolder.getBinder().titleView.setText(titleResId == null ? R.string.unknown : titleResId);

            graphHolder.getBinder().graphView.showGraphType(renderer, graphType, selectedIndex, graphs, colors, visibility);

            // The extras image is shown only for afr and spl cells, and only while showExtras is
            // true.
            switch (graphType) {
                case afr:
                case spl:
                    graphHolder.getBinder().imageView.setVisibility(showExtras ? View.VISIBLE : View.GONE);
                    break;
                default:
                    graphHolder.getBinder().imageView.setVisibility(View.GONE);
                    break;
            }
            graphHolder.getBinder().detailsButton.setOnClickListener(v -> {
                graphHolder.getBinder().graphView.setDetailsEnable(!graphHolder.getBinder().graphView.getDetailsEnable());
                graphHolder.getBinder().detailsButton.setText(graphHolder.getBinder().graphView.getDetailsEnable() ? R.string.cancel : R.string.details);
                if (getOnDetailsToggled() != null) {
                    getOnDetailsToggled().invoke(position, !graphHolder.getBinder().graphView.getDetailsEnable());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ALL) {
            GraphViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_all_graphs_view, parent, false);

            ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
            // The combined cell is sized at creation to the list's measured height minus its
            // bottom padding.
            layoutParams.height = parent.getMeasuredHeight() - parent.getPaddingBottom();
            binding.getRoot().setLayoutParams(layoutParams);

            return new BinderViewHolder(binding);
        } else if (viewType == VIEW_TYPE_GRAPH) {
            GraphItemBinding2 binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_graph_view, parent, false);

            return new GraphItemViewHolder(binder);
        } else {
            // Unknown view type.
            throw new NullPointerException();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs for both cell types each time one is attached, so both kinds of cell end up the
        // full list height.
        ViewGroup itemGroup = null;

        if (holder.itemView.getParent() instanceof ViewGroup) {
            itemGroup = (ViewGroup) holder.itemView.getParent();
        }

        // The cell fills the list's height minus its bottom padding.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // If the parent isn't a ViewGroup, both terms are 0 and the cell height becomes 0.
        layoutParams.height = (itemGroup == null ? 0 : itemGroup.getMeasuredHeight()) - (itemGroup == null ? 0 : itemGroup.getPaddingBottom());
        holder.itemView.setLayoutParams(layoutParams);
    }

    static {
        VIEW_TYPE_ALL = 100;

        // Covers nine kinds; other entries in graphTypes fall back to the unknown title.
        Map<ParamKind, Integer> titles = MapsKt.mapOf(
                TuplesKt.to(ParamKind.afr, R.string.graphs_tf_full),
                TuplesKt.to(ParamKind.spl, R.string.graphs_spl_full),
                TuplesKt.to(ParamKind.pfr, R.string.graphs_tfp_full),
                TuplesKt.to(ParamKind.td, R.string.graphs_tfgd_full),
                TuplesKt.to(ParamKind.excursion, R.string.graphs_cd_full),
                TuplesKt.to(ParamKind.imp, R.string.graphs_imp_full),
                TuplesKt.to(ParamKind.vav, R.string.graphs_vav_full),
                TuplesKt.to(ParamKind.maxSpl, R.string.graphs_mspl_full),
                TuplesKt.to(ParamKind.maxPow, R.string.graphs_mp_full)
        );

        titleResIds = titles;
    }
}
