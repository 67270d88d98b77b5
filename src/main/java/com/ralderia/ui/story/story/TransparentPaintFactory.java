/*
 * Builds the fill paint, in the sbl_white50 color resource, that RoundedProgressView creates
 * lazily for its background track.
 */
package com.ralderia.ui.story.story;

import android.content.Context;
import android.graphics.Paint;

import com.ralderia.app.R;

import kotlin.jvm.functions.Function0;

final class TransparentPaintFactory implements Function0<Paint> {
  final Context context;

  @Override
  public final Paint invoke() {
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    // The background and filled paints differ only in this color, and both are drawn as full
    // rounded rectangles.
    paint.setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.sbl_white50));
    return paint;
  }

  TransparentPaintFactory(Context context) {
    this.context = context;
  }
}
