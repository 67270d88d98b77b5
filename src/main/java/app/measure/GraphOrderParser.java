/*
 * Function object that turns a stored graph name into a ParamKind through ParamKind.Companion.get;
 * the presenter passes its shared INSTANCE to bindEnumList for the "graphsOrder" preference.
 */
package app.measure;

import app.graph.types.ParamKind;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class GraphOrderParser extends Lambda<ParamKind> implements Function1<String, ParamKind> {
    public static final GraphOrderParser INSTANCE;

    @Override
    public final ParamKind invoke(String it) {
        return ParamKind.Companion.get(it);
    }

    GraphOrderParser() {
        super(1);
    }

    static {
        INSTANCE = new GraphOrderParser();
    }
}
