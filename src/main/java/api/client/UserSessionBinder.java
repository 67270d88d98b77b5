/*
 * Injects the billing collaborators into a UserSession's package-private fields; this must happen
 * before the session's token and sign-out paths use them.
 */
package api.client;

import app.billing.SyncController;
import app.billing.SessionStore;

public final class UserSessionBinder {
    public static void setDataStore(UserSession session, SyncController ctrl) {
        session.dataStore = ctrl;
    }
    public static void setAuthStore(UserSession session, SessionStore ctrl) {
        session.authStore = ctrl;
    }
}
