/*
 * Generated ButterKnife binder for one manufacturer row: it finds the cell container, icon, title
 * and detail views inside the inflated row, stores them on the holder, and nulls them on unbind.
 */
package com.ralderia.ui.manufacturers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ManufacturersAdapter$ManufHolder_ViewBinding implements Unbinder {
  private ManufacturersAdapter.ManufHolder target;

  public ManufacturersAdapter$ManufHolder_ViewBinding(ManufacturersAdapter.ManufHolder target, View source) {
    this.target = target;

    // rContent is bound as a plain View because the holder only sets a click listener on it.
    target.rContent = Utils.findRequiredView(source, R.id.manuf_list_cell, "field 'rContent'");
    target.rImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'rImageView'", ImageView.class);
    target.rTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'rTitleView'", TextView.class);
    target.rDetailView = Utils.findRequiredViewAsType(source, R.id.detail, "field 'rDetailView'", TextView.class);
  }

  @Override
  public void unbind() {
    ManufacturersAdapter.ManufHolder target = this.target;
    // Unbinding twice throws because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rContent = null;
    target.rImageView = null;
    target.rTitleView = null;
    target.rDetailView = null;
  }
}
