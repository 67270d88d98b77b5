/*
 * Keeps the access token in PreferenceStore under "UserToken", supplies it to HeaderInterceptor as
 * the X-Access-Token header, and publishes whether a token is present. Within this class setToken
 * is the only writer, so every change also pushes the new presence flag.
 */
package app.billing;

import api.client.UserSession;
import app.network.HeaderInterceptor;
import app.network.api.SessionClient;
import app.util.PreferenceStore;

import com.ralderia.classes.TextHelper;


import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public class UserTokenSession implements SessionStore, HeaderInterceptor.HeaderProvider {

    private PreferenceStore preferences;
    private SessionClient dataSource;
    /**
     * A BehaviorSubject, so each new subscriber first gets the latest presence value; the
     * constructor seeds it.
     */
    private BehaviorSubject<Boolean> tokenPresence = BehaviorSubject.create();

    public UserTokenSession(PreferenceStore preferences,
                            SessionClient dataSource,
                            HeaderInterceptor headerInterceptor) {

        this.preferences = preferences;
        this.dataSource = dataSource;
        headerInterceptor.addHeaderProvider(this);

        tokenPresence.onNext(hasUserToken());
    }

    /**
     * The server response is ignored; the shared session is cleared, and the empty token pushes
     * false to observers.
     */
    private Boolean handleLogout(Map response) {
        UserSession.getInstance().clearSession();
        setToken("");
        return true;
    }

    @Override
    public Observable<Boolean> observeLoggedIn() {
        return tokenPresence;
    }

    @Override
    public Single<Boolean> clearSession() {
        // If the remote call fails, the local token and session are left untouched.
        return dataSource.observeCurrent()
                .map(this::handleLogout);
    }

    @Override
    public String getToken() {
        return preferences.getString("UserToken");
    }

    @Override
    public Map<String, String> getHeaders() {
        // The header is sent even when the token is empty.
        Map<String, String> map = new HashMap<>(1);
        map.put("X-Access-Token", getToken());
        return map;
    }

    @Override
    public void setToken(String token) {
        preferences.putString2("UserToken", token);
        tokenPresence.onNext(hasUserToken());
    }

    public boolean hasUserToken() {
        return !TextHelper.isNullOrEmpty(getToken());
    }
}
