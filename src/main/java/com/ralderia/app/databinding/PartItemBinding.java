/*
 * Binds one part list row. A PartListItem supplies the drawing data, selected options, measure
 * system, inches view and tape step for the PartView, and the title for the TextView. A click on
 * the row's root layout calls the item's notifySelected. Setting the item or invalidating sets a
 * bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the instance lock and pushes every value again when either bit is set.
 */
package com.ralderia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralderia.app.bindings.ViewClickListener;
import com.ralderia.ui.parts.PartDrawingData;
import com.ralderia.ui.parts.list.PartListItem;
import com.ralderia.ui.parts.part.PartBinding;
import com.ralderia.ui.parts.part.PartView;

import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;

import java.util.List;

public class PartItemBinding
  extends PartBinding2
  implements ViewClickListener.ViewClickHandler
{
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds = null;
  private final ConstraintLayout rootLayout;
  /**
   * Bit 1 means a new item and bit 2 a full invalidation. The constructor's invalidateAll replaces
   * the -1 start value with 2.
   */
  private long dirtyFlags = -1L;
  private final View.OnClickListener clickListener;
  
  public PartItemBinding(DataBindingComponent paramDataBindingComponent, View paramView)
  {
    // mapBindings finds three views: the root at index 0, the PartView at 1 and the title at 2.
    // The private constructor casts them by those indexes.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, includes, viewsWithIds));
  }
  
  private PartItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 0 is the count of observed fields, so onFieldChange never has a change to report and
    // always returns false.
    super(paramDataBindingComponent, paramView, 0, (PartView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.partView.setTag(null);
    this.partTitle.setTag(null);
    setRootTag(paramView);
    // This binding is the handler and index 1 is the index; onViewClickIndex does not read the
    // index.
    this.clickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void setPartViewModel(PartListItem paramPartListItem)
  {
    this.partViewModel = paramPartListItem;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  
  @Override
  public final void onViewClickIndex(int paramInt, View paramView)
  {
    // The item is read at click time, so a row rebound to another item selects the new one. A
    // click before any item is set does nothing.
    PartListItem localPartListItem = this.partViewModel;
    if (localPartListItem != null) {
      localPartListItem.notifySelected();
    }
  }
  
  @Override
  protected void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for the next pass.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    PartListItem localPartListItem = this.partViewModel;
    PartDrawingData localPartDrawingData = null;
    Object localObject1 = null;
    Object localObject2 = null;
    Object localObject3 = null;
    String str = null;
    Object localObject4 = null;
    if ((l & 0x3) != 0L) {
      if (localPartListItem != null)
      {
        localPartDrawingData = localPartListItem.getPart();
        localObject3 = localPartListItem.getSelectedOptions();
        str = localPartListItem.getTitle();
        localObject2 = localPartListItem.getSystem();
        localObject1 = localPartListItem.getInchesStep();
        localObject4 = localPartListItem.getInchesView();
      }
    }
    // The listener does not depend on the item, so it is attached only on a full invalidation. For
    // example, setPartViewModel leaves flags 1: 1 & 3 is nonzero so values are re-pushed, but 1 &
    // 2 is zero so the listener is not attached again.
    if ((l & 0x2) != 0L) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((l & 0x3) != 0L)
    {
      // With no item set, every binder and the title receive null.
      PartBinding.bindVm(this.partView, localPartDrawingData);
      PartBinding.bindOptions(this.partView, (List)localObject3);
      PartBinding.bindSystem(this.partView, (MeasureSystem)localObject2);
      PartBinding.bindInchesView(this.partView, (InchesView)localObject4);
      PartBinding.bindInchesStep(this.partView, (TapeStep)localObject1);
      TextViewBindingAdapter.setText(this.partTitle, str);
    }
  }
}
