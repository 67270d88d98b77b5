/*
 * Lets code outside App set its two package-visible store fields, the HeaderSource and the
 * SessionStore, on a given instance.
 */
package com.ralderia.app;

import app.billing.HeaderSource;
import app.billing.SessionStore;

public final class AppFieldAccessor {

    public static void setPrimaryStore(App instance, HeaderSource primaryStore) {
        instance.primaryStore = primaryStore;
    }

    public static void setSecondaryStore(App instance, SessionStore secondaryStore) {
        instance.secondaryStore = secondaryStore;
    }
}
