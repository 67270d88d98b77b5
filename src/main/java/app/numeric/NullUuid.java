/*
 * Builds the UUID with both halves zero once during class initialisation and caches its string
 * form. get therefore returns the same String instance on every call.
 */
package app.numeric;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NullUuid {
    private static final UUID nullUuid;
    private static final String nullUuidString;

    static {
        UUID uuid = new UUID(0L, 0L);
        nullUuid = uuid;
        String text = uuid.toString();
        Intrinsics.checkNotNullExpressionValue(text, "<clinit>");
        nullUuidString = text;
    }

    public static final String get() {
        return nullUuidString;
    }
}
