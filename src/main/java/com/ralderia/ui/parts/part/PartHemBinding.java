/*
 * Hands a hem item to its view; INSTANCE and the private constructor hold no state.
 */
package com.ralderia.ui.parts.part;

public final class PartHemBinding {
    public static final PartHemBinding INSTANCE = new PartHemBinding();

    private PartHemBinding() {
    }

    public static final void bindVm(PartHemView partHemView, PartHemItem part) {
        partHemView.setVm(part);
    }
}
