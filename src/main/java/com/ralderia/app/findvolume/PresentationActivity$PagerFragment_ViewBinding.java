/*
 * Wires a PagerFragment to its inflated view. The title, content and start button are looked up as
 * required views and stored in the fragment's fields. Clicks on the button go through a debouncing
 * listener to the fragment's OnClick, and unbind clears the fields and removes the listener.
 */
package com.ralderia.app.findvolume;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class PresentationActivity$PagerFragment_ViewBinding implements Unbinder {
  private PresentationActivity.PagerFragment target;

  /**
   * Kept here so unbind can still detach the listener after the fragment's own button field is
   * cleared.
   */
  private View viewBtnStartChoice;

  public PresentationActivity$PagerFragment_ViewBinding(PresentationActivity.PagerFragment target,
      View source) {
    this.target = target;

    View view;
    target.rTitleLab = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rTitleLab'", TextView.class);
    target.rContentLab = Utils.findRequiredViewAsType(source, R.id.Content, "field 'rContentLab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BtnStartChoice, "field 'rBtnStartChoice'");
    target.rBtnStartChoice = Utils.castView(view, R.id.BtnStartChoice, "field 'rBtnStartChoice'", Button.class);
    viewBtnStartChoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    PresentationActivity.PagerFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTitleLab = null;
    target.rContentLab = null;
    target.rBtnStartChoice = null;

    viewBtnStartChoice.setOnClickListener(null);
    viewBtnStartChoice = null;
  }
}
