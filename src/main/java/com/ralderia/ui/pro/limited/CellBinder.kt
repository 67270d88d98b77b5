/*
 * Adapter binder that sets the item at position as the cell binding's view model.
 */
package com.ralderia.ui.pro.limited

import com.ralderia.app.databinding.LimitedProBinding

object CellBinder : (LimitedProBinding, List<LimitedProductItem>, Int) -> Unit {

    override fun invoke(vdb: LimitedProBinding, items: List<LimitedProductItem>, position: Int) {
        vdb.viewModel = items[position]
    }
}
