package app.prinevio;

import api.client.PortedEnclosure;

import java.util.ArrayList;
import java.util.List;

import kotlin.h0.d.l;

/**
 * Gives each chamber its own new list, so padding one group never changes another.
 */
final class EmptyMountListFactory extends l implements kotlin.h0.c.l {
    public static final EmptyMountListFactory INSTANCE = new EmptyMountListFactory();

    EmptyMountListFactory() {
        super(1);
    }

    public final List<PortedEnclosure> newList(int i) {
        return new ArrayList<>();
    }

    @Override
    public Object a(Object o) {
        return newList(((Number) o).intValue());
    }
}
