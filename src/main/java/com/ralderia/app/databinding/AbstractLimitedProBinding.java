/*
 * Data-binding base for a layout with one RecyclerView, limitedProList, and one bindable
 * LimitedProStore; a concrete subclass implements setLimitedPro, while getLimitedProViewModel and
 * getLimitedPro both read the same protected field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.pro.limited.LimitedProStore;

public abstract class AbstractLimitedProBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView limitedProList;
    @Bindable
    protected LimitedProStore limitedProViewModel;

    /**
     * The list is stored final, so its reference never changes after construction.
     */
    protected AbstractLimitedProBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView limitedProList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.limitedProList = limitedProList;
    }

    public abstract void setLimitedPro(@Nullable LimitedProStore LimitedProViewModel);

  public LimitedProStore getLimitedProViewModel() {
    return limitedProViewModel;
  }

  public LimitedProStore getLimitedPro() {
    return limitedProViewModel;
  }
}
