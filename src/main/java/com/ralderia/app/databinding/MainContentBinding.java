/*
 * Abstract binding for the main content screen. It holds a NestedScrollView, a
 * FragmentContainerView and an AtmosphereViewModel. The constructor only stores the views, and
 * mainModel stays null until a subclass assigns it.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralderia.ui.main.more.AtmosphereViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    protected AtmosphereViewModel mainModel;
    public final NestedScrollView scrollView;

    protected MainContentBinding(Object rootView, View view, int viewTypeId, NestedScrollView scrollView, FragmentContainerView fragmentContainer) {
        super(rootView, view, viewTypeId);
        this.scrollView = scrollView;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Left to the subclass, which decides how storing the model triggers a rebind.
     */
    public abstract void setMainModel(AtmosphereViewModel atmosphereViewModel);

  public AtmosphereViewModel getMainModel() {
    return mainModel;
  }
}
