/*
 * Static Android view helpers: running a callback once after the next layout pass, converting dp
 * and sp to pixels with the display metrics, tinting an image drawable, and showing toasts built
 * from an inflated layout. An error toast goes from message id, to string, to the toast_error
 * layout. That layout's Message text view gets the text.
 */
package com.ralderia.classes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ralderia.app.R;

public class UiHelper {
    /**
     * Registers a listener that removes itself before calling the given listener, so each call
     * fires the callback at most once. If the observer is not alive, the callback is posted to the
     * view's message queue instead.
     */
    public static void runOnLayout(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The observer is fetched again because the one captured at registration may
                    // no longer be alive. Removing a listener from a dead observer throws
                    // IllegalStateException.
                    ViewTreeObserver observer = view.getViewTreeObserver();
                    if (observer.isAlive()) {
                        // removeOnGlobalLayoutListener exists only from API 16. Older platforms
                        // need the deprecated name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            observer.removeOnGlobalLayoutListener(this);
                        else
                            observer.removeGlobalOnLayoutListener(this);
                        listener.onGlobalLayout();
                    }
                }
            });
        } else {
            // With no live observer, posting still defers the callback until after the view's
            // pending work rather than running it immediately.
            view.post(new Runnable() {
                @Override
                public void run() {
                    listener.onGlobalLayout();
                }
            });
        }
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The cast truncates toward zero. For example, 3 dp at density 1.5 gives 4.5, which becomes 4
     * px.
     */
    public static int dpToPxInt(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static void applyTint(ImageView view, Context context, int drawableRes, int colorRes) {
        // The drawable is wrapped so DrawableCompat tinting works on every API level, and it is
        // tinted before it is attached to the view.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes));
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        view.setImageDrawable(drawable);
    }

    public static void showErrorToastById(Context context, int messageId, int duration) {
        UiHelper.showErrorToast(context, context.getString(messageId), duration);
    }

    public static void showErrorToast(Context context, String message, int duration) {
        UiHelper.showToastLayout(context, R.layout.toast_error, message, duration);
    }

    public static void showToastLayout(Context context, int resource, String message, int duration) {
        // Inflating with a null parent means the root's layout params are not applied. The toast
        // supplies its own placement.
        View layout = LayoutInflater.from(context).inflate(resource, null);

        // The inflated layout must contain a TextView with id Message; otherwise findViewById
        // returns null and setText throws.
        TextView textView = layout.findViewById(R.id.Message);
        textView.setText(message);

        // A toast with a custom view. The duration is expected to be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        toast.show();
    }
}
