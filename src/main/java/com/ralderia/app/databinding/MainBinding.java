/*
 * Abstract binding base for the main screen that exposes its header, title, status and footer
 * texts, an action button, a RecyclerView and a fragment container. It also holds two Kotlin
 * callbacks and a VolumeViewModel. onTopClick takes no arguments, and onPageSelected takes one
 * Integer argument. Subclasses implement the three setters to store these values, and the getters
 * return what was stored last.
 */
package com.ralderia.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralderia.ui.main.equalizer.VolumeViewModel;

public abstract class MainBinding extends ViewDataBinding {
  public final Button info;

  public final TextView footerText;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout headerLayout;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  public final TextView titleText;

  protected kotlin.jvm.functions.Function0<kotlin.Unit> onTopClick;

  protected kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onPageSelected;

  protected VolumeViewModel mainModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, TextView titleText, Button actionButton, RecyclerView recycler,
      FragmentContainerView fragmentContainer, TextView statusText, TextView footerText) {
    // The actionButton parameter is stored in the field info and recycler in recyclerView. The
    // order of the parameters differs from the order of the fields, so callers must follow the
    // parameter list.
    super(_bindingComponent, _root, _localFieldCount);
    this.info = actionButton;
    this.footerText = footerText;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.recyclerView = recycler;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public abstract void setOnTopClick(kotlin.jvm.functions.Function0<kotlin.Unit> onTopClick);

  public abstract void setOnPageSelected(kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onPageSelected);

  public abstract void setMainModel(VolumeViewModel mainModel);

  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnTopClick() {
    return onTopClick;
  }

  public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> getOnPageSelected() {
    return onPageSelected;
  }

  public VolumeViewModel getMainModel() {
    return mainModel;
  }
}
