/*
 * Backs the brace editing screen. It loads an existing brace element from the current item into
 * LiveData fields and lazily created MaxItem inputs, validates them, and writes the result back as
 * a BoxDriver. startObservers must run before submit, because it fills the chamber name list,
 * copies a found brace into the fields, and assigns a random UUID when the id is empty. submit
 * reads those same fields and checks them in a fixed order, sending the first error it meets;
 * otherwise it updates the element and navigates away. The Integer fields full width and full
 * depth act as 0/1 switches, and cutoutsCountData holds a position in CutoutCounts rather than a
 * count.
 */
package app.ui.brace;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.ShapeLayout;
import app.chamber.layout.elements.BraceElement;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.graph.types.BoxDriver;
import app.numeric.DoubleUtils;
import app.ui.base.MainViewModel;
import app.ui.label.MaxItem;

import com.ralderia.app.R;
import com.ralderia.classes.util.LiveDataKt;
import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class BraceViewModel extends ProjectGraphViewModel {
    /**
     * Empty for a new brace until startObservers replaces it with a random UUID, and also the key
     * used to find, remove and update the element.
     */
    private String braceId;
    /**
     * Stays null for a new brace, so submit falls back to index -1, position (0, 0) and inactive.
     */
    private BraceElement currentBrace;
    private final MutableLiveData<Boolean> newBrace = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Chamber index of the brace, taken from the first value of the pair returned by findElement.
     */
    private final MutableLiveData<Integer> chamberData = new MutableLiveData<>(0);
    private final MutableLiveData<List<String>> chamberNames = new MutableLiveData<>(CollectionsKt.emptyList());
    private final Lazy<MaxItem> matThicknessLazy;
    private final MutableLiveData<Boolean> rotatedData = new MutableLiveData<>(Boolean.FALSE);

    /**
     * 1 when full depth is on and 0 otherwise; when it is off, submit stores depth 0.0 whatever
     * the depth input holds.
     */
    private final MutableLiveData<Integer> fullDepthData = new MutableLiveData<>(0);
    private final Lazy<MaxItem> depthLazy;

    /**
     * 1 when full width is on and 0 otherwise; when it is off, submit stores width 0.0.
     */
    private final MutableLiveData<Integer> fullWidthData = new MutableLiveData<>(0);
    private final Lazy<MaxItem> widthLazy;

    /**
     * Position in CutoutCounts, not a count, so the default 1 selects one cutout.
     */
    private final MutableLiveData<Integer> cutoutsCountData = new MutableLiveData<>(1);
    private final Lazy<MaxItem> braceIndentLazy;
    private final Lazy<MaxItem> braceIndentBetweenLazy;

    public BraceViewModel(String id, Application app) {
        super(app);

        braceId = id;
        // Each input is created on first access, so code must reach them through the getters below
        // rather than the Lazy fields.
        matThicknessLazy = kotlin.LazyKt.lazy(() -> new MaxItem(this, R.string.mat_thickness, null, false, 12, null));
        depthLazy = kotlin.LazyKt.lazy(() -> new MaxItem(this, R.string.depth, null, false, 12, null));
        widthLazy = kotlin.LazyKt.lazy(() -> new MaxItem(this, R.string.width, null, false, 12, null));

        braceIndentLazy = kotlin.LazyKt.lazy(() -> new MaxItem(this, R.string.brace_indent, null, false, 12, null));
        braceIndentBetweenLazy = kotlin.LazyKt.lazy(() -> new MaxItem(this, R.string.brace_indent_between, null, false, 12, null));
    }

    /**
     * Removes the element keyed by braceId from the current item and returns to the view; nothing
     * else is written.
     */
    public final void save() {
        getCurrentItem().removeElement(braceId);
        navigateToView();
    }

    public final MutableLiveData<Integer> getChamberData() {
        return chamberData;
    }
    public final MutableLiveData<List<String>> getChamberNames() {
        return chamberNames;
    }
    public final MutableLiveData<Integer> getCutoutsCountData() {
        return cutoutsCountData;
    }
    public final MaxItem getBraceIndentBetween() {
        return braceIndentBetweenLazy.getValue();
    }
    public final MaxItem getDepth() {
        return depthLazy.getValue();
    }
    public final MutableLiveData<Integer> getFullDepthData() {
        return fullDepthData;
    }
    public final MutableLiveData<Integer> getFullWidthData() {
        return fullWidthData;
    }
    public final MaxItem getBraceIndent() {
        return braceIndentLazy.getValue();
    }
    public final MaxItem getMatThickness() {
        return matThicknessLazy.getValue();
    }
    public final MutableLiveData<Boolean> getRotatedData() {
        return rotatedData;
    }
    public final MaxItem getWidth() {
        return widthLazy.getValue();
    }
    public final MutableLiveData<Boolean> getNewBrace() {
        return newBrace;
    }

    @Override
    public void startObservers() {
        super.startObservers();

        // postValue delivers later on the main thread, so observers see the new-brace flag only
        // after this method returns.
        newBrace.postValue(braceId.length() == 0);

        // Rebuilds the chamber names whenever the spec changes, with one entry per cover type
        // numbered from 1; three cover types give brace_chamber formatted with 1, 2 and 3, and a
        // missing spec still yields a single entry.
        ViewModelBinder.BindingDefaults.bindT(this,
        getCurrentItem().observeSpec(),
        chamberNames,
        optional -> {
            ChamberSpec spec = ((com.ralderia.classes.OptionalValue<ChamberSpec>) optional).getValue();
            List<ShapeLayout> layouts = spec != null ? spec.getCoverTypes() : null;
            int size = layouts != null ? layouts.size() : 1;
            Iterable iterable = kotlin.ranges.RangesKt.until(0, size);
            ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                names.add(getStringFormatted(R.string.brace_chamber, ((kotlin.collections.IntIterator)iterator).nextInt() + 1));
            }
            return names;
        },
        null, 8, null);

        // findElement returns a pair of chamber index and element, and only a BraceElement is
        // loaded; any other result leaves the fields at their defaults.
        if (braceId.length() > 0) {
            kotlin.Pair braceResult = getCurrentItem().findElement(braceId);
            Object element;
            if (braceResult != null && (element = braceResult.getSecond()) instanceof BraceElement) {
                BraceElement brace = (BraceElement)element;

                currentBrace = brace;
                ((MutableLiveData) chamberData).postValue(braceResult.getFirst());

                // Fields map crosswise: baseWidth is the material thickness, singleWidth the
                // rotation flag, height the depth, and depth the width.
                getMatThickness().setValue(brace.getBaseWidth());
                rotatedData.setValue(brace.getSingleWidth());

                // A stored height near zero means full depth was off, so the switch is derived
                // from the height.
                fullDepthData.setValue(DoubleUtils.isNearZero(brace.getHeight(), 0.0, 1, null) ? 0 : 1);
                getDepth().setValue(brace.getHeight());

                fullWidthData.setValue(DoubleUtils.isNearZero(brace.getDepth(), 0.0, 1, null) ? 0 : 1);
                getWidth().setValue(brace.getDepth());

                // Converts the stored count back to its list position; sortOrder 4 gives index 3.
                int index = CutoutCounts.getCutoutCounts().indexOf(brace.getSortOrder());
                cutoutsCountData.setValue(index);

                getBraceIndent().setValue(brace.getIndent());
                getBraceIndentBetween().setValue(brace.getIndentBetween());
            }
        } else {
            // Gives the new brace a non-empty id before submit builds its BoxDriver.
            braceId = UUID.randomUUID().toString();
        }

        // Switching on full width also switches on full depth, and the other way round.
        Observable<Integer> fullWidth = LiveDataKt.toObservable(fullWidthData)
                .filter(value -> value != null && value == 1)
                .map(value -> 1);
        // Only the value 1 passes the filter, so switching one of them off leaves the other
        // unchanged.
        Observable<Integer> fullWidthObservable = fullWidth
                .observeOn(getMainScheduler());
        Disposable fullWidthDisposable =
                RxExtensionsKt.bindToLiveData(fullWidthObservable, fullDepthData);

        PredicateKt.evaluate(fullWidthDisposable, getDisposables());

        Observable<Integer> fullDepth = LiveDataKt.toObservable(fullDepthData)
                .filter(value -> value != null && value == 1)
                .map(value -> 1);
        Observable<Integer> fullDepthObservable = fullDepth
                .observeOn(getMainScheduler());
        Disposable fullDepthDisposable =
                RxExtensionsKt.bindToLiveData(fullDepthObservable, fullWidthData);

        PredicateKt.evaluate(fullDepthDisposable, getDisposables());
    }

    /**
     * Validation stops at the first failure, in this order: material thickness, width, depth,
     * cutout count against the switches, indent, then indent between. Each failure sends one error
     * resource and leaves the element unchanged.
     */
    public final void submit() {
        Integer fullWidthValue = fullWidthData.getValue();
        // An off switch zeroes the value before validation, so an unused width or depth never
        // triggers its error; full width 0 with width 50 stores width 0.0.
        double width = fullWidthValue != null && fullWidthValue == 1 ? getWidth().getValue() : 0.0;
        Integer fullDepthValue = fullDepthData.getValue();
        double depth = fullDepthValue != null && fullDepthValue == 1 ? getDepth().getValue() : 0.0;

        if (DoubleUtils.isNearZero(getMatThickness().getValue(), 0.0, 1, null)) {
            MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_matwidth, false, 2, null);
        } else {
            Integer fullWidthOn = fullWidthData.getValue();
            if (fullWidthOn != null && fullWidthOn == 1 && width < ToleranceKt.getDefaultEpsilon()) {
                MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_width, false, 2, null);
            } else {
                Integer fullDepthOn = fullDepthData.getValue();
                if (fullDepthOn != null && fullDepthOn == 1 && depth < ToleranceKt.getDefaultEpsilon()) {
                    MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_depth, false, 2, null);
                } else {
                    // Maps the selected position to a count; position 3 gives 4 cutouts.
                    int cutoutCount =
                            ((Number)CutoutCounts.getCutoutCounts().get(cutoutsCountData.getValue())).intValue();
                    // Zero cutouts is rejected only when both full width and full depth are 0.
                    if (cutoutCount == 0) {
                        Integer fullWidthNone = fullWidthData.getValue();
                        if (fullWidthNone != null && fullWidthNone == 0) {
                            Integer fullDepthNone = fullDepthData.getValue();
                            if (fullDepthNone != null && fullDepthNone == 0) {
                                MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_cutouts_count, false, 2, null);
                                return;
                            }
                        }
                    }

                    // Any cutout needs an indent, while indentBetween is checked only for two or
                    // more cutouts; 2 cutouts with indentBetween 0 reach the
                    // brace_error_cutouts_indent branch.
                    if (cutoutCount > 0 && getBraceIndent().getValue() < ToleranceKt.getDefaultEpsilon()) {
                        MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_indent, false, 2, null);
                    } else if (cutoutCount <= 1 || !(getBraceIndentBetween().getValue() < ToleranceKt.getDefaultEpsilon())) {

                        String id = braceId;
                        int chamber = chamberData.getValue();

                        BoxDriver item = new BoxDriver(id, chamber);
                        // Index, position and active state are carried over from the loaded brace,
                        // so an edit keeps them.
                        item.setIndex(currentBrace == null ? -1 : currentBrace.getIndex());

                        Vector2D position = currentBrace != null ? currentBrace.getPosition() : null;
                        item.setX(position != null ? position.getX() : 0.0);
                        item.setY(position != null ? position.getY() : 0.0);
                        item.setActive(currentBrace != null ? currentBrace.isActive() : false);

                        Boolean rotated = rotatedData.getValue();
                        item.setRotated(rotated);

                        item.setMatThickness(getMatThickness().getValue());
                        item.setWidth(width);
                        item.setDepth(depth);
                        item.setCutoutsCount(cutoutCount);
                        item.setIndent(getBraceIndent().getValue());
                        item.setIndentBetween(getBraceIndentBetween().getValue());

                        // The screen is left only after the assembled BoxDriver has been handed to
                        // updateElement.
                        getCurrentItem().updateElement(item);
                        navigateToView();
                    } else {
                        MainViewModel.sendErrorResourceDefault(this, R.string.brace_error_cutouts_indent, false, 2, null);
                    }
                }
            }
        }
    }
}
