/*
 * Converts an EnclosureType to the integer from its get(), serving as the forward mapper when
 * VolumeViewModel binds the graph's display mode two ways to the type index.
 */
package com.ralderia.ui.main.equalizer;

import app.graph.types.EnclosureType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnclosureTypeToIndex extends Lambda<Integer> implements Function1<EnclosureType, Integer> {
    public static final EnclosureTypeToIndex INSTANCE = new EnclosureTypeToIndex();

    EnclosureTypeToIndex() {
        super(1);
    }

    @Override
    public final Integer invoke(EnclosureType enclosure) {
        return enclosure.get();
    }
}
