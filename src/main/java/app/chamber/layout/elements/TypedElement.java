/*
 * Adds a number and a MountType to Element; a number of -1 marks the element as unnumbered, and
 * the type decides whether it counts as a driver.
 */
package app.chamber.layout.elements;

import app.graph.types.MountType;

/**
 * Base class for enclosure elements that have a mount type.
 */
public class TypedElement extends Element {
    private final int number;
    private final MountType type;
    private final boolean numbered;

    public TypedElement(String id, int number, MountType type, boolean enabled) {
        super(id, enabled);
        this.number = number;
        this.type = type;
        // Only the exact value -1 clears numbered; other negative numbers still count as numbered.
        this.numbered = number != -1;
    }

    public final int getNumber() {
        return number;
    }

    public final MountType getType() {
        return type;
    }

    public final MountType getMountType() {
        return getType();
    }

    public boolean isSpeakerOrBox() {
        // True only for speaker and isobaricBox; isDriver returns the same answer.
        return type == MountType.speaker || type == MountType.isobaricBox;
    }

    public boolean isDriver() {
        return isSpeakerOrBox();
    }

    public boolean getNumbered() {
        return numbered;
    }
}
