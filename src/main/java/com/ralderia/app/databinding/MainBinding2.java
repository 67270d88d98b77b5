/*
 * Base type for the main design screen: it exposes header and footer text, a RecyclerView, an
 * ExtendedScrollView and a fragment container from the layout, and holds a BoxDesignViewModel that
 * subclasses store through setMainViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.ui.main.design.BoxDesignViewModel;

public abstract class MainBinding2 extends ViewDataBinding {


    public final TextView headerText;
    public final TextView footerText;
    public final RecyclerView recyclerView;
    public final ExtendedScrollView scrollView;
    public final FragmentContainerView fragmentContainer;

    /**
     * Each view argument is kept in a final public field, so callers reach the views directly
     * without lookups; position goes unchanged to the ViewDataBinding constructor.
     */
    protected MainBinding2(Object component, View root, int position,
                           TextView headerText,
                           TextView footerText,
                           RecyclerView recyclerView,
                           ExtendedScrollView scrollView,
                           FragmentContainerView fragmentContainer) {
        super(component, root, position);
        this.headerText = headerText;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.fragmentContainer = fragmentContainer;
    }


    protected BoxDesignViewModel mainViewModel;

    public abstract void setMainViewModel(BoxDesignViewModel mainViewModel);

  public BoxDesignViewModel getMainViewModel() {
    return mainViewModel;
  }
}
