/*
 * Declares the abstract binding for a part list row. Its PartView and title TextView are public
 * final fields set once by the constructor, and the PartListItem it holds is stored by concrete
 * subclasses through setPartViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.parts.list.PartListItem;
import com.ralderia.ui.parts.part.PartView;

public abstract class PartBinding2 extends ViewDataBinding {
    public final PartView partView;
    public final TextView partTitle;

    protected PartListItem partViewModel;

    protected PartBinding2(Object bindingComponent, View root, int localFieldCount, PartView partView, TextView partTitle) {
        super(bindingComponent, root, localFieldCount);
        this.partView = partView;
        this.partTitle = partTitle;
    }

    public abstract void setPartViewModel(PartListItem partViewModel);

  public PartListItem getPartViewModel() {
    return partViewModel;
  }
}
