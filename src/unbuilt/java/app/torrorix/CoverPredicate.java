package app.torrorix;

import java.util.List;

final class CoverPredicate extends kotlin.h0.d.l implements kotlin.h0.c.p {
   final List<Boolean> $prefferedCovers;

   CoverPredicate(List<Boolean> prefferedCovers) {
      super(2);
      this.$prefferedCovers = prefferedCovers;
   }

   public final Boolean evaluate(int index, OffsetPolygon face) {
      kotlin.h0.d.k.g(face, "f");
      // True for a face with neither flag 1 nor 3, or whose cover is not preferred. index reads
      // prefferedCovers directly, so that list must be at least as long as faces.
      return Boolean.valueOf(!((Boolean)face.getLinkedFlags().get(1)).booleanValue() && !((Boolean)face.getLinkedFlags().get(3)).booleanValue() || !((Boolean)this.$prefferedCovers.get(index)).booleanValue());
   }

   @Override
   public Object h(Object index, Object face) {
      return this.evaluate(((Number)index).intValue(), (OffsetPolygon)face);
   }
}
