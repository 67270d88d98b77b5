/*
 * Callers read state and subscribe to it through the BehaviorSubject getters, which hold a current
 * value and replay it to each new subscriber. They change state through the void commands such as
 * setMounts, setPosition, addPort, removeItem, reset and clearAll. Several getters return a List
 * of subjects instead of one subject, so each entry is observed on its own. The default methods
 * keep no state of their own: each hands back the very subject of another getter, so a value
 * pushed under either name reaches the same subscribers.
 */
package app.prinevio;

import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.TypedElement;
import app.geometry.Vector2D;
import app.model2.ProjectAddVolume;
import app.graph.types.Dimension;
import app.graph.types.Driver;

import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Pair;

/**
 * Editable enclosure state, exposed as one BehaviorSubject stream per property, plus the setters and commands
 * that change it. Streams typed with OptionalValue can carry an absent value.
 */
public interface EnclosureModel {
    BehaviorSubject<List<ProjectAddVolume>> getMountsObservable();

    BehaviorSubject<Dimension> getSettingsObservable();

    BehaviorSubject<OptionalValue<ChamberSpec>> getFiltersObservable();

    void setListener(Driver driver);

    void setName(String str);

    BehaviorSubject<Boolean> getFlagObservable();

    BehaviorSubject<Double> getWidthObservable();

    BehaviorSubject<OptionalValue<BoxDimensions>> getPortDimsObservable();

    void reset();

    BehaviorSubject<OptionalValue<BoxCovers>> getPassiveDimsObservable();

    /**
     * Returns a stream rather than a boolean, so the current lock state is its latest value and
     * changes arrive as new emissions.
     */
    BehaviorSubject<Boolean> isLocked();

    BehaviorSubject<OptionalValue<ChamberConfigException>> getDriverObservable();

    void setMounts(List<? extends Driver> list);

    BehaviorSubject<List<Integer>> getCountsObservable();

    BehaviorSubject<Integer> getCountObservable();

    List<BehaviorSubject<OptionalValue<PortDimensions>>> getPortDimsList();

    io.reactivex.rxjava3.disposables.CompositeDisposable getDisposable();

    void clearAll();

    List<BehaviorSubject<OptionalValue<PassiveDimensions>>> getPassiveDimsList();

    BehaviorSubject<Integer> getIdObservable();

    void removeItem(String str);

    List<BehaviorSubject<Integer>> getIdsList();

    BehaviorSubject<List<Driver>> getFacesObservable();

    List<BehaviorSubject<Integer>> getOtherIdsList();

    void setPosition(String str, int i, int i2);

    BehaviorSubject<OptionalValue<IsobaricDimensions>> getPortsObservable();

    Pair<Integer, TypedElement> lookupFace(String str);

    BehaviorSubject<List<Vector2D>> getShapesObservable();

    List<BehaviorSubject<Double>> getDoubleList();

    BehaviorSubject<Double> getOffset();

    BehaviorSubject<Double> getDepth();

    /**
     * Like isLocked, a stream whose latest value is the current state.
     */
    BehaviorSubject<Boolean> isValid();

    void addPort(String str, int i, double d, double d2);

    // The names the enclosure screen binds these streams under: the speaker dimensions, the
    // extrusion indices, the covers, the all-parameters-set flag and all the mounts.
    default BehaviorSubject<OptionalValue<BoxDimensions>> getSpeakerDimsObservable() {
        return getPortDimsObservable();
    }

    @SuppressWarnings("unchecked")
    default BehaviorSubject<List<? extends Integer>> getSettingsObservable2() {
        // The raw cast reuses the counts subject itself under a wider element type; nothing is
        // copied, and a list pushed through this view is delivered to the same subscribers.
        return (BehaviorSubject) getCountsObservable();
    }

    default BehaviorSubject<OptionalValue<BoxCovers>> getCoversObservable() {
        return getPassiveDimsObservable();
    }

    default BehaviorSubject<Boolean> getItemsParamsObservable() {
        return getFlagObservable();
    }

    default BehaviorSubject<List<Driver>> getDriversObservable() {
        return getFacesObservable();
    }
}
