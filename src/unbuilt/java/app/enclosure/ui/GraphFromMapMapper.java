package app.enclosure.ui;

import app.model2.SpeakerSettings;

import java.util.Map;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Rebuilds a SpeakerSettings from one stored map when the "graphs" preference is read.
 */
final class GraphFromMapMapper extends l<SpeakerSettings> implements kotlin.h0.c.l<Map<String, ? extends Object>, SpeakerSettings> {
   public static final GraphFromMapMapper INSTANCE = new GraphFromMapMapper();


      @Override
      public final SpeakerSettings a(Map<String, ? extends Object> it) {
         k.g(it, "it");
         return new SpeakerSettings(it);
   }

   GraphFromMapMapper() {
      super(1);
   }
}
