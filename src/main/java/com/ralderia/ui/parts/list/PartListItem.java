/*
 * One row of the parts list: a titled part drawing, the measurement settings used to show it and
 * the categories it draws. When the row is selected, notifySelected forwards the face identifier
 * to whatever PartSelectionListener the weak view reference points at. The Shape constructor
 * derives the title, the identifier and the drawing from a face.
 */
package com.ralderia.ui.parts.list;

import app.torrorix.TorroRixKt;
import app.torrorix.Shape;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.ui.base.MainViewModel;
import app.ui.base.WeakViewItem;

import com.ralderia.ui.parts.PartDrawingData;
import com.ralderia.ui.parts.part.PartCategory;

import org.jetbrains.annotations.NotNull;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PartListItem
    extends WeakViewItem
{
    @NotNull
    private final InchesView inchesView;

    @NotNull
    private final TapeStep inchesStep;
    @NotNull
    private final PartDrawingData part;
    @NotNull
    private final List<PartCategory> selectedOptions;
    @NotNull
    private final MeasureSystem system;
    @NotNull
    private final String title;
    /**
     * Set from face.getName() by the Shape constructor and sent unchanged to onFaceSelected.
     */
    @NotNull
    private final String faceUuid;

    @NotNull
    public final TapeStep getInchesStep()
    {
        return this.inchesStep;
    }

    @NotNull
    public final InchesView getInchesView()
    {
        return this.inchesView;
    }

    @NotNull
    public final PartDrawingData getPart()
    {
        return this.part;
    }

    @NotNull
    public final List<PartCategory> getSelectedOptions()
    {
        return this.selectedOptions;
    }

    @NotNull
    public final MeasureSystem getSystem()
    {
        return this.system;
    }

    @NotNull
    public final String getTitle()
    {
        return this.title;
    }

    /**
     * Does nothing when there is no reference, the referent has been collected, or the referent is
     * not a PartSelectionListener.
     */
    public final void notifySelected()
    {
        Object maybe = getViewRef();
        if (maybe != null)
            maybe = ((WeakReference) maybe).get();
        else
            maybe = null;

        Object selectionListener =  maybe instanceof PartSelectionListener ? maybe : null;
        if (selectionListener != null)
        {
            ((PartSelectionListener) selectionListener).onFaceSelected(faceUuid);
        }
    }

    /**
     * Every argument is null-checked; parent goes to the superclass, and the lists are stored as
     * given rather than copied.
     */
    public PartListItem(@NotNull String title, @NotNull String faceUuid, @NotNull PartDrawingData partVM, @NotNull List<? extends PartCategory> selectedOptions, @NotNull MeasureSystem system, @NotNull InchesView inchesView, @NotNull TapeStep inchesStep, @NotNull MainViewModel parent)
    {
        super(null, parent, 1, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(faceUuid, "faceUuid");
        Intrinsics.checkNotNullParameter(partVM, "partVM");
        Intrinsics.checkNotNullParameter(selectedOptions, "selectedOptions");
        Intrinsics.checkNotNullParameter(system, "system");
        Intrinsics.checkNotNullParameter(inchesView, "inchesView");
        Intrinsics.checkNotNullParameter(inchesStep, "inchesStep");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.title = title;
        this.faceUuid = faceUuid;
        this.part = partVM;
        this.selectedOptions = (List) selectedOptions;
        this.system = system;
        this.inchesView = inchesView;
        this.inchesStep = inchesStep;
    }

    public PartListItem(@NotNull Shape face, @NotNull List<? extends PartCategory> selectedOptions, @NotNull MeasureSystem system, @NotNull InchesView inchesView, @NotNull TapeStep inchesStep, @NotNull MainViewModel parent)
    {
        // The title comes from TorroRixKt.labelFor with the parent, and PartListViewModel passes
        // itself as parent, so items in its groups are sorted by this label.
        this(TorroRixKt.labelFor(face, parent), face.getName(), new PartDrawingData(face), selectedOptions, system, inchesView, inchesStep, parent);
    }
}
