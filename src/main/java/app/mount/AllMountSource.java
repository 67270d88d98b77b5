/*
 * Builds one flat list of mount drivers from a project's extension data by reading four keyed
 * lists in a fixed order: speaker, port, passive and brace mounts. Each map in a list is wrapped
 * in the driver type that matches its key, and the results are appended in that order. A missing
 * key, or a value that is not a list, adds nothing. No coordinates, side indices or face ids are
 * changed here.
 */
package app.mount;

import app.graph.types.BoxDriver;
import app.graph.types.Driver;
import app.graph.types.PassiveDriver;
import app.graph.types.PortedEnclosure;
import app.graph.types.SpeakerEnclosure;
import app.model2.SpeakerProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AllMountSource implements MountSource {
   public AllMountSource() {
   }

   @Override
   public List<Driver> loadMounts(SpeakerProject p) {
      List<Driver> mout = new ArrayList<>();
      Object speakerMounts = p.getExtData().get("speakerMounts");
      // The instanceof test makes an absent key (null) or a non-list value count as "no mounts"
      // rather than an error, but the loop still casts every element to Map, so a non-map element
      // throws ClassCastException.
      List speakerList = speakerMounts instanceof List ? (List) speakerMounts : null;
      Collection mounts;
      if(speakerList != null) {
         // Because the source is a Collection, collectionSizeOrDefault returns its real size, so
         // the buffer is presized exactly; the 10 is only used for non-collection iterables.
         mounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speakerList, 10));
         for(Map it : (Iterable<Map>) speakerList) {
            mounts.add(new SpeakerEnclosure(it));
         }

         mout.addAll(mounts);
      }

      Object portMounts = p.getExtData().get("portMounts");
      List portList = portMounts instanceof List ? (List) portMounts : null;
      if(portList != null) {
         mounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portList, 10));
         for(Map it : (Iterable<Map>) portList) {
            mounts.add(new PortedEnclosure(it));
         }

         mout.addAll(mounts);
      }

      Object passiveMounts = p.getExtData().get("passiveMounts");
      List passiveList = passiveMounts instanceof List ? (List) passiveMounts : null;
      if(passiveList != null) {
         mounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passiveList, 10));
         for(Map it : (Iterable<Map>) passiveList) {
            mounts.add(new PassiveDriver(it));
         }

         mout.addAll(mounts);
      }

      Object braceMounts = p.getExtData().get("braceMounts");
      List braceList = braceMounts instanceof List ? (List) braceMounts : null;
      if(braceList != null) {
         // Entries under braceMounts become BoxDriver instances.
         mounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(braceList, 10));
         for(Map it : (Iterable<Map>) braceList) {
            mounts.add(new BoxDriver(it));
         }

         mout.addAll(mounts);
      }

      // A new list is returned on every call, and it is empty when none of the four keys holds a
      // list.
      return mout;
   }
}
