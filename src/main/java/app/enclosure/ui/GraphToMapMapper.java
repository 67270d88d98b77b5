/*
 * Turns a SpeakerSettings into its key-value map with toMap; the shared INSTANCE is the writing
 * half that GraphListViewModel passes to bindList so the graph list can be stored, with
 * GraphFromMapMapper reading it back.
 */
package app.enclosure.ui;

import app.model2.SpeakerSettings;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GraphToMapMapper extends Lambda<Map<String, ? extends Object>> implements kotlin.jvm.functions.Function1<SpeakerSettings, Map<String, ? extends Object>> {
   public static final GraphToMapMapper INSTANCE = new GraphToMapMapper();


      @Override
      public final Map<String, Object> invoke(SpeakerSettings it) {
         Intrinsics.checkNotNullParameter(it, "it");
         return it.toMap();
      }

   GraphToMapMapper() {
      super(1);
   }

}
