/*
 * Base binding for the main screen. It exposes the app bar, view pager, drawer, a LinearLayout
 * container, navigation view, tabs and toolbar as public final fields set once by the constructor.
 * It keeps the MainViewModel that MainBindingImpl stores in setViewModel and reads when binding
 * the toolbar subtitle and the container's bottom margin.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ralderia.ui.main.MainViewModel;

public abstract class MainBinding3 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ViewPager pager;

  public final DrawerLayout drawer;

  public final LinearLayout container;

  public final NavigationView navView;

  public final TabLayout tabs;

  public final Toolbar toolbar;

  /**
   * Protected so the subclass can assign it; getViewModel returns whatever was last set, and null
   * before any setViewModel call.
   */
  protected MainViewModel viewModel;

  protected MainBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, ViewPager pager, DrawerLayout drawer, LinearLayout container,
        NavigationView navView, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.pager = pager;
    this.drawer = drawer;
    this.container = container;
    this.navView = navView;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public MainViewModel getViewModel() {
    return viewModel;
  }
}
