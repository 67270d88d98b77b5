/*
 * Connects a SpeakerShortFragment to the views in its dialog layout. The constructor looks up each
 * view by id, casts it, stores it into the fragment's fields, and attaches click listeners that
 * call ShowMoreClick, ChooseSpeaker or ShowGraphs. unbind reverses all of this, clearing every
 * field and detaching the four listeners, and it may be called only once. The fragment's fields
 * are written by both methods, so a bound field added to the fragment needs a line in each.
 */
package com.ralderia.app.findvolume;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SpeakerShortFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private SpeakerShortFragment target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  public SpeakerShortFragment_ViewBinding(SpeakerShortFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type; the text names the field for that error.
    target.rPreview = Utils.findRequiredViewAsType(source, R.id.Preview, "field 'rPreview'", ImageView.class);
    target.rModel = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rModel'", TextView.class);
    target.rDiamOut = Utils.findRequiredViewAsType(source, R.id.DiamOut, "field 'rDiamOut'", TextView.class);
    target.rProduceOut = Utils.findRequiredViewAsType(source, R.id.ProduceOut, "field 'rProduceOut'", TextView.class);
    target.rMaxPowerOut = Utils.findRequiredViewAsType(source, R.id.MaxPowerOut, "field 'rMaxPowerOut'", TextView.class);
    target.rRMSPowerOut = Utils.findRequiredViewAsType(source, R.id.RMSPowerOut, "field 'rRMSPowerOut'", TextView.class);
    target.rCoilsNumOut = Utils.findRequiredViewAsType(source, R.id.CoilsNumOut, "field 'rCoilsNumOut'", TextView.class);
    target.rImpOut = Utils.findRequiredViewAsType(source, R.id.ImpOut, "field 'rImpOut'", TextView.class);
    target.rSPLOut = Utils.findRequiredViewAsType(source, R.id.SPLOut, "field 'rSPLOut'", TextView.class);
    // For views that also carry a click handler, the raw view is found first, then cast for the
    // field and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.MoreBtn0, "field 'rMoreBtn0' and method 'ShowMoreClick'");
    target.rMoreBtn0 = Utils.castView(view, R.id.MoreBtn0, "field 'rMoreBtn0'", Button.class);
    view0 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, so a quick double tap calls ShowMoreClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowMoreClick();
      }
    });
    target.rSpkDispLab = Utils.findRequiredViewAsType(source, R.id.SpkDispLab, "field 'rSpkDispLab'", TextView.class);
    target.rSpkDispOut = Utils.findRequiredViewAsType(source, R.id.SpkDispOut, "field 'rSpkDispOut'", TextView.class);
    target.rCutOutLab = Utils.findRequiredViewAsType(source, R.id.CutOutLab, "field 'rCutOutLab'", TextView.class);
    target.rCutOutOut = Utils.findRequiredViewAsType(source, R.id.CutOutOut, "field 'rCutOutOut'", TextView.class);
    target.rDepthLab = Utils.findRequiredViewAsType(source, R.id.DepthLab, "field 'rDepthLab'", TextView.class);
    target.rDepthOut = Utils.findRequiredViewAsType(source, R.id.DepthOut, "field 'rDepthOut'", TextView.class);
    target.rMagLab = Utils.findRequiredViewAsType(source, R.id.MagLab, "field 'rMagLab'", TextView.class);
    target.rMagOut = Utils.findRequiredViewAsType(source, R.id.MagOut, "field 'rMagOut'", TextView.class);
    // MoreBtn1 gets its own listener bound to the same ShowMoreClick method, and is stored in
    // view1.
    view = Utils.findRequiredView(source, R.id.MoreBtn1, "field 'rMoreBtn1' and method 'ShowMoreClick'");
    target.rMoreBtn1 = Utils.castView(view, R.id.MoreBtn1, "field 'rMoreBtn1'", Button.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowMoreClick();
      }
    });
    // The four blocks are bound as plain View with no cast, matching the fragment's View fields.
    target.rVB1Block = Utils.findRequiredView(source, R.id.VB1Block, "field 'rVB1Block'");
    target.rFB0Block = Utils.findRequiredView(source, R.id.FB0Block, "field 'rFB0Block'");
    target.rPDVBlock = Utils.findRequiredView(source, R.id.PDVBlock, "field 'rPDVBlock'");
    target.rPortBlock = Utils.findRequiredView(source, R.id.PortBlock, "field 'rPortBlock'");
    target.rVB0Lab = Utils.findRequiredViewAsType(source, R.id.VB0Lab, "field 'rVB0Lab'", TextView.class);
    target.rVB0Out = Utils.findRequiredViewAsType(source, R.id.VB0Out, "field 'rVB0Out'", TextView.class);
    target.rFB0Lab = Utils.findRequiredViewAsType(source, R.id.FB0Lab, "field 'rFB0Lab'", TextView.class);
    target.rFB0Out = Utils.findRequiredViewAsType(source, R.id.FB0Out, "field 'rFB0Out'", TextView.class);
    target.rVB1Lab = Utils.findRequiredViewAsType(source, R.id.VB1Lab, "field 'rVB1Lab'", TextView.class);
    target.rVB1Out = Utils.findRequiredViewAsType(source, R.id.VB1Out, "field 'rVB1Out'", TextView.class);
    target.rPDVLab = Utils.findRequiredViewAsType(source, R.id.PDVLab, "field 'rPDVLab'", TextView.class);
    target.rPDVOut = Utils.findRequiredViewAsType(source, R.id.PDVOut, "field 'rPDVOut'", TextView.class);
    target.rPortLab = Utils.findRequiredViewAsType(source, R.id.PortLab, "field 'rPortLab'", TextView.class);
    target.rPortOut = Utils.findRequiredViewAsType(source, R.id.PortOut, "field 'rPortOut'", TextView.class);
    // ChooseBtn and PlotsBtn follow the same find, cast, remember and listen steps as the two More
    // buttons.
    view = Utils.findRequiredView(source, R.id.ChooseBtn, "field 'rChooseBtn' and method 'ChooseSpeaker'");
    target.rChooseBtn = Utils.castView(view, R.id.ChooseBtn, "field 'rChooseBtn'", Button.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChooseSpeaker();
      }
    });
    view = Utils.findRequiredView(source, R.id.PlotsBtn, "field 'rPlotsBtn' and method 'ShowGraphs'");
    target.rPlotsBtn = Utils.castView(view, R.id.PlotsBtn, "field 'rPlotsBtn'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ShowGraphs();
      }
    });
  }

  @Override
  public void unbind() {
    SpeakerShortFragment target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later call hit the check above.
    this.target = null;

    target.rPreview = null;
    target.rModel = null;
    target.rDiamOut = null;
    target.rProduceOut = null;
    target.rMaxPowerOut = null;
    target.rRMSPowerOut = null;
    target.rCoilsNumOut = null;
    target.rImpOut = null;
    target.rSPLOut = null;
    target.rMoreBtn0 = null;
    target.rSpkDispLab = null;
    target.rSpkDispOut = null;
    target.rCutOutLab = null;
    target.rCutOutOut = null;
    target.rDepthLab = null;
    target.rDepthOut = null;
    target.rMagLab = null;
    target.rMagOut = null;
    target.rMoreBtn1 = null;
    target.rVB1Block = null;
    target.rFB0Block = null;
    target.rPDVBlock = null;
    target.rPortBlock = null;
    target.rVB0Lab = null;
    target.rVB0Out = null;
    target.rFB0Lab = null;
    target.rFB0Out = null;
    target.rVB1Lab = null;
    target.rVB1Out = null;
    target.rPDVLab = null;
    target.rPDVOut = null;
    target.rPortLab = null;
    target.rPortOut = null;
    target.rChooseBtn = null;
    target.rPlotsBtn = null;

    // Removing the listeners drops the references the views hold back to the fragment through the
    // handlers.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
