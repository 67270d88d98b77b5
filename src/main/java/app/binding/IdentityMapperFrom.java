/*
 * Kotlin one-argument function that returns its argument unchanged; BindingDefaults.bind2Way
 * passes its shared instance to bindT2Way as mapFrom.
 */
package app.binding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdentityMapperFrom extends Lambda<Object> implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object it) {
        return it;
    }

    public static final IdentityMapperFrom INSTANCE = new IdentityMapperFrom();

    IdentityMapperFrom() {
        super(1);
    }

}
