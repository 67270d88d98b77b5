// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// Result of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
