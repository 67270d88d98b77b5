package app.chamber.layout.elements;

/**
 * Base class for all enclosure elements.
 */
public class Element {
    private final String elementId;
    private final boolean enabled;

    /**
     * Returns the element's identifier.
     */
    public final String getId() {
        return elementId;
    }

    /**
     * Indicates whether the element is enabled.
     */
    public final boolean getEnabled() {
        return enabled;
    }

    /**
     * Computes the volume taken by this element. The default returns zero.
     */
    public double getVolume() {
        // Elements that do not override this report zero volume.
        return 0.0;
    }

    /**
     * Returns the element-type code.
     */
    public int getCode() {
        return 0;
    }

    /**
     * The id is stored as given. Subclasses pass an empty string or null, so callers cannot rely
     * on a non-empty id.
     */
    public Element(String id, boolean enabled) {
        this.elementId = id;
        this.enabled = enabled;
    }
}
