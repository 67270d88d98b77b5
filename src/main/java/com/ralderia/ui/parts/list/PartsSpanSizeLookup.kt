/*
 * Tells a GridLayoutManager how many columns each position takes, based on the section adapter's
 * view type at that position.
 */
package com.ralderia.ui.parts.list

import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.adapters.SectionVMAdapter
import app.ui.base.adapters.TitledItem
import com.ralderia.app.databinding.PartBinding2
import com.ralderia.app.databinding.PartHeaderCellBinding

class PartsSpanSizeLookup(
    private val adapter: SectionVMAdapter<PartListItem, TitledItem, PartBinding2, PartHeaderCellBinding>
) : GridLayoutManager.SpanSizeLookup() {

    // Section headers take the full width of the two-column grid
    override fun getSpanSize(position: Int): Int {
        // The 2 must equal the span count of the grid in PartsListFragment; for example, a header
        // at position 0 fills row one, and items 1 and 2 share the next row.
        return if (adapter.getItemViewType(position) == SectionVMAdapter.sectionType) 2 else 1
    }
}
