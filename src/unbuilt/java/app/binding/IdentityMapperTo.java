package app.binding;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bind2Way uses it as the backward mapping.
 */
final class IdentityMapperTo extends l implements kotlin.h0.c.l {

    @Override
    public final Object a(Object it) {
        return it;
    }

    public static final IdentityMapperTo INSTANCE = new IdentityMapperTo();

    IdentityMapperTo() {
        super(1);
    }
}
