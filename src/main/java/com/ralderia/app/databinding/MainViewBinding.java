/*
 * Abstract data binding base that exposes three views of a screen as public final fields set once
 * by the constructor: a title TextView, an ExtendedScrollView and a FragmentContainerView. It also
 * keeps a MetricsViewModel in a protected field. Concrete subclasses supply setViewModel, and
 * getViewModel returns the stored model, which is null until assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.ui.main.radiator.MetricsViewModel;

public abstract class MainViewBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ExtendedScrollView scrollView;

  protected MetricsViewModel viewModel;

  public final FragmentContainerView fragmentContainer;

  protected MainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ExtendedScrollView scrollView, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.fragmentContainer = fragmentContainer;
  }

  public abstract void setViewModel(MetricsViewModel viewModel);

  public MetricsViewModel getViewModel() {
    return viewModel;
  }
}
