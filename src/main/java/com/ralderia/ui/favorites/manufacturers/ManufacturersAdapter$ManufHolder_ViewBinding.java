/*
 * Wires the four view fields of a manufacturer row holder to views found by id inside the row, and
 * clears them again on unbind. The constructor must run before the holder reads its fields. Only
 * one unbind is possible, because a second call finds the target already null and throws.
 */
package com.ralderia.ui.favorites.manufacturers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ManufacturersAdapter$ManufHolder_ViewBinding implements Unbinder {
  private ManufacturersAdapter.ManufHolder target;

  public ManufacturersAdapter$ManufHolder_ViewBinding(ManufacturersAdapter.ManufHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing from the inflated row,
    // so the row layout and these ids must stay in step.
    target.rContent = Utils.findRequiredView(source, R.id.manuf_list_cell, "field 'rContent'");
    target.rImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'rImageView'", ImageView.class);
    target.rTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'rTitleView'", TextView.class);
    target.rDetailView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'rDetailView'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufacturersAdapter.ManufHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rContent = null;
    target.rImageView = null;
    target.rTitleView = null;
    target.rDetailView = null;
  }
}
