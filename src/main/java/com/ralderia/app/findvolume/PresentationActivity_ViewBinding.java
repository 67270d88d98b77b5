/*
 * Binds the activity's pager and page indicator from the given root view as required views of the
 * expected types, and clears both fields on unbind.
 */
package com.ralderia.app.findvolume;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;
import com.ralderia.classes.PagerViewIndicator;

public class PresentationActivity_ViewBinding implements Unbinder {
  private PresentationActivity target;

  public PresentationActivity_ViewBinding(PresentationActivity target, View source) {
    this.target = target;

    target.rPager = Utils.findRequiredViewAsType(source, R.id.Pager, "field 'rPager'", ViewPager.class);
    target.rIndicator = Utils.findRequiredViewAsType(source, R.id.PagerIndicator, "field 'rIndicator'", PagerViewIndicator.class);
  }

  @Override
  public void unbind() {
    PresentationActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rPager = null;
    target.rIndicator = null;
  }
}
