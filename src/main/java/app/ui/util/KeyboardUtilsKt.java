/*
 * Hides the soft keyboard for an Activity and clears focus from the view whose window token was
 * used.
 */
package app.ui.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardUtilsKt {
    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Object systemService = activity.getSystemService("input_method");
        // The system service is cast only if it really is an InputMethodManager; otherwise the
        // method returns without doing anything.
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            // Without a focused view the content root provides the window token
            View findViewById = activity.getCurrentFocus() == null ? activity.findViewById(android.R.id.content) : activity.getCurrentFocus();
            // The content root can be absent too, so the hide and the clearFocus are each skipped
            // for a null view; the flags value 0 asks for no special hide behavior.
            if (findViewById != null) {
                inputMethodManager.hideSoftInputFromWindow(findViewById.getWindowToken(), 0);
            }
            if (findViewById != null) {
                findViewById.clearFocus();
            }
        }
    }
}
