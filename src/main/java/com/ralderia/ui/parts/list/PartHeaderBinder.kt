/*
 * Binds a section header cell by setting its vm to the given TitledItem.
 */
package com.ralderia.ui.parts.list

import app.ui.base.adapters.TitledItem
import com.ralderia.app.databinding.PartHeaderCellBinding

object PartHeaderBinder : (PartHeaderCellBinding, TitledItem) -> Unit {
    override operator fun invoke(
        vdb: PartHeaderCellBinding,
        vm: TitledItem
    ) {
        vdb.vm = vm
    }
}
