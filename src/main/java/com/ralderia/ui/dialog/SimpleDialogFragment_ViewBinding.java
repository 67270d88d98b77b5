/*
 * Wires a SimpleDialogFragment to its inflated layout. The constructor looks up the title,
 * description and both button views in source, stores them on the fragment, and routes button
 * clicks to Accept and Decline. unbind reverses this exactly once, clearing the fragment's fields
 * and the click listeners.
 */
package com.ralderia.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SimpleDialogFragment_ViewBinding implements Unbinder {
  private SimpleDialogFragment target;

  private View acceptView;
  private View declineView;

  public SimpleDialogFragment_ViewBinding(final SimpleDialogFragment target, View source) {
    this.target = target;

    target.rTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rTitle'", TextView.class);
    target.rDescr = Utils.findRequiredViewAsType(source, R.id.Descr, "field 'rDescr'", TextView.class);
    View view;
    // The button view is kept in acceptView so unbind can detach its listener after the fragment
    // field is nulled.
    view = Utils.findRequiredView(source, R.id.BtnAccept, "field 'rBtnAccept' and method 'Accept'");
    target.rBtnAccept = Utils.castView(view, R.id.BtnAccept, "field 'rBtnAccept'", TextView.class);
    acceptView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call Accept twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.BtnDecline, "field 'rBtnDecline' and method 'Decline'");
    target.rBtnDecline = Utils.castView(view, R.id.BtnDecline, "field 'rBtnDecline'", TextView.class);
    declineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Decline();
      }
    });
  }

  @Override
  public void unbind() {
    SimpleDialogFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTitle = null;
    target.rDescr = null;
    target.rBtnAccept = null;
    target.rBtnDecline = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    declineView.setOnClickListener(null);
    declineView = null;
  }
}
