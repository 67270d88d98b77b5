/*
 * Abstract data-binding base for a layout with a title TextView and a FragmentContainerView, both
 * passed in by a subclass constructor and exposed as final fields. The EnclosureViewModel is kept
 * in mFragmentModel; setFragmentModel is left to subclasses, and getFragmentModel returns the
 * stored value, null until one is assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderia.ui.main.enclosure.EnclosureViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView titleView;

  protected EnclosureViewModel mFragmentModel;

  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setFragmentModel(@Nullable EnclosureViewModel fragmentModel);

  public EnclosureViewModel getFragmentModel() {
    return mFragmentModel;
  }
}
