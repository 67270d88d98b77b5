/*
 * Function object that turns a stored graph name into a ParamKind through ParamKind.Companion.get;
 * the presenter passes its INSTANCE to bindEnumList for "shownGraphs".
 */
package app.measure;

import app.graph.types.ParamKind;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShownGraphParser extends Lambda<ParamKind> implements Function1<String, ParamKind> {
    public static final ShownGraphParser INSTANCE;

    @Override
    public final ParamKind invoke(String it) {
        return ParamKind.Companion.get(it);
    }

    ShownGraphParser() {
        super(1);
    }

    static {
        INSTANCE = new ShownGraphParser();
    }
}
