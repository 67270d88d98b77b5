/*
 * Binding helpers for CheckmarkTextView: a checked setter that accepts null and a click handler
 * that flips the mark and then calls the given listener's a().
 */
package app.binding;

import android.view.View;

import androidx.databinding.f_2;

import com.ralderia.classes.views.CheckmarkTextView;

import kotlin.h0.d.k;

public final class CheckmarkBindingAdapters {

    public static final CheckmarkBindingAdapters INSTANCE = new CheckmarkBindingAdapters();

    private CheckmarkBindingAdapters() {
    }

    public static final void setChecked(CheckmarkTextView view, Boolean checked) {
        k.g(view, "view");

        // Null counts as unchecked, e.g. binding null to a checked view clears its mark.
        boolean chk = checked == null ? false : (boolean) checked;

        // Only writes when the state differs from what the view already shows.
        if (view.isChecked() != chk) {
            view.setChecked(chk);
        }
    }

    public static final void bindToggleOnClick(final CheckmarkTextView view, final f_2 listener) {
        k.g(view, "view");

        if ((listener != null)) {
            view.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    toggleAndNotify(view, listener, it);
                }
            });
        }
    }

    private static final void toggleAndNotify(CheckmarkTextView $view, f_2 $listener, View it) {
        k.g($view, "$view");

        // Flipping first means the view already holds the new state when $listener.a() runs.
        $view.setChecked(!$view.isChecked());
        $listener.a();
    }
}
