package com.ralderia.ui.parts.list

import com.ralderia.app.databinding.ShortPartCellBinding

/**
 * Binds a part list item to its short cell.
 */
object ShortPartBinder : (ShortPartCellBinding, PartListItem) -> Unit {
    
    override operator fun invoke(
        vdb: ShortPartCellBinding,
        vm: PartListItem
    ) {
        vdb.partViewModel = vm
    }
}
