/*
 * Flattens a map of section headers to item lists into one RecyclerView list, where each non-empty
 * section's header is followed by its items and an optional preloader row comes last. update
 * rebuilds the list and then either diffs it against the previous one or reloads everything.
 * getItemViewType tells headers (ListItem) from items, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder hands the binding and model to bindHVM or bindVM. setEnabled
 * toggles the preloader row.
 */
package app.ui.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.Enableable
import app.binding.ItemsUpdatable
import app.ui.base.OwnerRef
import app.ui.base.WeakViewItem
import com.ralderia.app.R
import kotlin.comparisons.compareValues

class SectionVMAdapter<VM : WeakViewItem, HVM : ListItem,
        VDB : ViewDataBinding, HVDB : ViewDataBinding>(
        private val viewModelOwner: OwnerRef? = null,
        private val itemLayoutId: Int, private val sectionLayoutId: Int,
        private val preloaderLayoutId: Int = R.layout.cell_preloader,
        private val useDiffUtil: Boolean = true,
        private val bindVM: (VDB, VM) -> Unit,
        private val bindHVM: (HVDB, HVM) -> Unit)
    : RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>(),
        ItemsUpdatable<Map<HVM, List<VM>>>, Enableable {

    /**
     * Headers and items in display order; stays null until the first update, so the list is empty
     * until then.
     */
    private var items: List<WeakViewItem>? = null
    private var sectionKeys: List<HVM>? = null
    private var sectionMap: Map<HVM, List<VM>>? = null
    private var preloaderVisible = false
    /**
     * Handed to DiffCallback; no code in this class changes it from false.
     */
    private var detectMoves = false

    /**
     * Orders section headers by ascending viewType, so a header with viewType 1 comes before one
     * with 2; because sortedWith is stable, headers with equal viewTypes keep the map's order.
     */
    class SectionKeyComparator : Comparator<ListItem> {
        override fun compare(o: ListItem, o1: ListItem): Int {
            return compareValues(o.viewType, o1.viewType)
        }
    }

    private var onItemClick: ((VM) -> Unit)? = null
    fun getOnItemClick(): ((VM) -> Unit)? {
        return onItemClick
    }

    fun setOnItemClick(onItemClick: ((VM) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    private fun onItemClicked(item: VM, v: View) {
        getOnItemClick()?.invoke(item)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        holder.binding?.let { binding ->
            items?.let { items ->
                binding.lifecycleOwner = viewModelOwner?.owner
                (items[position].let { item ->
                    if (item is ListItem) {
                        // Header rows are the ListItem entries, so they bind with the section
                        // binding type.
                        bindHVM(holder.binding as HVDB, item as HVM)
                    } else {
                        var itemModel = item as VM
                        bindVM(holder.binding as VDB, itemModel)
                        // The click listener is attached only if onItemClick was set when the row
                        // was bound; rows already on screen are not changed by a later
                        // setOnItemClick.
                        onItemClick?.let {
                            holder.binding.root.setOnClickListener {v: View -> onItemClicked(itemModel, v)}
                        }
                    }
                    // Runs after binding for every row, headers included.
                    item.dispose()
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BindingViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_PRELOADER -> {
                // The preloader row has no data binding and is inflated directly.
                PreloaderViewHolder(LayoutInflater.from(parent.context).inflate(preloaderLayoutId,
                        parent, false))
            }
            else -> {
                val layout = when (viewType) {
                    TYPE_SECTION -> sectionLayoutId
                    else -> itemLayoutId
                }
                DataBindingUtil
                        .inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout,
                                parent, false)
                        .apply {
                            // Every header and item row is made clickable and focusable, even when
                            // no click handler is set.
                            this.root.apply {
                                isClickable = true
                                isFocusable = true
                            }
                        }.let { binding ->
                            BindingViewHolder(binding.root, binding)
                        }
            }
        }
    }

    override fun update(items: Map<HVM, List<VM>>) {
        val prevItems = this.items
        // Sections with empty lists are dropped, so no header is shown without items.
        sectionMap = items
                .filter { it.value.isNotEmpty() }
        // Sections appear in SectionKeyComparator order, not in map order.
        sectionKeys = sectionMap?.keys?.sortedWith(SectionKeyComparator())

        this.items = mutableListOf<WeakViewItem>().apply {
            sectionKeys?.forEach { key ->
                add(key)
                // Reads from the argument map; the key always exists there because sectionMap was
                // filtered from that same map.
                addAll(items[key]!!)
            }
        }

        // A full reload happens on the first update, when there is no earlier list to diff
        // against, and whenever useDiffUtil is false.
        if (prevItems != null && useDiffUtil) {
            val diffCallback = DiffCallback(prevItems, this.items!!, detectMoves)
            DiffUtil
                    .calculateDiff(
                            diffCallback,
                            diffCallback.isDetectMoves
                    )
                    .dispatchUpdatesTo(this)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun setEnabled(enable: Boolean) {
        // Adds or removes the trailing preloader row and reloads the whole list.
        preloaderVisible = enable
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, two headers with three items and a visible preloader give 5 + 1 = 6 rows.
        return (items?.size ?: 0).let { count ->
            if (preloaderVisible) count + 1 else count
        }
    }

    override fun getItemViewType(position: Int): Int {
        // the row right after the last item is the preloader
        return when (position) {
            // With no items yet, position 0 is the preloader row.
            items?.size ?: 0 -> TYPE_PRELOADER
            else -> if (items!![position] is ListItem) TYPE_SECTION else TYPE_ITEM
        }
    }

    companion object {
        private val TYPE_SECTION = 100
        private val TYPE_ITEM = 101
        private val TYPE_PRELOADER = 102

        /**
         * Lets callers recognize header rows by their view type.
         */
        val sectionType: Int
            get() = TYPE_SECTION
    }

}
