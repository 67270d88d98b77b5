package com.ralderia.ui.story.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralderia.classes.util.ViewDimensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Кастомная двухсостоятельная заполняющая View для индикации процентного соотношения фона и заливки */
public final class RoundedProgressView extends View {
  /** Текущий прогресс */
  private float progress;
  /**
   * Both paints are created on first use from the context passed to the constructor.
   */
  private final Lazy<Paint> transparentPaint;
  private final Lazy<Paint> filledPaint;

  public final Paint getPaintFilled() {
    return (Paint)this.filledPaint.getValue();
  }

  public final Paint getPaintTransparent() {
    return (Paint)this.transparentPaint.getValue();
  }

  /** Публичное свойство для последнего установленного значения прогресса */
  public final float getProgress() {
    return progress;
  }

  /** Рисуем фоновый скруглённый прямоугольник и поверх него заливку по прогрессу */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if(canvas != null) {
      // The background covers the full view, with a 2dp corner radius on both axes.
      canvas.drawRoundRect(new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight()), ViewDimensionsKt.dpToPx(this, 2.0F), ViewDimensionsKt.dpToPx(this, 2.0F), this.getPaintTransparent());
    }

    if(canvas != null) {
      // The fill width is progress times view width, capped at 1.0. For example, 0.25 on a 400px
      // view fills 100px, and 1.5 fills all 400px.
      canvas.drawRoundRect(new RectF(0.0F, 0.0F, Math.min(progress, 1.0F) * (float) this.getWidth(), (float) this.getHeight()), ViewDimensionsKt.dpToPx(this, 2.0F), ViewDimensionsKt.dpToPx(this, 2.0F), this.getPaintFilled());
    }

  }

  /** Устанавливаем значение прогресса во View
   *
   * @param value обычно значение может быть от 0.0 до 1.0
   */
  public final void setProgress(float value) {
    // No range check is made here; invalidate schedules a redraw so the new value appears.
    progress = value;
    invalidate();
  }

  /** Конструктор для создания View
   *
   * @param context контекст, в котором инициализируется View
   * @param attrs сетка из атрибутов для создания родительской View
   * @param defStyle дефолтный стиль
   */
  public RoundedProgressView(Context context) {
    this(context, null, 0);
  }

  public RoundedProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundedProgressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.transparentPaint = LazyKt.lazy(new TransparentPaintFactory(context));
    this.filledPaint = LazyKt.lazy(new FilledPaintFactory(context));
    // Clears the skip-drawing flag so onDraw is called for this view.
    this.setWillNotDraw(false);
  }
}
