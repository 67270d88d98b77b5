package app.elvatro.section;

import app.chamber.layout.elements.Element;

/**
 * An identified item carrying an id, a length and an enabled flag taken from its element info.
 */
public class Tag implements Identified {

    private final String identifier;
    private final double length;
    private final boolean enabled;

    /**
     * All three fields are final, so a tag keeps the element's values from construction time.
     */
    public Tag(Element info) {
        identifier = info.getId();
        // length holds the element's volume, not a separate length value.
        length = info.getVolume();
        enabled = info.getEnabled();
    }

    /**
     * Returns whether the current state is enabled.
     *
     * @return true if enabled, otherwise false.
     */
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Retrieves the identifier.
     *
     * @return The identifier string.
     */
    @Override
    public String getId() {
        return identifier;
    }

    public final double getLength() {
        return length;
    }

    public double getLengthValue() {
        return getLength();
    }

    /**
     * Checks if this object represents a valid state.
     *
     * @return true, indicating the object is valid.
     */
    public boolean isValid() {
        // Always true for a plain tag.
        return true;
    }
}
