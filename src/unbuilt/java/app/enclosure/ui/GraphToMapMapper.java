package app.enclosure.ui;

import app.model2.SpeakerSettings;

import java.util.Map;

import kotlin.h0.d.k;
import kotlin.h0.d.l;

/**
 * Turns a SpeakerSettings into the map stored for the "graphs" preference; GraphFromMapMapper
 * reads it back.
 */
final class GraphToMapMapper extends l<Map<String, ? extends Object>> implements kotlin.h0.c.l<SpeakerSettings, Map<String, ? extends Object>> {
   public static final GraphToMapMapper INSTANCE = new GraphToMapMapper();


      @Override
      public final Map<String, Object> a(SpeakerSettings it) {
         k.g(it, "it");
         return it.toMap();
      }

   GraphToMapMapper() {
      super(1);
   }

}
