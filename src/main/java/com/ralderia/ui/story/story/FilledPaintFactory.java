/*
 * Builds the solid-fill paint, in the systemWhite color resource, that RoundedProgressView creates
 * lazily for the progress part of its bar.
 */
package com.ralderia.ui.story.story;

import android.content.Context;
import android.graphics.Paint;

import com.ralderia.app.R;

import kotlin.jvm.functions.Function0;

final class FilledPaintFactory implements Function0<Paint> {
  final Context context;

  @Override
  public final Paint invoke() {
    Paint paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    // The color is resolved from the stored context; because the view wraps this factory in Lazy,
    // this runs once per view.
    paint.setColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.systemWhite));
    return paint;
  }

  FilledPaintFactory(Context context) {
    this.context = context;
  }
}
