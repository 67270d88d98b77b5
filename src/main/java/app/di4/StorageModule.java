/*
 * Supplies the main-thread Scheduler and a PreferenceStore over a SharedPreferences file whose
 * name is fixed at construction; each providePreferenceStore call wraps a fresh PreferenceStore.
 */
package app.di4;

import android.content.Context;

import app.util.PreferenceStore;
import app.util.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;


public class StorageModule {
    private final Context context;
    private final String prefsName;

    public StorageModule(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
    }

    public Scheduler provideService() {
        return AndroidSchedulers.mainThread();
    }

    public PreferenceStore providePreferenceStore() {
        // A null or empty name falls back to the file "DEFAULT", while a name such as "settings"
        // is used as given; MODE_PRIVATE limits the file to this app.
        String pName = StringUtils.isNullOrEmpty(prefsName) ? "DEFAULT" : prefsName;
        return new PreferenceStore(context.getSharedPreferences(pName, Context.MODE_PRIVATE));
    }

}
