/*
 * Predicate for the start face in assignCovers: true when a face has neither linked flag 1 nor 3,
 * or when its cover, taken from the list captured at construction, is not preferred.
 */
package app.torrorix;

import java.util.List;

final class CoverPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
   final List<Boolean> $prefferedCovers;

   CoverPredicate(List<Boolean> prefferedCovers) {
      super(2);
      this.$prefferedCovers = prefferedCovers;
   }

   public final Boolean evaluate(int index, OffsetPolygon face) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(face, "f");
      // index reads prefferedCovers directly, so the list must be at least as long as faces.
      return Boolean.valueOf(!((Boolean)face.getLinkedFlags().get(1)).booleanValue() && !((Boolean)face.getLinkedFlags().get(3)).booleanValue() || !((Boolean)this.$prefferedCovers.get(index)).booleanValue());
   }

   @Override
   public Object invoke(Object index, Object face) {
      return this.evaluate(((Number)index).intValue(), (OffsetPolygon)face);
   }
}
