/*
 * Shows frequency-response graphs for one speaker in two enclosure designs, the "user" and the
 * "need" values, both read from the speaker's volume result in the launching intent. onCreate
 * builds one SimulationParams per design and wraps each with its color through
 * FavoritesFragment.create. It hands both to a GraphAdapter on the custom list and writes a title
 * for each design whose parameter text depends on the enclosure type. Image-button clicks open the
 * car-transfer dialog or toggle the info panel. Plain-button clicks set the shared FrequencyAxis
 * maximum and then rebuild the graphs through refreshGraphs, which the adapter can also call back
 * through its listener interface.
 */
package com.ralderia.app.findvolume;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralderia.a.EnclosureType;
import com.ralderia.a.FavoritesFragment;
import com.ralderia.a.FrequencyAxis;
import com.ralderia.a.SimulationParams;
import com.ralderia.a.Speaker;
import com.ralderia.a.SpeakerSet;
import com.ralderia.app.App;
import com.ralderia.app.BaseActivity;
import com.ralderia.app.CarTransferDialog;
import com.ralderia.app.CircleView;
import com.ralderia.app.R;
import com.ralderia.app.graphs.GraphAdapter;
import com.ralderia.classes.FormattedText;
import com.ralderia.classes.Formatter;
import com.ralderia.classes.SBLListView;
import com.ralderia.classes.Toaster;

import java.util.Arrays;

public class GraphActivity extends BaseActivity implements View.OnClickListener, GraphAdapter.GraphListListener, CarTransferDialog.CarTransferListener
{
	private View infoList;
	private SBLListView graphsList;
	private GraphAdapter graphAdapter;

	private TextView userTitle;
	private TextView needTitle;
	private CircleView userCircle;
	private CircleView needCircle;

	/**
	 * Both simulations are kept after onCreate so refreshGraphs can rebuild the graph items from
	 * the same parameters.
	 */
	private SimulationParams userSimulation;
	private SimulationParams needSimulation;

	/**
	 * Read once from the intent extras in onCreate and reused for every rebuild.
	 */
	private Speaker speaker;

	@Override
	public void scrollToDetails(int position, boolean required)
	{
		// Called by the adapter: it scrolls the list to the given row and passes the required flag
		// straight to the list's scroll switch.
		logEvent("Details");
		graphsList.smoothScrollToPosition(position);
		graphsList.setbScrollEnabled(required);
	}

	@Override
	public void refreshGraphs()
	{
		// Builds new FavoritesFragment objects each time instead of updating the old ones. The
		// order user then need, with graph_0 then graph_1, must match the colors given to the two
		// circles in onCreate.
		graphAdapter.setGraphs(Arrays.asList(
				FavoritesFragment.create(speaker, userSimulation, R.color.graph_0),
				FavoritesFragment.create(speaker, needSimulation, R.color.graph_1)));
		graphAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v)
	{
		// Dispatch is by widget class first and view id second. An ImageButton with an id other
		// than the two handled does nothing.
		if (v instanceof ImageButton) switch (v.getId())
		{
			case R.id.BtnCar:
				logEvent("Car-Transfer");
				new CarTransferDialog().show(getSupportFragmentManager(), "Car-Transfer");
				break;
			case R.id.HistoryBtn:
				// Toggles the panel. Visibility changes before the animation starts, so hiding
				// plays up_trans and showing plays down_trans.
				if (infoList.getVisibility() == View.VISIBLE)
				{
					logEventParams(new Object[]{"action", "Hide-History"});
					infoList.setVisibility(View.GONE);
					infoList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.up_trans));
				}
				else
				{
					logEventParams(new Object[]{"action", "Show-History"});
					infoList.setVisibility(View.VISIBLE);
					infoList.startAnimation(AnimationUtils.loadAnimation(this, R.anim.down_trans));
				}
				break;
		}

		else if (v instanceof Button)
		{
			switch (v.getId())
			{
				case R.id.Btn2K:
					logEvent("Freq-2K");
					// The new maximum lives in the FrequencyAxis singleton, so it also affects any
					// other screen that reads that axis.
					FrequencyAxis.getInstance().setMaxFrequency(2000);
					break;
				case R.id.Btn10K:
					logEvent("Freq-10K");
					FrequencyAxis.getInstance().setMaxFrequency(10000);
					break;
				case R.id.Btn22K:
					logEvent("Freq-22K");
					FrequencyAxis.getInstance().setMaxFrequency(22000);
					break;
			}

			// Runs for every plain Button, even one whose id matched no case, so the graphs are
			// rebuilt against the current axis range.
			refreshGraphs();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findvol_graph);

		// The default title is blanked and replaced by a custom toolbar layout.
		getSupportActionBar().setTitle("");
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.view_graph_toolbar);

		graphsList = findViewById(R.id.GraphsList);
		infoList = findViewById(R.id.InfoList);
		userCircle = findViewById(R.id.CircleUser);
		needCircle = findViewById(R.id.CircleNeed);
		userTitle = findViewById(R.id.TitleUser);
		needTitle = findViewById(R.id.TitleNeed);

		ImageButton rBtnHistory = findViewById(R.id.HistoryBtn);
		ImageButton rBtnCar = findViewById(R.id.BtnCar);
		Button rBtn2k = findViewById(R.id.Btn2K);
		Button rBtn10K= findViewById(R.id.Btn10K);
		Button rBtn22K = findViewById(R.id.Btn22K);

		// Requires the intent to carry extras with both the speaker and the enclosure key.
		// getExtras() returns null when there are none, and the call would then fail.
		speaker = (Speaker) getIntent().getExtras().getSerializable("SPEAKER_KEY");
		EnclosureType enclosure = EnclosureType.fromValue(getIntent().getExtras().getInt("ENCLOSURE_KEY"));
		// Both simulations get the same enclosure and the same second argument, so the two graphs
		// differ only in volume, second volume, tuning frequency and port value.
		userSimulation = new SimulationParams(enclosure, 7, speaker.getVolumeResult().userVolume, speaker.getVolumeResult().userSecondVolume, speaker.getVolumeResult().userTuningFrequency, speaker.getVolumeResult().userPortParam);
		needSimulation = new SimulationParams(enclosure, 7, speaker.getVolumeResult().needVolume, speaker.getVolumeResult().needSecondVolume, speaker.getVolumeResult().needTuningFrequency, speaker.getVolumeResult().needPortParam);

		// The initial list is built the same way refreshGraphs builds it, so the first draw and
		// later redraws agree.
		graphAdapter = new GraphAdapter(this,
				this, Arrays.asList(
				FavoritesFragment.create(speaker, userSimulation, R.color.graph_0),
				FavoritesFragment.create(speaker, needSimulation, R.color.graph_1)), SpeakerSet.getInstance().getGraphSettings());
		graphsList.setAdapter(graphAdapter);
		// The list's height is only known after layout, so passing it to the adapter is deferred
		// until the list has been measured.
		Toaster.runWhenMeasured(graphsList, () -> graphAdapter.setListHeight(graphsList.getMeasuredHeight()));

		// The circles act as a legend: their colors match the graph colors passed to
		// FavoritesFragment.create.
		userCircle.setiColor(ContextCompat.getColor(this, R.color.graph_0));
		needCircle.setiColor(ContextCompat.getColor(this, R.color.graph_1));

		// These stay empty for any enclosure not covered by the switch. The titles then carry an
		// empty parameter text.
		String strUserParams = "";
		String strNeedParams = "";
		switch (enclosure)
		{
			case AEBoxEnclosureClosed:
				strUserParams = getString(R.string.findvol_closed_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getUserVolume())));
				strNeedParams = getString(R.string.findvol_closed_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getNeedVolume())));
				break;
			case AEBoxEnclosureVent:
				// A vented box adds the tuning frequency to the volume.
				strUserParams = getString(R.string.findvol_vented_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getUserVolume())),
						App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(speaker.getVolumeResult().userTuningFrequency)));
				strNeedParams = getString(R.string.findvol_vented_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getNeedVolume())),
						App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(speaker.getVolumeResult().needTuningFrequency)));
				break;
			case AEBoxEnclosureBP4:
				// BP4 adds the second volume after the volume and the tuning frequency.
				strUserParams = getString(R.string.findvol_bp4_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getUserVolume())),
						App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(speaker.getVolumeResult().userTuningFrequency)),
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getUserSecondVolume())));
				strNeedParams = getString(R.string.findvol_bp4_params,
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getNeedVolume())),
						App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(speaker.getVolumeResult().needTuningFrequency)),
						App.getInstance().appendVolumeUnit(Formatter.formatVolume(speaker.getVolumeResult().getNeedSecondVolume())));
				break;
		}

		// The parameter text is inserted into the full title sentence, then that substring alone
		// is highlighted and enlarged by a factor of 1.2.
		FormattedText strTitle0 = new FormattedText(getString(R.string.graph_with_user, strUserParams));
		strTitle0.highlight(strUserParams);
		strTitle0.resize(strUserParams, 1.2f);

		FormattedText strTitle1 = new FormattedText(getString(R.string.graph_with_need, strNeedParams));
		strTitle1.highlight(strNeedParams);
		strTitle1.resize(strNeedParams, 1.2f);

		userTitle.setText(strTitle0);
		needTitle.setText(strTitle1);

		rBtnHistory.setOnClickListener(this);
		rBtnCar.setOnClickListener(this);
		rBtn2k.setOnClickListener(this);
		rBtn10K.setOnClickListener(this);
		rBtn22K.setOnClickListener(this);
	}
}
