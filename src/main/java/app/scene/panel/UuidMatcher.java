/*
 * Predicate that is true when a shape's uuid equals the target's; removeChild uses it to drop
 * matching children.
 */
package app.scene.panel;

final class UuidMatcher extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function1<Shape, Boolean> {
  final Shape target;

  @Override
  public final Boolean invoke(Shape shape) {
    return kotlin.jvm.internal.Intrinsics.areEqual(shape.getUuid(), this.target.getUuid());
  }

  UuidMatcher(Shape shape) {
    // Passes the arity of one argument.
    super(1);
    this.target = shape;
  }
}
