package app.prinevio;

import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.TypedElement;
import app.geometry.Vector2D;
import app.model2.ProjectAddVolume;
import app.graph.types.Dimension;
import app.graph.types.Driver;

import com.ralderia.classes.OptionalValue;

import e.a.a.j.a_2;

import java.util.List;

import kotlin.q;

/**
 * Editable enclosure state, exposed as one a_2 stream per property, plus the setters and commands
 * that change it. Streams typed with OptionalValue can carry an absent value.
 */
public interface EnclosureModel {
    a_2<List<ProjectAddVolume>> getMountsObservable();

    a_2<Dimension> getSettingsObservable();

    a_2<OptionalValue<ChamberSpec>> getFiltersObservable();

    void setListener(Driver driver);

    void setName(String str);

    a_2<Boolean> getFlagObservable();

    a_2<Double> getWidthObservable();

    a_2<OptionalValue<BoxDimensions>> getPortDimsObservable();

    void reset();

    a_2<OptionalValue<BoxCovers>> getPassiveDimsObservable();

    a_2<Boolean> isLocked();

    a_2<OptionalValue<ChamberConfigException>> getDriverObservable();

    void setMounts(List<? extends Driver> list);

    a_2<List<Integer>> getCountsObservable();

    a_2<Integer> getCountObservable();

    /**
     * This is a list of separate streams, each of which may be empty, rather than one stream
     * carrying a list.
     */
    List<a_2<OptionalValue<PortDimensions>>> getPortDimsList();

    e.a.a.c.a_2 getDisposable();

    void clearAll();

    List<a_2<OptionalValue<PassiveDimensions>>> getPassiveDimsList();

    a_2<Integer> getIdObservable();

    void removeItem(String str);

    List<a_2<Integer>> getIdsList();

    a_2<List<Driver>> getFacesObservable();

    List<a_2<Integer>> getOtherIdsList();

    void setPosition(String str, int i, int i2);

    a_2<OptionalValue<IsobaricDimensions>> getPortsObservable();

    q<Integer, TypedElement> lookupFace(String str);

    a_2<List<Vector2D>> getShapesObservable();

    List<a_2<Double>> getDoubleList();

    a_2<Double> getOffset();

    a_2<Double> getDepth();

    a_2<Boolean> isValid();

    void addPort(String str, int i, double d, double d2);
}
