/*
 * Binds a short part cell by setting its partViewModel to the list item.
 */
package com.ralderia.ui.parts.list

import com.ralderia.app.databinding.PartBinding2

object ShortPartBinder : (PartBinding2, PartListItem) -> Unit {
    
    override operator fun invoke(
        vdb: PartBinding2,
        vm: PartListItem
    ) {
        vdb.partViewModel = vm
    }
}
