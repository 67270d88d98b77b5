/*
 * Ignores its integer argument and returns a new empty mutable list on each call, so every group
 * SpeakerEnclosure pre-fills from it is a separate list.
 */
package app.chamber.layout;

import app.torrorix.OffsetPolygon;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmptyChamberListFactory extends Lambda implements Function1 {
   public static final EmptyChamberListFactory INSTANCE = new EmptyChamberListFactory();

   @Override
   public Object invoke(Object value) {
      return this.map(((Number) value).intValue());
   }

   public final List<OffsetPolygon> map(int it) {
      return new ArrayList<>();
   }

   EmptyChamberListFactory() {
      super(1);
   }
}
