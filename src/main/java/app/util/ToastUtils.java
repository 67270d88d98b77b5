/*
 * Shows a toast whose view is the custom TOAST_LAYOUT with its message TextView filled in;
 * showToast resolves a string resource and then goes through the same path as showToastMessage.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.base.LayoutIds;
import app.base.ViewIds;

public class ToastUtils {

    public static void showToast(Context context, int stringResId, int duration) {
        showToastMessage(context, context.getString(stringResId), duration);
    }

    public static void showToastMessage(Context context, String message, int duration) {
        // Inflated with no parent, so layout params on the root of TOAST_LAYOUT are not applied.
        // The layout must contain a TextView with MESSAGE_TEXT_ID, or the cast and setText below
        // fail.
        View layout = LayoutInflater.from(context).inflate(LayoutIds.TOAST_LAYOUT, null);
        ((TextView) layout.findViewById(ViewIds.MESSAGE_TEXT_ID)).setText(message);

        Toast toast = new Toast(context);
        toast.setView(layout);
        // Toast accepts Toast.LENGTH_SHORT or Toast.LENGTH_LONG here.
        toast.setDuration(duration);

        toast.show();
    }

}
