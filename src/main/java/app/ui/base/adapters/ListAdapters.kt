@file:JvmName("ListAdapters")

package app.ui.base.adapters

import androidx.databinding.ViewDataBinding
import app.ui.base.OwnerRef
import app.ui.base.WeakViewItem
import com.ralderia.app.R

private typealias JavaListAdapter<VM, VDB> = ListAdapter<VM, VDB>

/**
 * ListAdapter's constructor for Kotlin screens, with named arguments and the defaults of its
 * Java form: no owner, the standard preloader row, and diffed updates (selectable = false makes
 * every update redraw the whole list).
 */
fun <VM : WeakViewItem, VDB : ViewDataBinding> ListAdapter(
    owner: OwnerRef? = null,
    layoutRes: Int,
    preloaderLayoutId: Int = R.layout.cell_preloader,
    selectable: Boolean = true,
    binder: (VDB, List<VM>, Int) -> Unit
): ListAdapter<VM, VDB> = JavaListAdapter(owner, layoutRes, preloaderLayoutId, selectable, binder)
