/*
 * Builds the grouped parts list for the active box, with one group for the box's own parts and one
 * group per routable operation in each layout, and posts it to itemsByGroup. startObservers
 * combines the first preset's active box, the three measurement settings and loading2, debounces
 * them by 200 ms and rebuilds every group on each combined value. Each item holds this view model
 * as parent, and a selected face comes back through onFaceSelected and is sent to the view as a
 * message with code 1000. project3D must be injected before startObservers, or getProject3D
 * throws.
 */
package com.ralderia.ui.parts.list;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.torrorix.Shape;
import app.elvatro.section.Routable;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.ShapeLayout;
import app.enclosure.ui.PageView;
import app.enclosure.ui.ProjectData;
import app.measure.InchesView;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.ui.base.MainViewModel;
import app.ui.base.adapters.TitledItem;

import com.ralderia.app.R;
import com.ralderia.classes.OptionalValue;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.Quintuple;
import com.ralderia.ui.parts.part.PartCategory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PartListViewModel
    extends MainViewModel
    implements PartSelectionListener
{

    public static final Companion companion = new Companion();
    /**
     * Also used as the selection message code and returned by Companion.maxSize.
     */
    private static final int MAX_SIZE = 1000;
    /** The message target that asks the view to open the part named in the payload. */
    public static final int selectTarget = MAX_SIZE;
    @NotNull
    public PageView project3D;
    /**
     * Maps each group header to its sorted items. It starts as an empty map and is replaced whole
     * on every rebuild; insertion order is kept, with box parts first.
     */
    @NotNull
    private final MutableLiveData<Map<TitledItem, List<PartListItem>>> itemsByGroup = new MutableLiveData(MapsKt.emptyMap());
    /**
     * Starts false; its value flows through combineLatest into buildGroups as the isTablet flag.
     */
    @NotNull
    private final MutableLiveData<Boolean> loading2 = new MutableLiveData(Boolean.FALSE);

    /**
     * A null chamber posts an empty map, which clears the list. isTablet true makes every item
     * draw bounds and cut-outs; false draws cut-outs only.
     */
    private final void buildGroups(ChamberSpec chamber, MeasureSystem system, InchesView inchesView, TapeStep inchesStep, boolean isTablet)
    {
        LinkedHashMap groups = new LinkedHashMap();
        List categories;
        if (isTablet)
        {
            categories = CollectionsKt.listOf(new PartCategory[]{PartCategory.bounds, PartCategory.cutOuts});
        } else
        {
            categories = CollectionsKt.listOf(PartCategory.cutOuts);
        }
        if (chamber != null)
        {
            // Box parts get a single header with value 0; each hoster is added followed by its
            // children, so the nesting is flattened into one list.
            TitledItem top = new TitledItem(this.getString(R.string.parts_list_view_box_parts), 0);
            groups.put(top, new ArrayList());
            Iterator iterator = chamber.getHosters().iterator();

            while (iterator.hasNext())
            {
                Shape face = (Shape) iterator.next();
                Object topItems = groups.get(top);
                Intrinsics.checkNotNull(topItems);
                ((List) topItems).add(new PartListItem(face, categories, system, inchesView, inchesStep, this));
                if (!face.getChildren().isEmpty())
                {
                    topItems = groups.get(top);
                    Intrinsics.checkNotNull(topItems);
                    List listOld = (List) topItems;
                    Iterable children = (Iterable) face.getChildren();
                    // collectionSizeOrDefault only presizes the list: it uses the child count when
                    // children is a Collection, otherwise 10.
                    Collection childItems = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(children, 10)));
                    for (Object child : children)
                    {
                        Shape childFace = (Shape) child;
                        PartListItem childItem = new PartListItem(childFace, categories, system, inchesView, inchesStep, this);
                        childItems.add(childItem);
                    }
                    listOld.addAll(childItems);
                }
            }

            Object topItems = groups.get(top);
            Intrinsics.checkNotNull(topItems);
            List listNew = (List) topItems;
            // Sorting by title mixes hosters and children, so after this step a child need not
            // follow its parent.
            if (listNew.size() > 1)
            {
                CollectionsKt.sortWith(listNew, new Comparator<PartListItem>()
                {
                    @Override
                    public final int compare(PartListItem first, PartListItem second)
                    {
                        return ComparisonsKt.compareValues(first.getTitle(), second.getTitle());
                    }
                });
            }

            // One list per layout, holding only its Routable operations in their original order; a
            // layout with none still adds an empty list, so it keeps its number.
            List sortedOperations = new ArrayList();
            Iterator layouts = chamber.getCoverTypes().iterator();

            while (layouts.hasNext())
            {
                ShapeLayout layout = (ShapeLayout) layouts.next();
                Iterable operations = (Iterable) layout.getOperations();
                Collection routables = (Collection) (new ArrayList());
                Iterator operationIterator = operations.iterator();

                while (operationIterator.hasNext())
                {
                    Object operation = operationIterator.next();
                    if (operation instanceof Routable)
                    {
                        routables.add(operation);
                    }
                }

                sortedOperations.add(routables);
            }

            int layoutCount = sortedOperations.size();
            if (layoutCount > 0)
            {
                // Numbering of groups and routes starts at 1
                int layoutNumber = 0;

                while (true)
                {
                    // operationIndex is zero-based while layoutNumber, already incremented, is
                    // one-based; for example, the second layout has index 1 and number 2.
                    int operationIndex = layoutNumber++;
                    int lastRouteIndex = ((List) sortedOperations.get(operationIndex)).size() - 1;
                    // A layout with no routes makes no group but still uses up its number.
                    if (lastRouteIndex >= 0)
                    {
                        for (int routeIndex = 0; true; ++routeIndex)
                        {
                            String title;
                            // Port, isobaric box and brace routes get titles carrying the layout
                            // and route numbers; any other type gets an empty title.
                            switch (((Routable) ((List) sortedOperations.get(operationIndex)).get(routeIndex)).getType())
                            {
                                case port:
                                    title = this.getStringFormatted(R.string.parts_list_view_port_parts, layoutNumber, routeIndex + 1);
                                    break;
                                case isobaricBox:
                                    title = this.getStringFormatted(R.string.parts_list_view_iso_parts, layoutNumber, routeIndex + 1);
                                    break;
                                case brace:
                                    title = this.getStringFormatted(R.string.parts_list_view_brace_parts, layoutNumber, routeIndex + 1);
                                    break;
                                default:
                                    title = "";
                            }

                            // The header value encodes layout and route: the third route of the
                            // second layout gives 2 * 1000 + 2 = 2002. Values stay distinct while
                            // a layout has fewer than 1000 routes.
                            TitledItem nestedTop = new TitledItem(title, layoutNumber * 1000 + routeIndex);
                            Iterable segments = (Iterable) ((Routable) ((List) sortedOperations.get(operationIndex)).get(routeIndex)).getSegments();
                            Collection routeItems = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10)));
                            Iterator segmentIterator = segments.iterator();

                            while (segmentIterator.hasNext())
                            {
                                Object segment = segmentIterator.next();
                                Shape childFace = (Shape) segment;
                                PartListItem routeItem = new PartListItem(childFace, categories, system, inchesView, inchesStep, this);
                                routeItems.add(routeItem);
                            }

                            // Each route's segments become one group sorted by title; the map
                            // keeps layout order, then route order.
                            groups.put(nestedTop, (List) CollectionsKt.toMutableList(CollectionsKt.sortedWith(routeItems, new Comparator<PartListItem>()
                            {
                                @Override
                                public final int compare(PartListItem first, PartListItem second)
                                {
                                    return ComparisonsKt.compareValues(first.getTitle(), second.getTitle());
                                }
                            })));
                            // Stops after the last route index: with three routes lastRouteIndex
                            // is 2, and the loop ends after routeIndex 2.
                            if (routeIndex + 1 > lastRouteIndex)
                            {
                                break;
                            }
                        }
                    }

                    if (layoutNumber >= layoutCount)
                    {
                        break;
                    }
                }
            }
        }

        // postValue is used because the debounced subscription runs on RxJava's computation
        // scheduler, not the main thread.
        this.itemsByGroup.postValue(groups);
    }

    private static final Quintuple toTuple(OptionalValue t1, MeasureSystem t2, InchesView t3, TapeStep t4, Boolean t5)
    {
        return (new Quintuple(t1, t2, t3, t4, t5));
    }

    private static final void onPartsCombined(PartListViewModel viewModel, Quintuple values)
    {
        // A null chamber here makes buildGroups post an empty map.
        ChamberSpec chamber = (ChamberSpec) (((OptionalValue) values.getFirst()).getValue());
        Object value = values.getSecond();
        // The other four values must be non-null; a null one throws before any group is built.
        Intrinsics.checkNotNullExpressionValue(value, "it.second");
        MeasureSystem system = (MeasureSystem) value;
        value = values.getThird();
        Intrinsics.checkNotNullExpressionValue(value, "it.third");
        InchesView inchesView = (InchesView) value;
        value = values.getFourth();
        Intrinsics.checkNotNullExpressionValue(value, "it.fourth");
        TapeStep inchesStep = (TapeStep) value;
        value = values.getFifth();
        Intrinsics.checkNotNullExpressionValue(value, "it.fifth");
        viewModel.buildGroups(chamber, system, inchesView, inchesStep, ((Boolean) value).booleanValue());
    }

    public PartListViewModel(@NotNull Application app)
    {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    @Override
    public void onFaceSelected(String faceUuid)
    {
        Intrinsics.checkNotNullParameter(faceUuid, "faceUuid");
        // MAX_SIZE is the same value as selectTarget, so the view receives a select message
        // carrying the face identifier.
        this.sendMessageToView(MAX_SIZE, faceUuid);
    }

    @NotNull
    public final MutableLiveData<Map<TitledItem, List<PartListItem>>> getItemsByGroup()
    {
        return this.itemsByGroup;
    }

    @NotNull
    public final PageView getProject3D()
    {
        // Throws until PartListViewModelInjector sets project3D.
        PageView wrapper = this.project3D;
        if (wrapper == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("project3DWrapper");
        }

        return wrapper;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading2()
    {
        return this.loading2;
    }

    /**
     * Flips loading2. Since loading2 is one of the combined sources, the change, once
     * LiveDataKt.toObservable relays it, rebuilds the groups with the opposite isTablet flag.
     */
    public final void toggleLoading()
    {
        MutableLiveData<Boolean> loading = this.loading2;
        Object value = this.loading2.getValue();
        Intrinsics.checkNotNull(value);
        loading.postValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
    }

    @Override
    public void startObservers()
    {
        super.startObservers();
        // Binds the project items to the loading state through NotSuccessPredicate, which is true
        // when no CabinetModel is present.
        ViewModelBinder.BindingDefaults.bindT$default(this, this.getProject3D().observeItems(), this.getLoading(), NotSuccessPredicate.instance, null, 8, null);
        // combineLatest emits nothing until every source has emitted once, then emits the latest
        // five values on any change; only the first preset's active box is watched.
        Observable<Quintuple> combined = Observable.combineLatest(((ProjectData) this.getProject3D().getDocument().getPresets().get(0)).getActiveBox(), this.getMeasureSettings().getSystem(), this.getMeasureSettings().getInchesView(), this.getMeasureSettings().getInchesTapeStep(), LiveDataKt.toObservable(this.loading2), (t1, t2, t3, t4, t5) -> toTuple(t1, t2, t3, t4, t5));
        final PartListViewModel viewModel = this;
        // The 200 ms debounce collapses a burst of changes, such as several settings updated
        // together, into one rebuild.
        Disposable subscription = combined.debounce(200L, TimeUnit.MILLISECONDS).subscribe(it -> onPartsCombined(viewModel, it));
        Intrinsics.checkNotNullExpressionValue(subscription, "combineLatest(project3DW\u2026d, it.fourth, it.fifth) }");
        PredicateKt.evaluate(subscription, this.getDisposables());
    }


    public static final class Companion
    {
        /**
         * Returns 1000, the value of MAX_SIZE.
         */
        public final int maxSize()
        {
            return PartListViewModel.MAX_SIZE;
        }

        private Companion()
        {
        }
    }
}
