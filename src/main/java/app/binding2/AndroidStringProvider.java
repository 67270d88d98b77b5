/*
 * Supplies strings from Android resources by resource id through the wrapped Context, optionally
 * formatted with arguments; a null context, null args or null result makes the null checks throw.
 */
package app.binding2;

import android.content.Context;

import app.ui.base.StringProvider;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * The actual Android implementation of getting strings from resources.
 */
public final class AndroidStringProvider implements StringProvider {
    private final Context context;

    public AndroidStringProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public String getString(int id) {
        String string = this.context.getString(id);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id)");
        return string;
    }

    @Override
    public String getStringFormatted(int id, Object... args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The args are passed as varargs to Context.getString(int, Object...), which formats the
        // resource string with them; e.g. a resource "%1$d items" with args {3} gives "3 items".
        String string = this.context.getString(id, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(id, *args)");
        return string;
    }
}
