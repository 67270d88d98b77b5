/*
 * Builds absolute paths under the app's private data directory by appending each part after a
 * slash. For example, build("cache", "img") yields dataDir + "/cache/img", and with no parts it
 * yields the data directory alone.
 */
package app.storage;

import android.content.Context;
import android.content.pm.PackageManager;

import app.util.StringUtils;

public class AppPathBuilder implements PathBuilder {


    private final PackageManager packageManager;

    private final String packageName;

    public AppPathBuilder(Context context) {
        this.packageManager = context.getPackageManager();
        this.packageName = context.getPackageName();
    }

    @Override
    public String build(String... parts) {
        StringBuilder path = new StringBuilder(getDataDir());

        for (String part : parts) {
            path.append(StringUtils.format("/%s", part));
        }

        return path.toString();
    }


    public String getDataDir() {
        try {
            return packageManager.getPackageInfo(packageName, 0).applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            // On a failed lookup, build starts from an empty prefix, so build("a") yields "/a".
            return "";
        }
    }


}
