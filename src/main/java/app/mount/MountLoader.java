/*
 * Loads drivers from a project's extension data and converts them into the layout that face ids
 * expect. Speaker mounts come first, then port mounts for indices 0 and 1, then passive mounts. A
 * port list is used only when the box type is ported at that index, and a passive list only when
 * the box type is passive. After everything is collected, one pass over all drivers swaps and
 * mirrors their x/y according to side and assigns a face id from SlotIndexTable. Unlike
 * AllMountSource, it does not read braceMounts.
 */
package app.mount;

import app.graph.types.Driver;
import app.graph.types.EdgeShape;
import app.graph.types.EnclosureSpecs;
import app.graph.types.EnclosureType;
import app.graph.types.PassiveDriver;
import app.graph.types.Placement;
import app.graph.types.PortedEnclosure;
import app.graph.types.SpeakerEnclosure;
import app.model2.SpeakerProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MountLoader implements MountSource {
   @Override
   public List<Driver> loadMounts(SpeakerProject p) {
      List<Driver> mout = new ArrayList<>();
      Object speakerMounts = p.getExtData().get("speakerMounts");
      List speakerList = speakerMounts instanceof List ? (List) speakerMounts : null;
      if(speakerList != null) {
         Collection speakers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(speakerList, 10));
         for(Map it : (Iterable<Map>) speakerList) {
            speakers.add(new SpeakerEnclosure(it));
         }

         mout.addAll(speakers);
      }

      // Port mounts are stored per port index (portMounts0, portMounts1).
      int items = 0;

      // The loop runs exactly twice: items=0 reads portMounts0, then items=1 reads portMounts1,
      // and in that pass next reaches 2, so the final processing runs and the method returns.
      while(true) {
         int next = items + 1;
         Object portMounts = p.getExtData().get(Intrinsics.stringPlus("portMounts", Integer.valueOf(items)));
         List portList = portMounts instanceof List ? (List) portMounts : null;
         // A stored port list is ignored unless EnclosureSpecs reports that the project's box type
         // is ported at this index.
         if(portList != null && EnclosureSpecs.isPortedAt(p.getBoxType(), items)) {
            ArrayList ports = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(portList, 10));
            for(Map it : (Iterable<Map>) portList) {
               ports.add(new PortedEnclosure(it));
            }

            for(PortedEnclosure it : (ArrayList<PortedEnclosure>) ports) {
               // Only rectangular ports are re-indexed. On the front, sideIndex is reversed over
               // 0..3 (0→3, 1→2). On up/down it steps back one position cyclically (1→0, 0→3), and
               // the +4 keeps the value non-negative before the modulo.
               if(it.getShape() == EdgeShape.rect) {
                  switch(it.getSide()) {
                  case front:
                     it.setSideIndex(3 - it.getSideIndex());
                     break;
                  case up:
                  case down:
                     it.setSideIndex((it.getSideIndex() + 4 - 1) % 4);
                     break;
                  default:
                     break;
                  }
               }
            }

            mout.addAll(ports);
         }

         // The passive list and the coordinate pass run once, after both port indices have been
         // handled, so they cover every driver collected above.
         if(next >= 2) {
            Object passiveMounts = p.getExtData().get("passiveMounts");
            List passiveList = passiveMounts instanceof List ? (List) passiveMounts : null;
            // Passive mounts are added only for passive boxes; otherwise the list is ignored even
            // if it is present.
            if(passiveList != null && p.getBoxType() == EnclosureType.passive) {
               Collection passives = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passiveList, 10));
               for(Map it : (Iterable<Map>) passiveList) {
                  passives.add(new PassiveDriver(it));
               }

               mout.addAll(passives);
            }

            for(Driver it : mout) {
               // Drivers that are not on a side wall or divider have their axes swapped.
               if(it.getSide() != Placement.left && it.getSide() != Placement.right && it.getSide() != Placement.divider && it.getSide() != Placement.divider1) {
                  double y = it.getY();
                  it.setY(it.getX());
                  it.setX(y);
               }

               // The mirroring runs after the swap above. Example: a front driver at x=0.2, y=0.7
               // becomes x=0.7, y=0.2, then x=0.3. An up or down driver has both axes flipped.
               switch(it.getSide()) {
               case front:
               case rear:
                  it.setX(1.0 - it.getX());
                  break;
               case up:
               case down:
                  it.setX(1.0 - it.getX());
                  it.setY(1.0 - it.getY());
                  break;
               default:
                  break;
               }

               int faceId;
               // An unmounted driver gets -1. A mounted one gets its side's slot from the table,
               // or 0 when the side has no entry, as with divider1.
               if(it.isMounted()) {
                  Integer slot = (Integer) SlotIndexTable.getSlotByFacing().get(it.getSide());
                  faceId = slot == null ? 0 : slot.intValue();
               } else {
                  faceId = -1;
               }

               it.setFaceId(faceId);
            }

            return mout;
         }

         items = next;
      }
   }
}
