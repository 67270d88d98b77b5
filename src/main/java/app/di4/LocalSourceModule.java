/*
 * Keeps a Context and builds a new AppPathBuilder from it, typed as PathBuilder, on every
 * provideLocalSource call.
 */
package app.di4;

import android.content.Context;

import app.storage.AppPathBuilder;
import app.storage.PathBuilder;

public class LocalSourceModule {

    private Context context;

    public LocalSourceModule(Context ctx) {
        context = ctx;
    }

    public PathBuilder provideLocalSource() {
        return new AppPathBuilder(context);
    }

}
