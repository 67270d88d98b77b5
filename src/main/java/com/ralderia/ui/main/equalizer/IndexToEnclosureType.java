/*
 * Turns an integer index back into an EnclosureType through the companion's fromValue. It is the
 * reverse of EnclosureTypeToIndex in VolumeViewModel's two-way type-index binding, so a selection
 * written to the index reaches the display mode.
 */
package com.ralderia.ui.main.equalizer;

import app.graph.types.EnclosureType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IndexToEnclosureType extends Lambda<EnclosureType> implements Function1<Integer, EnclosureType> {
    public static final IndexToEnclosureType INSTANCE = new IndexToEnclosureType();

    IndexToEnclosureType() {
        super(1);
    }

    @Override
    public final EnclosureType invoke(Integer it) {
        EnclosureType.Companion companion = EnclosureType.Companion;
        return companion.fromValue(it.intValue());
    }
}
