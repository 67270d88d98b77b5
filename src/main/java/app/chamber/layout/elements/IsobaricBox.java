/*
 * An isobaric mount built from a Speaker: it keeps the given driver, or null when portless, and a
 * vented copy, boxInfo, with id suffix "-2" and frame sizes 0.5. Width comes from the copy's
 * half-width plus wall and panel thickness. Volume is box volume plus panel thickness times width
 * squared, or zero when sealed.
 */
package app.chamber.layout.elements;

import app.graph.types.MountType;

/**
 * Represents an isobaric loading box containing two drivers back-to-back.
 */
public class IsobaricBox extends TypedElement implements HasSurfaceArea {
    private final Speaker speakerInfo;
    private final double boxVolume;
    private final double wallThickness;
    private final double panelThickness;
    private final Speaker boxInfo;
    private final boolean sealed;
    private final boolean portless;
    private final double basePortArea;
    private final double portHeight;

    public IsobaricBox(
            String id,
            int number,
            Speaker speakerInfo,
            double boxVolume,
            double wallThickness,
            double panelThickness,
            boolean sealed,
            boolean portless
    ) {
        this(id, number, speakerInfo, boxVolume, wallThickness, panelThickness, sealed, portless, true);
    }

    public IsobaricBox(
            String id,
            int number,
            Speaker speakerInfo,
            double boxVolume,
            double wallThickness,
            double panelThickness,
            boolean sealed,
            boolean portless,
            boolean enabled
    ) {
        super(id, number, MountType.isobaricBox, enabled);
        this.boxVolume = boxVolume;
        this.wallThickness = wallThickness;
        this.panelThickness = panelThickness;
        this.sealed = sealed;
        this.portless = portless;
        // speakerInfo is dereferenced here even when portless, so it must not be null; both values
        // come from the parameter and survive the field being nulled below.
        this.basePortArea = speakerInfo.getFrameWidth();
        this.portHeight = speakerInfo.getFrameHeight();

        // When portless, getSurfaceArea returns 0.0 and getSpeaker and getSpeakerInfo return null.
        if (portless) {
            this.speakerInfo = null;
        } else {
            this.speakerInfo = speakerInfo;
        }

        // Mask 882 sets bits 2, 16, 32, 64, 256 and 512, so the copy keeps the driver's number,
        // width, magnet depth, height, air volume and enabled flag, and takes the new id, frame
        // sizes 0.5 and vented true.
        this.boxInfo = Speaker.copy$default(speakerInfo, speakerInfo.getId() + "-2", null, 0.5, 0.5, null,
                null, null, true, null, null, 882, null);
    }

    @Override
    public double getVolume() {
        if (sealed) {
            return 0;
        }
        double panelVol = (boxVolume + panelThickness) * getWidth() * getWidth() / 1000000.0;
        // boxInfo is vented, so its getVolume is 0 and only the panel term counts. Example:
        // boxVolume 100, panelThickness 12, width 360 gives 112 × 360 × 360 / 1,000,000 = 14.5152.
        return panelVol + boxInfo.getVolume();
    }

    @Override
    public double getSurfaceArea() {
        if (speakerInfo == null) {
            return 0.0;
        }
        return speakerInfo.getSurfaceArea();
    }

    public double getWidth() {
        // boxInfo holds half the driver's width, so this is width + 2 × (wall + panel); example:
        // width 300, wall 18, panel 12 gives 2 × (150 + 18 + 12) = 360.
        return 2.0 * (boxInfo.getSurfaceArea() + wallThickness + panelThickness);
    }

    public double getBoxVolume() {
        return boxVolume;
    }

    public boolean getSealed() {
        return sealed;
    }

    public double getPanelThickness() {
        return panelThickness;
    }

    public Speaker getSpeakerInfo() {
        return speakerInfo;
    }

    public Speaker getSpeaker() {
        return getSpeakerInfo();
    }

    public Speaker getBoxInfo() {
        return boxInfo;
    }

    public double getBasePortArea() {
        return basePortArea;
    }

    public double getPortHeight() {
        return portHeight;
    }

    // Kotlin default arguments: bit 8 of mask leaves enabled at its default, true.
    public IsobaricBox(String id, int number, Speaker speakerInfo, double boxVolume, double wallThickness,
            double panelThickness, boolean sealed, boolean portless, boolean enabled, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(id, number, speakerInfo, boxVolume, wallThickness, panelThickness, sealed, portless, (mask & 256) != 0 || enabled);
    }
}
