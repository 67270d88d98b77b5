/*
 * Turns a boxed number into a ChamberLayout2 via the companion's fromCode on its int value;
 * SpeakerViewModel passes INSTANCE to bindEnum for the speakerNumType key.
 */
package app.enclosure.ui;

import app.graph.types.ChamberLayout2;

import kotlin.jvm.internal.Lambda;

final class SystemTypeMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final SystemTypeMapper INSTANCE = new SystemTypeMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final ChamberLayout2 map(int value) {
        return ChamberLayout2.Companion.fromCode(value);
    }

    SystemTypeMapper() {
        super(1);
    }
}
