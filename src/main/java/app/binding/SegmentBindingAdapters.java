/*
 * Two-way binding helpers for SegmentView: the setters push the disabled flag and the selected
 * position only when they differ from the view, and bindSegmentChangedListener installs a callback
 * that tells data binding to read the selection back whenever the view reports a change.
 */
package app.binding;

import androidx.databinding.InverseBindingListener;

import com.ralderia.classes.views.SegmentView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SegmentBindingAdapters {

    public static final SegmentBindingAdapters INSTANCE = new SegmentBindingAdapters();

    private SegmentBindingAdapters() {
    }

    public static final void setDisabled(SegmentView segmentView, boolean disabled) {
        Intrinsics.checkNotNullParameter(segmentView, "segmentView");

        // Comparing first means a binding pass with an unchanged flag makes no call into the view.
        if (disabled != segmentView.getDisabled()) {
            segmentView.setDisabled(disabled);
        }
    }

    public static final void bindSegmentChangedListener(SegmentView segmentView, final InverseBindingListener listener) {
        Intrinsics.checkNotNullParameter(segmentView, "segmentView");

        // With a null listener nothing is installed, and whatever listener the view already had is
        // kept.
        if (listener != null) {
            segmentView.setOnSegmentViewChangedListener(new SegmentListener() {
                @Override
                public final void onSegmentChanged(int position) {
                    // The position is dropped; onChange makes data binding pull the current value
                    // through its getter.
                    listener.onChange();
                }
            });
        }
    }

    public static final void setSelectedSegment(SegmentView segmentView, int position) {
        Intrinsics.checkNotNullParameter(segmentView, "segmentView");

        // Same guard as setDisabled, so a position the view already shows is not set again.
        if (position != segmentView.getSelected()) {
            segmentView.setSelected(position);
        }
    }

    // One-argument function that hands the changed position on as an int.
    abstract static class SegmentListener extends Lambda<Unit> implements Function1<Object, Unit> {

        SegmentListener() {
            super(1);
        }

        public abstract void onSegmentChanged(int position);

        @Override
        public Unit invoke(Object p1) {
            // The argument must be a Number or the cast throws; Unit.INSTANCE is Kotlin's empty
            // result.
            onSegmentChanged(((Number) p1).intValue());
            return Unit.INSTANCE;

        }
    }
}
