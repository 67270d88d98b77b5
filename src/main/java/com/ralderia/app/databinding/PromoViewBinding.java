/*
 * Abstract data binding base that exposes the screen's VideoView as a public final field set by
 * the constructor and keeps a PromoViewModel in mViewModel. setViewModel is abstract, and
 * getViewModel returns the stored model, which is null until assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.pro.promo.PromoViewModel;

public abstract class PromoViewBinding extends ViewDataBinding {
  public final VideoView videoView;

  protected PromoViewModel mViewModel;

  protected PromoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setViewModel(PromoViewModel viewModel);

  public PromoViewModel getViewModel() {
    return mViewModel;
  }
}
