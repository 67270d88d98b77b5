/*
 * Binds one history cell and its popup menu. Each cell gets its list item as vm, and its menu
 * button opens a popup. The chosen entry calls notifySelect, notifyEdit or notifyRemove on the
 * item at the position captured when the cell was bound.
 */
package com.ralderia.ui.main.equalizer

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.ralderia.app.R
import com.ralderia.app.databinding.GraphInfoCellBinding

object HistoryItemBinder : (GraphInfoCellBinding, List<GraphListItem>, Int) -> Unit {
    
    private fun showHistoryMenu(items: List<GraphListItem>, position: Int, view: View) {
        PopupMenu(view.context, view)
                .apply {
                    this.menuInflater.inflate(R.menu.volume_history_info, this.menu)
                    this.show()
                    // The listener is set after show(), in the same call, so it is in place before
                    // the user can tap an entry.
                    this.setOnMenuItemClickListener {
                        onHistoryMenuItemClick(items, position, it)
                    }
                }
    }

    private fun onHistoryMenuItemClick(items: List<GraphListItem>, position: Int, it: MenuItem): Boolean {
        // Ids other than rewind, info and delete do nothing.
        when (it.itemId) {
            R.id.rewind -> items[position].notifySelect()
            R.id.info -> items[position].notifyEdit()
            R.id.delete -> items[position].notifyRemove()
        }
        // Returns false for every entry, so the click is reported as not consumed.
        return false
    }

    override operator fun invoke(
        vdb: GraphInfoCellBinding,
        items: List<GraphListItem>,
        position: Int
    ) {
        vdb.vm = items[position]
        // items and position are captured at bind time, so the list and index must still match
        // when the menu is used.
        vdb.menu.setOnClickListener { view -> showHistoryMenu(items, position, view) }
    }
}
