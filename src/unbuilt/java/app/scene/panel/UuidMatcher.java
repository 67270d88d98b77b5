package app.scene.panel;

final class UuidMatcher extends kotlin.h0.d.l<Boolean> implements kotlin.h0.c.l<Shape, Boolean> {
  final Shape target;

  /**
   * Two distinct Shape objects with equal UUIDs both match.
   */
  @Override
  public final Boolean a(Shape shape) {
    return kotlin.h0.d.k.c(shape.getUuid(), this.target.getUuid());
  }

  UuidMatcher(Shape shape) {
    super(1);
    this.target = shape;
  }
}
