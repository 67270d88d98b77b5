/*
 * Binding helpers for ChangeChamberView: entries are always passed through, the selected position
 * only when it differs from the view's, and a change callback calls the given listener's a() on
 * every change without handing on the position.
 */
package app.binding;

import androidx.databinding.f_2;

import com.ralderia.classes.views.ChangeChamberView;

import kotlin.a0;
import kotlin.h0.d.k;
import kotlin.h0.d.l;

public final class ChamberBindingAdapters {

    public static final ChamberBindingAdapters INSTANCE = new ChamberBindingAdapters();

    private ChamberBindingAdapters() {
    }

    public static final void setEntries(ChangeChamberView chamberView, CharSequence[] entries) {
        k.g(chamberView, "chamberView");
        k.g(entries, "entries");

        // There is no comparison here, so each binding pass sets the entries again.
        chamberView.setEntries(entries);
    }

    public static final void bindChamberChangedListener(ChangeChamberView chamberView, final f_2 listener) {
        k.g(chamberView, "chamberView");

        // A null listener installs nothing, leaving the view's current callback in place.
        if ((listener != null)) {
            chamberView.setOnChamberChangedListener(new ChamberListener() {
                @Override
                public final void onChanged(int position) {
                    listener.a();
                }
            });
        }
    }

    public static final void setSelectedChamber(ChangeChamberView chamberView, int position) {
        k.g(chamberView, "chamberView");

        // Skips the write when the view already shows that position.
        if (position != chamberView.getSelected()) {
            chamberView.setSelected(position);
        }
    }

    // One-argument function that hands the changed position on as an int.
    abstract static class ChamberListener extends l implements kotlin.h0.c.l {

        ChamberListener() {
            super(1);
        }

        public abstract void onChanged(int position);

        @Override
        public Object a(Object p1) {
            // The argument must be a Number or the cast throws; the value returned is a0.a.
            onChanged(((Number) p1).intValue());
            return a0.a;

        }
    }

}
