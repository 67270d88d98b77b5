/*
 * Turns a boxed number into a DriveType via the companion's fromCode on its int value;
 * SpeakerViewModel passes INSTANCE to bindEnum for the speakerNumSubType key.
 */
package app.enclosure.ui;

import app.graph.types.DriveType;

import kotlin.jvm.internal.Lambda;

final class SubSystemTypeMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final SubSystemTypeMapper INSTANCE = new SubSystemTypeMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final DriveType map(int value) {
        return DriveType.Companion.fromCode(value);
    }

    SubSystemTypeMapper() {
        super(1);
    }
}
