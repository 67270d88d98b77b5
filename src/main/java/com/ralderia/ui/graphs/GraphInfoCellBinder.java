/*
 * Binds one graph info cell: bindCell sets the GraphListItem at the position on the cell binding
 * and makes the close button open a popup menu. The menu offers show or hide to match the item's
 * enabled state, and hideAllGraphs only for a highlighted item; a chosen entry calls the matching
 * notify method on the item. The single INSTANCE acts as a three-argument Kotlin function whose
 * invoke unboxes the position and forwards to bindCell.
 */
package com.ralderia.ui.graphs;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ralderia.app.R;
import com.ralderia.app.databinding.AbstractBasicGraphBinding;
import com.ralderia.ui.graphs.basic.GraphListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class GraphInfoCellBinder extends Lambda implements Function3 {
	public static final GraphInfoCellBinder INSTANCE;

	private static final void showPopupMenu(List items, int pos, View anchorView) {
		PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView);
		popup.getMenuInflater().inflate(R.menu.graphs_history_info, popup.getMenu());
		popup.getMenu().findItem(R.id.show).setVisible(!((GraphListItem) items.get(pos)).isEnabled());
		popup.getMenu().findItem(R.id.hide).setVisible(((GraphListItem) items.get(pos)).isEnabled());
		popup.getMenu().findItem(R.id.hideAllGraphs).setVisible(((GraphListItem) items.get(pos)).isHighlighted());
		popup.show();
		popup.setOnMenuItemClickListener((item) -> onPopupItemClicked(items, pos, item));
	}

	private static final boolean onPopupItemClicked(List items, int pos, MenuItem clicked) {
		switch (clicked.getItemId()) {
			case R.id.allGraphs:
				((GraphListItem) items.get(pos)).notifyExpanded();
				break;
			case R.id.hide:
			case R.id.show:
				((GraphListItem) items.get(pos)).notifyVisibilityChanged(clicked.getItemId() == R.id.show);
				break;
			case R.id.hideAllGraphs:
				((GraphListItem) items.get(pos)).notifyReset();
				break;
		}
		// Returning false tells PopupMenu the click was not consumed; the item was already
		// notified.
		return false;
	}

	public final void bindCell(AbstractBasicGraphBinding vdb, List<GraphListItem> items, int position) {
		vdb.setBasicGraph(items.get(position));
		vdb.closeButton.setOnClickListener((view) -> showPopupMenu(items, position, view));
	}

	@Override
	public Object invoke(Object p1, Object p2, Object p3) {
		this.bindCell((AbstractBasicGraphBinding) p1, (List) p2, ((Number) p3).intValue());
		return Unit.INSTANCE;
	}

	static {
		INSTANCE = new GraphInfoCellBinder();
	}

	GraphInfoCellBinder() {
		super(3);
	}
}
