// Stand-in for the Facebook SDK (com.facebook.android, not served by any registry here).
// Routes activity results to a login; the stand-in login never starts an activity, so it claims none.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
