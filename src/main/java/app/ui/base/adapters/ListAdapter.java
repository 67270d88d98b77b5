/*
 * RecyclerView adapter that inflates one data-binding layout per item and lets a bind handler fill
 * it from the whole list and the position. While loading is on, an extra row using the preloader
 * layout follows the last item; its holder has no binding, so binding skips it. update swaps in a
 * new list and either dispatches a DiffUtil result or refreshes everything. Click and long-press
 * handlers look up the item by the holder's adapter position at event time, so they follow rows
 * that have moved.
 */
package app.ui.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.Enableable;
import app.binding.ItemsUpdatable;
import app.ui.base.OwnerRef;
import app.ui.base.WeakViewItem;

import com.ralderia.app.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListAdapter<VM extends WeakViewItem, VDB extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<VDB>> implements ItemsUpdatable<List<? extends VM>>, Enableable {
	public static final Companion Companion = new Companion(null);
	private static final int TYPE_ITEM;
	private static final int TYPE_PRELOADER;
	private final OwnerRef owner;
	private final int itemLayoutId;
	private final int preloaderLayoutId;
	private final Function3<VDB, List<? extends VM>, Integer, Unit> bindHandler;
	private final boolean diffEnabled;
	/**
	 * Null until the first update; counts treat it as empty until then.
	 */
	private List<? extends VM> items;
	/**
	 * Set through setEnabled; true adds the preloader row.
	 */
	private boolean loading;
	private boolean detectMoves;
	private Function2<? super Integer, ? super VM, Unit> clickListener;
	private Function2<? super Integer, ? super VM, Unit> itemLongClickListener;

	/**
	 * pos is the holder's adapter position at click time, read against the current list.
	 */
	private static final void onItemClicked(ListAdapter this_, int pos, View v) {
		// The listener is read again at click time, so clearing it later stops clicks even on rows
		// bound earlier. requireNonNull throws if the list was set to null after binding.
		Function2 listener = this_.clickListener;
		if (listener != null) {
			Integer boxedPos = pos;
			List list = this_.getItemsUnchecked();
			Objects.requireNonNull(list);
			listener.invoke(boxedPos, list.get(pos));
		}

	}

	protected final List<VM> getItemsUnchecked() {
		return (List) this.items;
	}

	public final Function2<Integer, VM, Unit> getClickListener() {
		return (Function2) this.clickListener;
	}

	@Override
	public void onBindViewHolder(BindingViewHolder<VDB> holder, int position) {
		if (holder.getBinding() != null) {
			VDB binding = holder.getBinding();
			OwnerRef ownerRef = this.owner;
			// The owner is held weakly, so once it is gone the binding gets a null lifecycle
			// owner.
			binding.setLifecycleOwner(ownerRef == null ? null : ownerRef.getOwner());
			Function3<VDB, List<? extends VM>, Integer, Unit> handler = this.bindHandler;
			VDB boundBinding = holder.getBinding();
			List<? extends VM> boundItems = this.items;
			Objects.requireNonNull(boundItems);
			// The handler receives the whole list plus the position and must index into the list
			// itself.
			handler.invoke(boundBinding, boundItems, position);
			// Attached only if a listener exists at bind time. Rows bound before setClickListener
			// get no click handling until they are rebound.
			if (this.clickListener != null) {
				holder.getBinding().getRoot().setOnClickListener((view) -> {
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or a layout is pending, so the
                    // click is dropped.
                    if (pos != RecyclerView.NO_POSITION) {
                        onItemClicked(this, pos, view);
                    }
                });
			}
			// A long press goes the same way, to the listener set at bind time.
			Function2<? super Integer, ? super VM, Unit> longListener = this.itemLongClickListener;
			if (longListener != null) {
				holder.getBinding().getRoot().setOnLongClickListener((view) -> {
					int pos = holder.getAdapterPosition();
					if (pos == RecyclerView.NO_POSITION) {
						return false;
					}
					longListener.invoke(pos, this.items.get(pos));
					// Returning true consumes the long press, so no click follows it.
					return true;
				});
			}

			List<? extends VM> currentItems = this.items;
			if (currentItems != null) {
				WeakViewItem item = currentItems.get(position);
				if (item != null) {
					item.dispose();
				}
			}
		}

	}

	@Override
	public BindingViewHolder<VDB> onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView;
		// Preloader rows use a plain inflated view. Item rows go through DataBindingUtil and are
		// made clickable and focusable for the listeners set at bind time.
		if (viewType == TYPE_PRELOADER) {
			itemView = LayoutInflater.from(parent.getContext()).inflate(this.preloaderLayoutId, parent, false);
			return new PreloaderViewHolder<>(itemView);
		} else {
			VDB vdb = (VDB) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.itemLayoutId, parent, false);
			vdb.getRoot().setClickable(true);
			vdb.getRoot().setFocusable(true);
			itemView = vdb.getRoot();
			return new BindingViewHolder<VDB>(itemView, vdb);
		}
	}

	@Override
	public void update(List<? extends VM> t) {
		List<? extends VM> oldItems = this.items;
		this.items = t;
		// Diffs only when both lists exist and diffing is enabled. Otherwise notifyDataSetChanged() is called
		// instead.
		if (oldItems != null && t != null && this.diffEnabled) {
			// DiffUtil.calculateDiff runs on the calling thread, so a long list costs time there.
			// The result is then applied as granular notify calls.
			boolean moves = this.detectMoves;
			DiffCallback diffCallback = new DiffCallback(oldItems, t, moves);
			DiffUtil.DiffResult contribDiff = DiffUtil.calculateDiff(diffCallback, diffCallback.isDetectMoves());
			contribDiff.dispatchUpdatesTo(this);
		} else {
			// Handles the first list, a null list, and adapters built with diffing off.
			this.notifyDataSetChanged();
		}

	}

	public final void setDetectMoves(boolean value) {
		this.detectMoves = value;
	}

	public final void setClickListener(Function2<? super Integer, ? super VM, Unit> listener) {
		this.clickListener = listener;
	}

	public final void setItemLongClickListener(Function2<? super Integer, ? super VM, Unit> listener) {
		this.itemLongClickListener = listener;
	}

	@Override
	public void setEnabled(boolean enable) {
		// Turning loading on or off adds or removes the trailing row, so the whole list is
		// refreshed.
		this.loading = enable;
		this.notifyDataSetChanged();
	}

	// Item count, plus the preloader row while loading
	@Override
	public int getItemCount() {
		List<? extends VM> currentItems = this.items;
		int count = currentItems == null ? 0 : currentItems.size();
		// Example: 3 items with loading on gives 4, and the row at position 3 is the preloader.
		return this.loading ? count + 1 : count;
	}

	// The row after the last item is the preloader
	@Override
	public int getItemViewType(int position) {
		List<? extends VM> currentItems = this.items;
		int size = currentItems == null ? 0 : currentItems.size();

		// When loading is off, position never reaches size, so every row is an item. With a null
		// list and loading on, position 0 is the preloader.
		return position == size ? TYPE_PRELOADER : TYPE_ITEM;
	}

	public ListAdapter(OwnerRef owner, int itemLayoutId, int preloaderLayoutId, boolean diffEnabled, Function3<? super VDB, ? super List<? extends VM>, ? super Integer, Unit> bindHandler) {
		super();
		this.owner = owner;
		this.itemLayoutId = itemLayoutId;
		this.preloaderLayoutId = preloaderLayoutId;
		this.diffEnabled = diffEnabled;
		this.bindHandler = (Function3) bindHandler;
	}

	public ListAdapter(OwnerRef owner, int itemLayoutId, int preloaderLayoutId, boolean diffEnabled, Function3 bindHandler, int mask, DefaultConstructorMarker marker) {
		// Mask bits pick defaults: 1 drops the owner, 4 uses the cell_preloader layout, and 8
		// turns diffing on.
		this((mask & 1) != 0 ? (OwnerRef) null : owner, itemLayoutId, (mask & 4) != 0 ? R.layout.cell_preloader : preloaderLayoutId, (mask & 8) != 0 ? true : diffEnabled, bindHandler);
	}

	static {
		// Only distinctness matters here: getItemViewType returns one of these values and
		// onCreateViewHolder branches on it.
		TYPE_ITEM = 100;
		TYPE_PRELOADER = 101;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
