/*
 * Shows a list of graphs passed in the intent, next to a history list that describes each graph.
 * An options menu changes the frequency-axis maximum, opens the car-transfer dialog or toggles the
 * history list. Both adapters receive the same ArrayList of FavoritesFragment, so items
 * recalculated in place are seen by both. Every menu selection ends in redrawGraphs, which
 * recalculates each graph and notifies the graph adapter.
 */
package com.ralderia.app.graphs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.a.Api;
import com.ralderia.a.FavoritesFragment;
import com.ralderia.a.FrequencyAxis;
import com.ralderia.a.SpeakerSet;
import com.ralderia.app.BaseActivity;
import com.ralderia.app.CarTransferDialog;
import com.ralderia.app.R;
import com.ralderia.classes.SBLListView;
import com.ralderia.classes.Toaster;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GraphsActivity extends BaseActivity implements GraphAdapter.GraphListListener, CarTransferDialog.CarTransferListener
{
	@BindView(R.id.HistoryList) ListView rHistoryView;
	@BindView(R.id.GraphsList) SBLListView rGraphsList;

	private GraphAdapter graphAdapter;
	private GraphsHistoryAdapter historyAdapter;

	/**
	 * Passed to the history adapter, where it selects one of three title formats (0, 1 or 2).
	 */
	private int mode;
	/**
	 * One list shared by both adapters. It is never replaced after onCreate.
	 */
	private ArrayList<FavoritesFragment> graphs;

	@Override
	public void scrollToDetails(int position, boolean required)
	{
		logEvent("Details");
		rGraphsList.smoothScrollToPosition(position);
		rGraphsList.setbScrollEnabled(required);
	}

	@Override
	protected View getContentFrame()
	{
		return findViewById(R.id.ContentFrame);
	}

	@Override
	public void refreshGraphs()
	{
		redrawGraphs();
	}

	protected void redrawGraphs()
	{
		// Unlike rebuilding the list, this recalculates each existing item in place, so both
		// adapters keep pointing at the same objects.
		for (FavoritesFragment graph : graphs)
			graph.recalculate();
		// Only the graph list is notified; the history rows are not redrawn here.
		graphAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graph);
		// Binding must happen before the two list fields are used below, because they are null
		// until then.
		ButterKnife.bind(this);

		getSupportActionBar().setTitle(R.string.graphics);

		// A missing extra gives null. It is replaced by an empty list so both adapters can still
		// count and iterate.
		graphs = getIntent().getParcelableArrayListExtra("GRAPHS_KEY");
		if (graphs == null)
			graphs = new ArrayList<>();

		// Defaults to format 0 when the intent gives no mode.
		mode = getIntent().getIntExtra("MODE_KEY", 0);
		historyAdapter = new GraphsHistoryAdapter(this, graphs, mode);
		rHistoryView.setAdapter(historyAdapter);

		graphAdapter = new GraphAdapter(this, this, graphs, SpeakerSet.getInstance().getGraphSettings());
		rGraphsList.setAdapter(graphAdapter);
		WeakReference<GraphsActivity> weakSelf = new WeakReference<>(this);
		// The deferred callback reaches the adapter through a weak reference, so the pending
		// measure listener does not hold the activity strongly.
		Toaster.runWhenMeasured(rGraphsList, () -> weakSelf.get().graphAdapter.setListHeight(rGraphsList.getMeasuredHeight()));
		// Loads the current state and the sub-calculation state from the Api singleton before
		// applyState uses them.
		state = Api.getInstance().getState();
		calcState = Api.getInstance().getCalcState(Api.CalcType.SubCalc, null);
		applyState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.graphs, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id._2KItem:
				logEvent("Freq-2K");
				FrequencyAxis.getInstance().setMaxFrequency(2000);
				break;
			case R.id._10KItem:
				logEvent("Freq-10K");
				FrequencyAxis.getInstance().setMaxFrequency(10000);
				break;
			case R.id._22KItem:
				logEvent("Freq-22K");
				FrequencyAxis.getInstance().setMaxFrequency(22000);
				break;
			case R.id.CarItem:
				logEvent("Car-Transfer");
				new CarTransferDialog().show(getSupportFragmentManager(), "Car-Transfer");
				break;
			case R.id.HistoryItem:
				if (rHistoryView.getVisibility() == View.VISIBLE)
				{
					logEventParams(new Object[]{"action", "Hide-History"});
					rHistoryView.setVisibility(View.GONE);
					rHistoryView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.up_trans));
				}
				else
				{
					logEventParams(new Object[]{"action", "Show-History"});
					rHistoryView.setVisibility(View.VISIBLE);
					rHistoryView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.down_trans));
				}
				break;
		}

		// Runs for every selected item, including ones not matched above, before the item is
		// passed to the base class.
		redrawGraphs();
		return super.onOptionsItemSelected(item);
	}
}
