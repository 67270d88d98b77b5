/*
 * Connects the splash layout to SplashActivity. The constructor finds the message, button and
 * close views in the source view, assigns them to the activity's fields and routes debounced
 * clicks to Click and Close. unbind reverses these steps.
 */
package com.ralderia.ui.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnView;

  private View closeView;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The required lookups fail with the given description when the id is absent from the layout,
    // rather than leaving the field null.
    target.rMessage = Utils.findRequiredViewAsType(source, R.id.Message, "field 'rMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Btn, "field 'rBtn' and method 'Click'");
    target.rBtn = Utils.castView(view, R.id.Btn, "field 'rBtn'", Button.class);
    // The view is kept so that unbind can detach its listener after the activity's fields are
    // cleared.
    btnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not start the store intent or rerun the check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.Close, "field 'rClose' and method 'Close'");
    target.rClose = Utils.castView(view, R.id.Close, "field 'rClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Close();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind fails because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rMessage = null;
    target.rBtn = null;
    target.rClose = null;

    btnView.setOnClickListener(null);
    btnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
