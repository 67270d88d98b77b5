package app.binding;

import kotlin.h0.d.l;

/**
 * Returns its argument unchanged; bind uses it as the default mapping.
 */
final class IdentityMapper extends l implements kotlin.h0.c.l {

    @Override
    public final Object a(Object it) {
        return it;
    }

    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

}
