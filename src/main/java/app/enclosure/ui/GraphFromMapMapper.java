/*
 * Turns one stored key-value map back into a SpeakerSettings through its map constructor; the
 * shared INSTANCE is the reading half that GraphListViewModel hands to bindList for the persisted
 * graph list, paired with GraphToMapMapper.
 */
package app.enclosure.ui;

import app.model2.SpeakerSettings;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GraphFromMapMapper extends Lambda<SpeakerSettings> implements kotlin.jvm.functions.Function1<Map<String, ? extends Object>, SpeakerSettings> {
   public static final GraphFromMapMapper INSTANCE = new GraphFromMapMapper();


      @Override
      public final SpeakerSettings invoke(Map<String, ? extends Object> it) {
         Intrinsics.checkNotNullParameter(it, "it");
         return new SpeakerSettings(it);
   }

   GraphFromMapMapper() {
      super(1);
   }
}
