/*
 * An IllegalStateException that carries one of three configuration error kinds. No message is
 * passed up, so callers read getType to tell the kinds apart.
 */
package app.chamber.layout;

import kotlin.jvm.internal.Intrinsics;

public final class ChamberConfigException
extends IllegalStateException {
    private final ConfigErrorType type;

    public ChamberConfigException(ConfigErrorType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final ConfigErrorType getType() {
        return this.type;
    }

    public static enum ConfigErrorType {
        ImpossiblePointsConfiguration,
        ImpossibleBulkheadConfiguration,
        ChamberVolumeLessThanDisp;

    }
}
