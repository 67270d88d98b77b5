package app.binding;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bind2Way uses it as the forward mapping.
 */
final class IdentityMapperFrom extends l implements kotlin.h0.c.l {

    @Override
    public final Object a(Object it) {
        return it;
    }

    public static final IdentityMapperFrom INSTANCE = new IdentityMapperFrom();

    IdentityMapperFrom() {
        super(1);
    }

}
