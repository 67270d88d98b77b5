/*
 * Turns a boxed number into a GroupingMode via the companion's fromValue, truncating to int first;
 * SpeakerViewModel passes INSTANCE to bindEnum for the speakerConnection key.
 */
package app.enclosure.ui;

import app.speaker.types.GroupingMode;

import kotlin.jvm.internal.Lambda;

final class ConnectionMapper extends Lambda implements kotlin.jvm.functions.Function1 {
     public static final ConnectionMapper INSTANCE = new ConnectionMapper();

    @Override
    public Object invoke(Object arg) {
        return this.map(((Number)arg).intValue());
    }

    public final GroupingMode map(int value) {
        return GroupingMode.companion.fromValue(value);
    }

    ConnectionMapper() {
        super(1);
    }
}
