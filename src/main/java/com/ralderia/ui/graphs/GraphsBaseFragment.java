/*
 * Base class for graph screens, generic over a GraphsViewModel and a data binding. It owns one
 * ListAdapter of GraphListItem cells bound by GraphInfoCellBinder.INSTANCE and maps options menu
 * ids to dialogs or navigation. As the GainDialogFragment listener it receives the gain dialog's
 * result and passes it to the view model's applySettings. Companion exposes the PROJECT_KEY
 * string.
 */
package com.ralderia.ui.graphs;

import androidx.databinding.ViewDataBinding;

import app.ui.base.BaseActivity;
import app.ui.base.adapters.ListAdapter;
import app.navigation.ScreenNavigator;

import com.ralderia.app.R;
import com.ralderia.app.databinding.AbstractBasicGraphBinding;
import com.ralderia.ui.graphs.basic.GraphListItem;
import com.ralderia.ui.graphs.gain.GainDialogFragment;
import com.ralderia.ui.graphs.simulation.SimulationFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class GraphsBaseFragment<VM extends GraphsViewModel, VDB extends ViewDataBinding> extends BaseActivity<VM, VDB> 
		implements GainDialogFragment.GainListener {
	public static final Companion Companion = new Companion();
    private final ListAdapter<GraphListItem, AbstractBasicGraphBinding> infoAdapter;
	protected static final String PROJECT_KEY = "PROJECT_KEY";

	public static final class Companion {
		private Companion() {
		}

		public final String getProjectKey() {
			return PROJECT_KEY;
		}

	}

	public GraphsBaseFragment() {
		// Kotlin default-arguments constructor of the adapter; mask 13 leaves the omitted arguments at their defaults.
		this.infoAdapter = new ListAdapter<>(null, R.layout.cell_graph_info, 0, false, GraphInfoCellBinder.INSTANCE, 13, null);
	}

	public final ListAdapter<GraphListItem, AbstractBasicGraphBinding> getInfoAdapter() {
		return this.infoAdapter;
	}

	/**
	 * Opens the gain dialog seeded with the view model's current interiorRise, timeWindow and
	 * interior values; each LiveData must hold a value, or checkNotNull throws. Unknown ids do
	 * nothing.
	 */
	public final void onMenuItemSelected(int id) {
		Object value;
		boolean last;
		switch (id) {
			case R.id.CarItem:
				this.showMessage("Car-Transfer");
				value = this.getViewModel().getInteriorRise().getValue();
				Intrinsics.checkNotNull(value);
				int score = ((Number) value).intValue();
				value = this.getViewModel().getTimeWindow().getValue();
				Intrinsics.checkNotNull(value);
				// timeWindow holds a Double while the dialog takes a float, so the value is
				// narrowed here.
				float mask = (float) ((Number) value).doubleValue();
				value = this.getViewModel().getInterior().getValue();
				Intrinsics.checkNotNull(value);
				last = (Boolean) value;
				GainDialogFragment.newInstance(score, mask, last).show(this.getSupportFragmentManager(), "CAR_FRAG");
				break;
			case R.id.DisplayedItem:
				ScreenNavigator.openDisplayedGraphs(this);
				break;
			case R.id.RangesItem:
				ScreenNavigator.openGraphRanges(this);
				break;
			case R.id.SimItem:
				this.showMessage("Add-Simulation");
				SimulationFragment.Companion.newInstance().show(this.getSupportFragmentManager(), "SIM_FRAG");
				break;
		}
	}

	@Override
	public void onGainSelected(int gain, float micNumber, boolean gainValue) {
		GraphsViewModel vm = this.getViewModel();
		// The float widens to applySettings' double scale parameter, which writes the backing
		// project's index, scale and visible values.
		vm.applySettings(gain, micNumber, gainValue);
	}
}
