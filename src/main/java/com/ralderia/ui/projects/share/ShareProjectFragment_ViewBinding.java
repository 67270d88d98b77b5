/*
 * Connects ShareProjectFragment's three bound fields to views of an inflated layout, and clears
 * them again on unbind.
 */
package com.ralderia.ui.projects.share;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ShareProjectFragment_ViewBinding implements Unbinder {
  private ShareProjectFragment target;

  public ShareProjectFragment_ViewBinding(ShareProjectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type.
    target.errorText = Utils.findRequiredViewAsType(source, R.id.ErrorText, "field 'errorText'", TextView.class);
    target.attText = Utils.findRequiredViewAsType(source, R.id.AttText, "field 'attText'", TextView.class);
    target.descrText = Utils.findRequiredViewAsType(source, R.id.Descr, "field 'descrText'", EditText.class);
  }

  @Override
  public void unbind() {
    ShareProjectFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorText = null;
    target.attText = null;
    target.descrText = null;
  }
}
