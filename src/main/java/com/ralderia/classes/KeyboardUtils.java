/*
 * Hides the soft keyboard for an activity through the window token of its focused view.
 */
package com.ralderia.classes;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
	View view = activity.getCurrentFocus();
	// Nothing is hidden when no view holds focus, since there is then no token to pass.
	if (view != null) {
	    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	    if (imm != null) {
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}
    }
}
