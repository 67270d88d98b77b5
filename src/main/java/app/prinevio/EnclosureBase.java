/*
 * Presenter base that shapes the speaker-mount list to a requested count, checks whether box and
 * port dimensions are ready, and derives box materials from section, side, length and bracing
 * figures. buildSpeakers holds the presenter's lock while it reads and reshapes the current
 * mounts.
 */
package app.prinevio;

import app.graph.types.Driver;
import app.graph.types.SpeakerEnclosure;

import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.ValueExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class EnclosureBase extends PrineVioPresenter {
    public EnclosureBase(int portCount, int sides, int slots) {
        super(portCount, sides, slots);
    }

    @Override
    public List<SpeakerEnclosure> buildSpeakers(int count) {
        getLock().lock();
        try {
            List<SpeakerEnclosure> list = new ArrayList<>(
                    (Collection<SpeakerEnclosure>) ValueExtKt.getValueT(getRxSpeakerMounts()));
            int mCount = list.size();
            // Trimming drops mounts from the end and leaves the survivors where they were. Only
            // when mounts are added are all of them, old and new, respread, and an equal count
            // changes no position.
            if (mCount != count) {
                if (mCount > count) {
                    ListExtKt.removeLast(list, mCount - count);
                } else {
                    int requiredCount = count - mCount;
                    for (int i = 0; i < requiredCount; i++) {
                        list.add(new SpeakerEnclosure(UUID.randomUUID().toString(), 0));
                    }
                    // spread the speakers evenly along the x axis, centred on y
                    double total = list.size();
                    int index = 0;
                    for (SpeakerEnclosure speakerMount : list) {
                        // Even spacing with margins: with 3 mounts x becomes 0.25, 0.5 and 0.75,
                        // so no mount sits on an edge.
                        speakerMount.setX((double) (index + 1) / (1.0 + total));
                        speakerMount.setY(0.5);
                        index++;
                    }
                }
            }
            for (SpeakerEnclosure speakerMount : list) {
                speakerMount.setMounted(true);
            }
            return list;
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public boolean isBoxReady(BoxDimensions box, IsobaricDimensions isobaric, List<PortDimensions> portDims,
            List<PassiveDimensions> passiveDims) {
        // passiveDims is not consulted. Readiness needs valid box dimensions, checked together
        // with the isobaric ones, and every port dimension valid.
        return isBoxDimsValid(box, isobaric) && allDimsValid(portDims);
    }

    @Override
    public BoxMaterials computeFromMounts(int sectionCount, int sides, double baseLength, int bracing,
            List<? extends Driver> mounts) {
        // Any non-positive count, length or bracing, or fewer than four sides, yields null.
        // Example: 3 sections, 4 sides, length 2.0 and bracing 2 give materials [2.0, 2.0, 2.0,
        // 2.0], up and down 2.0, and bulkheads [4.0, 4.0].
        if (sectionCount > 0 && sides > 3 && baseLength > 0.0 && bracing > 0) {
            List materials = ListExtKt.listOfSize(sides, index -> baseLength);
            ArrayList<Double> bulkheads = new ArrayList<>();
            for (int index = 0; index < sectionCount - 1; index++) {
                bulkheads.add((double) bracing * baseLength);
            }
            return new BoxMaterials(materials, baseLength, baseLength, bulkheads);
        }
        return null;
    }
}
