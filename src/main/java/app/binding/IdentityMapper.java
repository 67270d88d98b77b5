/*
 * Kotlin one-argument function that returns its argument unchanged; BindingDefaults.bind passes
 * its shared instance to bindT as map.
 */
package app.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityMapper extends Lambda<Object> implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object it) {
        return it;
    }

    public static final IdentityMapper INSTANCE = new IdentityMapper();

    IdentityMapper() {
        super(1);
    }

}
