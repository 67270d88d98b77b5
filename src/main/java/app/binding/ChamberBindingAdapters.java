package app.binding;

import androidx.databinding.InverseBindingListener;

import com.ralderia.classes.views.ChangeChamberView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChamberBindingAdapters {

    public static final ChamberBindingAdapters INSTANCE = new ChamberBindingAdapters();

    private ChamberBindingAdapters() {
    }

    public static final void setEntries(ChangeChamberView chamberView, CharSequence[] entries) {
        Intrinsics.checkNotNullParameter(chamberView, "chamberView");
        Intrinsics.checkNotNullParameter(entries, "entries");

        chamberView.setEntries(entries);
    }

    public static final void bindChamberChangedListener(ChangeChamberView chamberView, final InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter(chamberView, "chamberView");

        // With a null listener no chamber listener is set.
        if ((listener != null)) {
            chamberView.setOnChamberChangedListener(new ChamberListener() {
                @Override
                public final void onChanged(int position) {
                    // The position is discarded; the listener only learns that a change happened.
                    listener.onChange();
                }
            });
        }
    }

    public static final void setSelectedChamber(ChangeChamberView chamberView, int position) {
        Intrinsics.checkNotNullParameter(chamberView, "chamberView");

        // Only a differing position is written, so rebinding the current selection leaves the view
        // untouched.
        if (position != chamberView.getSelected()) {
            chamberView.setSelected(position);
        }
    }

    // One-argument function that hands the changed position on as an int.
    abstract static class ChamberListener extends Lambda implements kotlin.jvm.functions.Function1 {

        ChamberListener() {
            super(1);
        }

        public abstract void onChanged(int position);

        @Override
        public Object invoke(Object p1) {
            // The position arrives boxed; it is read through Number and passed on as an int.
            onChanged(((Number) p1).intValue());
            return Unit.INSTANCE;

        }
    }

}
