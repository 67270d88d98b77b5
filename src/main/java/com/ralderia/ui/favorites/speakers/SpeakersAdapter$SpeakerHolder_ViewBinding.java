/*
 * Wires the five view fields of a speaker row holder to views found by id in the row, and nulls
 * them all on unbind. The constructor must run before the holder touches its fields. A second
 * unbind throws, because the target is cleared after the first.
 */
package com.ralderia.ui.favorites.speakers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class SpeakersAdapter$SpeakerHolder_ViewBinding implements Unbinder {
  private SpeakersAdapter.SpeakerHolder target;

  public SpeakersAdapter$SpeakerHolder_ViewBinding(SpeakersAdapter.SpeakerHolder target, View source) {
    this.target = target;

    target.rContent = Utils.findRequiredView(source, R.id.Content, "field 'rContent'");
    target.rImageView = Utils.findRequiredViewAsType(source, R.id.Image, "field 'rImageView'", ImageView.class);
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rTitle'", TextView.class);
    target.rTTCH = Utils.findRequiredViewAsType(source, R.id.ttch, "field 'rTTCH'", TextView.class);
    // As with the other lookups, a missing or wrongly typed Progress view throws at bind time,
    // naming the field.
    target.rProgress = Utils.findRequiredViewAsType(source, R.id.Progress, "field 'rProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SpeakersAdapter.SpeakerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rContent = null;
    target.rImageView = null;
    target.rTitle = null;
    target.rTTCH = null;
    target.rProgress = null;
  }
}
