/*
 * A mounted driver storing frame size, magnet depth, air volume and a vented flag, with width and
 * height kept only as halves. copyWith rebuilds a Speaker, keeping current values for null
 * arguments and doubling the halves back, and copy$default turns mask bits into those nulls, as
 * IsobaricBox does for its copy. Volume is the air volume unless vented.
 */
package app.chamber.layout.elements;

import app.graph.types.MountType;

/**
 * Represents a generic speaker mounted in the enclosure.
 */
public class Speaker extends TypedElement implements HasSurfaceArea {
    private final double frameWidth;
    private final double frameHeight;
    private final double magnetDepth;
    private final boolean vented;
    private final double airVolume;
    private final double halfWidth;
    private final double halfHeight;

    public Speaker(
            String id,
            int number,
            double frameWidth,
            double frameHeight,
            double width,
            double magnetDepth,
            double height,
            boolean vented,
            double airVolume
    ) {
        // The shorter constructor leaves the speaker enabled.
        this(id, number, frameWidth, frameHeight, width, magnetDepth, height, vented, airVolume, true);
    }

    public Speaker(
            String id,
            int number,
            double frameWidth,
            double frameHeight,
            double width,
            double magnetDepth,
            double height,
            boolean vented,
            double airVolume,
            boolean enabled
    ) {
        super(id, number, MountType.speaker, enabled);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.magnetDepth = magnetDepth;
        this.vented = vented;
        this.airVolume = airVolume;
        // Width and height are halved once here; example: width 300 stores 150, which
        // getSurfaceArea returns and copyWith doubles back to 300.
        this.halfWidth = width / 2.0;
        this.halfHeight = height / 2.0;
    }

    public Speaker copyWith(
            String id,
            Integer number,
            Double frameWidth,
            Double frameHeight,
            Double width,
            Double magnetDepth,
            Double height,
            Boolean ventedParam,
            Double airVolume,
            Boolean enabled
    ) {
        // A null ventedParam keeps the current flag; otherwise the boxed value is unboxed.
        boolean vent = ventedParam == null ? vented : ventedParam;
        // Each null argument falls back to this speaker's value; width and height are rebuilt from
        // the stored halves, and the result is always a plain Speaker, even when this is a
        // subclass.
        return new Speaker(
                id == null ? getId() : id,
                number == null ? getNumber() : number,
                frameWidth == null ? this.frameWidth : frameWidth,
                frameHeight == null ? this.frameHeight : frameHeight,
                width == null ? getSurfaceArea() * 2.0 : width,
                magnetDepth == null ? this.magnetDepth : magnetDepth,
                height == null ? this.halfHeight * 2.0 : height,
                vent,
                airVolume == null ? this.airVolume : airVolume,
                enabled == null ? getEnabled() : enabled
        );
    }

    public static Speaker copy$default(
            Speaker self,
            String id,
            Integer number,
            Double frameWidth,
            Double frameHeight,
            Double width,
            Double magnetDepth,
            Double height,
            Boolean ventedParam,
            Double airVolume,
            Boolean enabled,
            int mask,
            Object dummy
    ) {
        // Callers must pass null for dummy; anything else throws before any copy is made.
        if (dummy != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: Copy");
        }
        // A set bit turns its argument into null so copyWith keeps the current value: 1 id, 2
        // number, 4 frameWidth, 8 frameHeight, 16 width, 32 magnetDepth, 64 height, 128 vented,
        // 256 airVolume, 512 enabled. Example: mask 3 keeps id and number and applies every other
        // argument.
        return self.copyWith(
                (mask & 1) == 0 ? id : null,
                (mask & 2) == 0 ? number : null,
                (mask & 4) == 0 ? frameWidth : null,
                (mask & 8) == 0 ? frameHeight : null,
                (mask & 16) == 0 ? width : null,
                (mask & 32) == 0 ? magnetDepth : null,
                (mask & 64) == 0 ? height : null,
                (mask & 128) == 0 ? ventedParam : null,
                (mask & 256) == 0 ? airVolume : null,
                (mask & 512) == 0 ? enabled : null
        );
    }

    @Override
    public double getVolume() {
        // Example: airVolume 2.5 gives 2.5 when not vented and 0.0 when vented; getAirVolume still
        // returns 2.5 either way.
        return vented ? 0.0 : airVolume;
    }

    @Override
    public double getSurfaceArea() {
        return halfWidth;
    }

    public double getMagnetDepth() {
        return magnetDepth;
    }

    public boolean getVented() {
        return vented;
    }

    public double getHalfHeight() {
        return halfHeight;
    }

    public double getAirVolume() {
        return airVolume;
    }

    // The mounts pass the driver's position on the face as the frame width and height.
    public double getPositionX() {
        return frameWidth;
    }

    public double getPositionZ() {
        return frameHeight;
    }

    public double getFrameWidth() {
        return frameWidth;
    }

    public double getFrameHeight() {
        return frameHeight;
    }

    // Kotlin default arguments: bit 9 of mask leaves enabled at its default, true.
    public Speaker(String id, int number, double frameWidth, double frameHeight, double width, double magnetDepth,
            double height, boolean vented, double airVolume, boolean enabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 512 with enabled false still yields an enabled speaker.
        this(id, number, frameWidth, frameHeight, width, magnetDepth, height, vented, airVolume, (mask & 512) != 0 || enabled);
    }
}
