package app.di4;

import android.content.Context;

import app.util.PreferenceStore;
import app.util.StringUtils;

import e.a.a.b.h_2;

public class StorageModule {
    private final Context context;
    private final String prefsName;

    public StorageModule(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public h_2 provideService() {
        return e.a.a.a.d.b_2.b();
    }

    public PreferenceStore providePreferenceStore() {
        // A null or empty name falls back to "DEFAULT", so all such modules share one preferences
        // file.
        String pName = StringUtils.isNullOrEmpty(prefsName) ? "DEFAULT" : prefsName;
        return new PreferenceStore(context.getSharedPreferences(pName, Context.MODE_PRIVATE));
    }

}
