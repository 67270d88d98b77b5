package app.binding;

import androidx.databinding.f_2;

import com.ralderia.classes.views.SegmentView;

import kotlin.a0;
import kotlin.h0.d.k;
import kotlin.h0.d.l;

public final class SegmentBindingAdapters {

    public static final SegmentBindingAdapters INSTANCE = new SegmentBindingAdapters();

    private SegmentBindingAdapters() {
    }

    public static final void setDisabled(SegmentView segmentView, boolean disabled) {
        k.g(segmentView, "segmentView");

        // Written only when it differs, so rebinding the current state leaves the view untouched.
        if (disabled != segmentView.getDisabled()) {
            segmentView.setDisabled(disabled);
        }
    }

    public static final void bindSegmentChangedListener(SegmentView segmentView, final f_2 listener) {
        k.g(segmentView, "segmentView");

        // With a null listener no segment listener is set.
        if (listener != null) {
            segmentView.setOnSegmentViewChangedListener(new SegmentListener() {
                @Override
                public final void onSegmentChanged(int position) {
                    // The position is discarded; the listener only learns that a change happened.
                    listener.a();
                }
            });
        }
    }

    public static final void setSelectedSegment(SegmentView segmentView, int position) {
        k.g(segmentView, "segmentView");

        // Same guard as for disabled: an unchanged position is not written again.
        if (position != segmentView.getSelected()) {
            segmentView.setSelected(position);
        }
    }

    // One-argument function that hands the changed position on as an int.
    abstract static class SegmentListener extends l implements kotlin.h0.c.l {

        SegmentListener() {
            super(1);
        }

        public abstract void onSegmentChanged(int position);

        @Override
        public Object a(Object p1) {
            // The position arrives boxed; it is read through Number and passed on as an int.
            onSegmentChanged(((Number) p1).intValue());
            return a0.a;

        }
    }
}
