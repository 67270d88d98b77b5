/*
 * Builds a group for an Enclosure with one FaceNode per segment, each added as a scene child and
 * recorded as a side. It then adds an ObjectModel for the speaker whose owner is the first side
 * whose face id matches the speaker's parent face id. setActive highlights or clears every side.
 */
package app.scene.panel;


import app.elvatro.section.Enclosure;
import app.ui.base.StringProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShapeGroup extends BaseShape implements ShapeContainer {
    private List<FaceNode> children = new ArrayList<>();
    private final ObjectModel selectionShape;

    public ShapeGroup(Enclosure obj, StringProvider stringProvider, String texture, int segments, int mask, DefaultConstructorMarker marker) throws InterruptedException {
        // Bit 8 of mask gives a default of 32 segments.
        this(obj, stringProvider, texture, (mask & 8) != 0 ? 32 : segments);
    }

    /**
     * Adds the node as a scene child and as a side in one place, so both stay in step.
     */
    private final void addFace(FaceNode face) {
        addChild(face);
        getSides().add(face);
    }

    @Override
    public void setActive(boolean active) {
        ShapeContainer.ActiveSetter.setAllActive(this, active);
    }

    @Override
    public List<FaceNode> getSides() {
        return children;
    }

    public ShapeGroup(Enclosure obj, StringProvider stringProvider, String texture, int segments) throws InterruptedException {
        super(obj, texture);
        Iterable iterable = obj.getSegments();
        // The initial capacity is the segment collection's size, or 10 when the size is not known.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (app.torrorix.Shape face : (Iterable<app.torrorix.Shape>) iterable) {
            list.add(new FaceNode(face, stringProvider, texture));
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            addFace((FaceNode) iterator.next());
        }
        // Built after all faces are added, so the search below sees every side.
        selectionShape = new ObjectModel(obj.getSpeaker(), segments);
        Iterable candidates = getSides();
        ArrayList matches = new ArrayList();
        Iterator candidateIterator = candidates.iterator();
        while (true) {
            boolean matched = false;
            if (!candidateIterator.hasNext()) {
                break;
            }
            Object element = candidateIterator.next();
            FaceNode node = (FaceNode) element;
            int id = node.getFace().getId();
            app.torrorix.Shape speakerFace = obj.getSpeaker().getParent();
            if (id == speakerFace.getId()) {
                matched = true;
            }
            if (matched) {
                matches.add(element);
            }
        }
        // The owner is null when no side matches; locked2 is set to false, so dragging never
        // creates a handle for this model.
        selectionShape.setOwner((FaceNode) kotlin.collections.CollectionsKt.firstOrNull(matches));
        selectionShape.setLocked2(false);
        addChild(selectionShape);
    }
}
