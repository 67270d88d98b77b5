package app.billing;

import e.a.a.b.e_2;
import e.a.a.b.i_2;

/**
 * Holds the session token and a stream of login state.
 */
public interface SessionStore {

    String getToken();

    void setToken(String value);

    e_2<Boolean> observeLoggedIn();

    i_2<Boolean> clearSession();

}
