/*
 * Kotlin one-argument function that turns a boxed integer code into a LabelMode; ViewSettingsImpl
 * passes INSTANCE to bindEnum for the box-bound dimension option.
 */
package app.measure;

final class ColorModeMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ColorModeMapper INSTANCE = new ColorModeMapper();

    @Override
    public Object invoke(Object obj) {
        // Casting through Number accepts any boxed numeric type; a code with no matching mode
        // yields null.
        return mapToLabelMode(((Number) obj).intValue());
    }

    public final LabelMode mapToLabelMode(int i2) {
        return LabelMode.LOOKUP.fromValue(i2);
    }

    ColorModeMapper() {
        super(1);
    }
}
