/*
 * Wires SettingsActivity's bound fields and click handlers to the views of its layout. The
 * constructor looks up each view by id and assigns the field views to the activity. For click
 * targets it keeps the view locally and installs a debouncing listener that calls the matching
 * activity method. unbind reverses both steps, clearing the fields and removing every listener,
 * and may run only once.
 */
package com.ralderia.ui.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;
import com.ralderia.classes.views.RxToggleGroup;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each click target is kept in its own field only so that unbind can remove its listener; the
   * activity never sees these fields.
   */
  private View offlineSwView;

  private View cancelSyncView;

  private View showVaryingView;

  private View blockRateView;

  private View blockFeedbackView;

  private View blockShareView;

  private View blockSiteView;

  private View blockVkView;

  private View blockFbView;

  private View blockPrivacyView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // This variable is reused for every click target, so each view must be saved into its field
    // before the variable is overwritten.
    View view;
    // findRequiredViewAsType and findRequiredView fail at once when an id is missing from the
    // layout, and the error names the field or method.
    target.rMeasGroup = Utils.findRequiredViewAsType(source, R.id.MeasGroup, "field 'rMeasGroup'", RxToggleGroup.class);
    target.inchesBlockView = Utils.findRequiredView(source, R.id.InchesBlock, "field 'inchesBlockView'");
    target.inchesViewView = Utils.findRequiredViewAsType(source, R.id.InchesView, "field 'inchesViewView'", RxToggleGroup.class);
    target.inchesStepBlockView = Utils.findRequiredView(source, R.id.InchesStepBlock, "field 'inchesStepBlockView'");
    target.inchesStepView = Utils.findRequiredViewAsType(source, R.id.InchesStep, "field 'inchesStepView'", RxToggleGroup.class);
    // The switch is both a field and a click target. It is found once as a View and cast to Switch
    // for the field, and the same view gets the OfflineSW listener.
    view = Utils.findRequiredView(source, R.id.OfflineSW, "field 'rOfflineSW' and method 'OfflineSW'");
    target.rOfflineSW = Utils.castView(view, R.id.OfflineSW, "field 'rOfflineSW'", Switch.class);
    offlineSwView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been fully
    // handled, so a fast double tap runs OfflineSW once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OfflineSW();
      }
    });
    target.rEntityOut = Utils.findRequiredViewAsType(source, R.id.EntityOut, "field 'rEntityOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CancelSync, "method 'CancelSync'");
    cancelSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CancelSync();
      }
    });
    view = Utils.findRequiredView(source, R.id.ShowVarying, "method 'ShowVarying'");
    showVaryingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShowVarying();
      }
    });
    // All seven link blocks share the Click handler and pass the clicked view, because Click
    // switches on the view's id.
    view = Utils.findRequiredView(source, R.id.BlockRate, "method 'Click'");
    blockRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockFeedback, "method 'Click'");
    blockFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockShare, "method 'Click'");
    blockShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockSite, "method 'Click'");
    blockSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockVK, "method 'Click'");
    blockVkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockFB, "method 'Click'");
    blockFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.BlockPrivacy, "method 'Click'");
    blockPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A cleared target marks a finished unbind, so calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rMeasGroup = null;
    target.inchesBlockView = null;
    target.inchesViewView = null;
    target.inchesStepBlockView = null;
    target.inchesStepView = null;
    target.rOfflineSW = null;
    target.rEntityOut = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call back into the activity.
    offlineSwView.setOnClickListener(null);
    offlineSwView = null;
    cancelSyncView.setOnClickListener(null);
    cancelSyncView = null;
    showVaryingView.setOnClickListener(null);
    showVaryingView = null;
    blockRateView.setOnClickListener(null);
    blockRateView = null;
    blockFeedbackView.setOnClickListener(null);
    blockFeedbackView = null;
    blockShareView.setOnClickListener(null);
    blockShareView = null;
    blockSiteView.setOnClickListener(null);
    blockSiteView = null;
    blockVkView.setOnClickListener(null);
    blockVkView = null;
    blockFbView.setOnClickListener(null);
    blockFbView = null;
    blockPrivacyView.setOnClickListener(null);
    blockPrivacyView = null;
  }
}
