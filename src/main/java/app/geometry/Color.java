/*
 * Stores an RGBA colour as four floats and converts it to a float array, a packed ARGB int or a
 * semicolon-separated string, which the String constructor parses back. Six shared preset
 * instances are built once with alpha left to its default and are handed out both by the static
 * accessors and by ColorPresets, reached as presets or Companion. Equality and hashing compare the
 * float bit patterns of all four channels.
 */
package app.geometry;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Color {
    /**
     * presets is created before the colour constants below, but its getters reach those constants
     * only through the static accessors when called.
     */
    public static final ColorPresets presets = new ColorPresets(null);
    /** The panel nodes reach the presets under this name too. */
    public static final ColorPresets Companion = presets;
    /**
     * Mask 8 makes the default-argument constructor ignore the passed 0 and use alpha 1, so every
     * preset is opaque.
     */
    private static final Color whiteColor = new Color(1.0f, 1.0f, 1.0f, 0.0f, 8, null);
    private static final Color blueColor = new Color(0.0f, 0.0f, 1.0f, 0.0f, 8, null);
    private static final Color blackColor = new Color(0.0f, 0.0f, 0.0f, 0.0f, 8, null);
    private static final Color grayDarkColor = new Color(0.19f, 0.19f, 0.19f, 0.0f, 8, null);
    private static final Color grayColor = new Color(0.56f, 0.56f, 0.56f, 0.0f, 8, null);
    private static final Color greenColor = new Color(0.0f, 0.66015625f, 0.0f, 0.0f, 8, null);
    private float alpha;
    private float blue;
    private float green;
    private float red;

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public Color(float red, float green, float blue, float alpha, int mask, DefaultConstructorMarker marker) {
        // Only bit 8 is honoured here: red, green and blue are always taken as passed.
        this(red, green, blue, (mask & 8) != 0 ? 1.0f : alpha);
    }

    /** Opaque: alpha 1, as the mask constructor gives when alpha is left out. */
    public Color(float red, float green, float blue) {
        this(red, green, blue, 0.0f, 8, null);
    }

    public static final Color black() {
        return blackColor;
    }

    public static final Color grayDark() {
        return grayDarkColor;
    }

    public static final Color blue() {
        return blueColor;
    }

    public static final Color gray() {
        return grayColor;
    }

    public static final Color green() {
        return greenColor;
    }

    public static final Color white() {
        return whiteColor;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getBlue() {
        return this.blue;
    }

    public final float getGreen() {
        return this.green;
    }

    public final float getRed() {
        return this.red;
    }

    public final float[] toFloatArray() {
        return new float[]{this.red, this.green, this.blue, this.alpha};
    }

    public final int toArgb() {
        // Each channel is scaled by 255 and truncated toward zero, e.g. green 0.66015625 × 255 =
        // 168.34 becomes 168; alpha lands in the top byte and blue in the lowest.
        int red = (int) (this.red * 255);
        int green = (int) (this.green * 255);
        int blue = (int) (this.blue * 255);
        int alpha = (int) (this.alpha * 255);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public final String toString() {
        float f = this.red;
        float f2 = this.green;
        float f3 = this.blue;
        float f4 = this.alpha;
        return f + ";" + f2 + ";" + f3 + ";" + f4;
    }

    public static final class ColorPresets {
        private ColorPresets() {
        }

        public ColorPresets(DefaultConstructorMarker marker) {
            this();
        }

        public final Color getBlack() {
            return Color.black();
        }

        public final Color getGrayDark() {
            return Color.grayDark();
        }

        // The panel nodes' names: dark for the dark gray, default for the plain gray.
        public final Color getDark() {
            return Color.grayDark();
        }

        public final Color getDefault() {
            return Color.gray();
        }

        public final Color getBlue() {
            return Color.blue();
        }

        public final Color getGray() {
            return Color.gray();
        }

        public final Color getGreen() {
            return Color.green();
        }

        public final Color getWhite() {
            return Color.white();
        }
    }

    public Color(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Expects the red;green;blue;alpha layout that toString writes; fewer than four parts make
        // get throw IndexOutOfBoundsException, and a non-numeric part makes parseFloat throw
        // NumberFormatException.
        List<String> components = kotlin.text.StringsKt.split(s, new String[]{";"}, false, 0);
        this.red = Float.parseFloat(components.get(0));
        this.green = Float.parseFloat(components.get(1));
        this.blue = Float.parseFloat(components.get(2));
        this.alpha = Float.parseFloat(components.get(3));
    }

    public Color(int red, int green, int blue, int alpha) {
        // Converts 0–255 channel values to floats by dividing by 255, so 255 gives 1.0 and 128
        // about 0.502.
        this(red / 255.0f, green / 255.0f, blue / 255.0f, alpha / 255.0f);
    }

    public static Color copy$default(Color color, float red, float green, float blue, float alpha, int mask, Object marker) {
        // Each of mask bits 1, 2, 4 and 8 keeps this colour's red, green, blue or alpha in place
        // of the passed value.
        return color.copy((mask & 1) != 0 ? color.red : red, (mask & 2) != 0 ? color.green : green, (mask & 4) != 0 ? color.blue : blue, (mask & 8) != 0 ? color.alpha : alpha);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Color)) {
            return false;
        }
        Color other = (Color) obj;
        // Boxed Float equality compares bit patterns, so NaN equals NaN while 0.0f and -0.0f
        // differ, which matches the floatToIntBits-based hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.red), Float.valueOf(other.red)) || !Intrinsics.areEqual(Float.valueOf(this.green), Float.valueOf(other.green)) || !Intrinsics.areEqual(Float.valueOf(this.blue), Float.valueOf(other.blue)) || !Intrinsics.areEqual(Float.valueOf(this.alpha), Float.valueOf(other.alpha))) {
            return false;
        }
        return true;
    }

    public final Color copy(float red, float green, float blue, float alpha) {
        return new Color(red, green, blue, alpha);
    }

    public final int hashCode() {
        return (((((Float.floatToIntBits(this.red) * 31) + Float.floatToIntBits(this.green)) * 31) + Float.floatToIntBits(this.blue)) * 31) + Float.floatToIntBits(this.alpha);
    }
}
