/*
 * Declares session access: a token getter and setter, a logged-in stream, and an asynchronous
 * session clear.
 */
package app.billing;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;


public interface SessionStore {

    String getToken();

    void setToken(String value);

    Observable<Boolean> observeLoggedIn();

    Single<Boolean> clearSession();

}
