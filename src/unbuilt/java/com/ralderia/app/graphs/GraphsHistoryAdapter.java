/*
 * Renders each FavoritesFragment of a list owned by the caller as a history row: a colored circle
 * and a title whose format depends on displayMode. Mode 0 writes a compact line of labeled values.
 * Mode 1 writes the enclosure parameter sentence, worded as the user design for row 0 and as the
 * need design for every other row. Mode 2 writes the model name with its parameters. The row count
 * is read from the list on every call, so changes made by the owner show after a notify.
 */
package com.ralderia.app.graphs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralderia.a.EnclosureType;
import com.ralderia.a.FavoritesFragment;
import com.ralderia.app.App;
import com.ralderia.app.CircleView;
import com.ralderia.app.R;
import com.ralderia.classes.FormattedText;
import com.ralderia.classes.Formatter;

import java.util.List;

public class GraphsHistoryAdapter extends ArrayAdapter<FavoritesFragment>
{
	private Context context;
	private List<FavoritesFragment> items;
	int displayMode;

	public GraphsHistoryAdapter(Context context, List<FavoritesFragment> items, int displayMode)
	{
		// ArrayAdapter's own storage is left empty (no resource, no items). getCount and getView
		// read the items list instead.
		super(context, 0);
		this.context = context;
		this.items = items;
		this.displayMode = displayMode;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Recycled rows are reused, but a new ViewHolder is bound on every call rather than being
		// cached on the view.
		if (convertView == null) convertView = LayoutInflater.from(getContext()).inflate(R.layout.cell_graph, parent, false);
		FavoritesFragment item = items.get(position);
		ViewHolder viewHolder = new ViewHolder(convertView);

		FormattedText strTitle = null;
		switch (displayMode)
		{
			case 0:
				// Every row starts with VB and then FS, VAS, QTS and QL. Only a vented box gets FB
				// between VB and FS, giving "VB-…, FB-…, FS-…, VAS-…, QTS-…, QL-…".
				String strTitle0 = "VB-" + Formatter.formatVolume(item.getBoxVolume());
				if (item.getEnclosure() == EnclosureType.AEBoxEnclosureVent)
					strTitle0 += ", FB-" + Formatter.formatFrequency(item.getTuningFrequency());
				strTitle0 += ", FS-" + Formatter.formatFrequency(item.getResonanceFrequency()) +
						", VAS-" + Formatter.formatVolume(item.getVas()) +
						", QTS-" + Formatter.formatFactor(item.getQts()) +
						", QL-" + Formatter.formatFactor(item.getQl());
				strTitle = new FormattedText(strTitle0);
				// Labels are highlighted by matching their text inside the title.
				strTitle.highlight("FS");
				strTitle.highlight("VAS");
				strTitle.highlight("QTS");
				strTitle.highlight("QL");
				strTitle.highlight("VB");
				strTitle.highlight("FB");
				break;
			case 1:
				String strParams;
				switch (item.getEnclosure())
				{
					case AEBoxEnclosureClosed:
						strParams = getContext().getString(R.string.findvol_closed_params,
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())));
						break;
					case AEBoxEnclosureVent:
						strParams = getContext().getString(R.string.findvol_vented_params,
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())),
								App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(item.getTuningFrequency())));
						break;
					case AEBoxEnclosureBP4:
						strParams = getContext().getString(R.string.findvol_bp4_params,
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())),
								App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(item.getTuningFrequency())),
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getSecondVolume())));
						break;
					// Enclosures outside the three cases get an empty parameter text.
					default: strParams = "";
				}
				// Row position alone decides the wording: row 0 reads as the user design and every
				// later row as the need design.
				if (position == 0)
					strTitle = new FormattedText(getContext().getString(R.string.graph_with_user, strParams));
				else
					strTitle = new FormattedText(getContext().getString(R.string.graph_with_need, strParams));

				strTitle.highlight(strParams);
				strTitle.resize(strParams, 1.2f);
				break;
			case 2:
				// Starts empty, so an enclosure outside the three cases leaves a blank title with
				// only the model highlight attempted.
				String strModelParams = "";
				switch (item.getEnclosure())
				{
					case AEBoxEnclosureClosed:
						strModelParams = getContext().getString(R.string.findvol_model_closed_params,
								item.getModel(),
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())));
						break;
					case AEBoxEnclosureVent:
						strModelParams = getContext().getString(R.string.findvol_model_vented_params,
								item.getModel(),
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())),
								App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(item.getTuningFrequency())));
						break;
					case AEBoxEnclosureBP4:
						strModelParams = getContext().getString(R.string.findvol_model_bp4_params,
								item.getModel(),
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getBoxVolume())),
								App.getInstance().appendFrequencyUnit(Formatter.formatFrequency(item.getTuningFrequency())),
								App.getInstance().appendVolumeUnit(Formatter.formatVolume(item.getSecondVolume())));
						break;
				}

				strTitle = new FormattedText(strModelParams);
				strTitle.highlight(item.getModel());
				break;
		}

		// For a displayMode other than 0, 1 or 2, strTitle stays null and the row shows only its
		// colored circle with null text.
		viewHolder.rCircle.setiColor(ContextCompat.getColor(context, item.getColorRes()));
		viewHolder.rText.setText(strTitle);

		return convertView;
	}

	/**
	 * Holds the title and circle views of one row, bound from the row view on construction.
	 */
	public static class ViewHolder
	{
		@BindView(R.id.Title) TextView rText;
		@BindView(R.id.Circle) CircleView rCircle;

		public ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
