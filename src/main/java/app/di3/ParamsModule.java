/*
 * Holds one SpeakerParams, rejected at construction if null, that ParamsFactory reads back through
 * getParams.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;

public final class ParamsModule {
    private final SpeakerParams params;

    public ParamsModule(SpeakerParams speakerParams) {
        Intrinsics.checkNotNullParameter(speakerParams, "provider");
        params = speakerParams;
    }

    public final SpeakerParams getParams() {
        return params;
    }
}
