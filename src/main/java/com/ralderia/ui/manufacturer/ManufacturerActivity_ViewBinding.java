/*
 * Generated ButterKnife binder that finds the four views of the manufacturer screen, assigns them
 * to the activity's fields, and clears them again on unbind.
 */
package com.ralderia.ui.manufacturer;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ManufacturerActivity_ViewBinding implements Unbinder {
  private ManufacturerActivity target;

  public ManufacturerActivity_ViewBinding(ManufacturerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'rImage'", ImageView.class);
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rTitle'", TextView.class);
    target.rCountry = Utils.findRequiredViewAsType(source, R.id.Country, "field 'rCountry'", TextView.class);
    target.rGoBtn = Utils.findRequiredViewAsType(source, R.id.GoBtn, "field 'rGoBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ManufacturerActivity target = this.target;
    // Unbinding may happen only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rImage = null;
    target.rTitle = null;
    target.rCountry = null;
    target.rGoBtn = null;
  }
}
