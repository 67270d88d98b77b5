/*
 * Box state of one project preset: reactive subjects for the active spec, dimensions, face
 * offsets, counts, locking, style and config errors, together with imperative setters for sides,
 * placement, size and name. The editor presenter uses the first preset's getActiveBox, getBoxCalc
 * and getDownFace. The default methods at the end are aliases that only forward to other members,
 * so an implementation provides behaviour just once.
 */
package app.enclosure.ui;

import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberSpec;
import app.chamber.layout.elements.TypedElement;
import app.graph.types.BoxShape;
import app.graph.types.Dimension;
import app.graph.types.Driver;
import app.model2.ProjectAddVolume;

import com.ralderia.classes.OptionalValue;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public interface ProjectData {
    /**
     * Current chamber spec, or empty; the editor debounces its changes and rebuilds the model from
     * each value it keeps.
     */
    BehaviorSubject<OptionalValue<ChamberSpec>> getActiveBox();

    PlotView getBoxOptions();

    BehaviorSubject<Double>[] getBoxAxes();

    void setBoxCount(int n);

    void setBoxOption(Driver driver);

    BehaviorSubject<Double> getBoxWidth();

    BehaviorSubject<Double> getBoxHeight();

    BehaviorSubject<Double> getBoxDepth();

    BehaviorSubject<Double> getBoxSpacing();

    BehaviorSubject<Double> getBoxTop();

    BehaviorSubject<Double> getBoxBottom();

    BehaviorSubject<Double> getBoxLeft();

    BehaviorSubject<Double> getBoxRight();

    BehaviorSubject<Double> getBoxFront();

    BehaviorSubject<Double> getBoxBack();

    BehaviorSubject<Double> getBoxTotal();

    BehaviorSubject<Double> getBoxVolume();

    BehaviorSubject<Double> getBoxInner();

    BehaviorSubject<Double> getBoxSide();

    BehaviorSubject<Double> getBoxPadding();

    BehaviorSubject<Double> getBoxMargin();

    BehaviorSubject<Double> getBoxFillRatio();

    /**
     * Face index that the editor writes when a face is tapped and reads back to set the model's
     * selected face.
     */
    BehaviorSubject<Integer> getDownFace();

    BehaviorSubject<Map<Integer, Double>> getBoxCounts();

    BehaviorSubject<Integer> getBoxCountSelected();

    void setActiveSide(String side);

    Pair<Integer, TypedElement> findBoxSide(String uuid);

    void placeBox(String id, int side, double x, double y);

    BehaviorSubject<Boolean> isBoxLocked();

    BehaviorSubject<BoxShape> getBoxStyle();

    void setBoxItem(int position, ProjectAddVolume box);

    BehaviorSubject<List<ProjectAddVolume>> getBoxes();

    /**
     * A present value holds the config error that the editor maps to an error popup, which
     * outranks the flag checks.
     */
    BehaviorSubject<OptionalValue<ChamberConfigException>> getBoxCalc();

    BehaviorSubject<Dimension> getBoxState();

    void setBoxSize(String uid, int width, int height);

    void setBoxName(String defaultNameSelected);

    // The brace screen's names: the composed box, a mounted element and its chamber by id,
    // removing an element and adding or replacing a mount.
    default BehaviorSubject<OptionalValue<ChamberSpec>> observeSpec() {
        return getActiveBox();
    }

    /**
     * Returns the same pair as findBoxSide, so overriding findBoxSide changes both.
     */
    default Pair<Integer, TypedElement> findElement(String id) {
        return findBoxSide(id);
    }

    default void removeElement(String id) {
        setActiveSide(id);
    }

    /**
     * Passes the driver unchanged to setBoxOption.
     */
    default void updateElement(Driver mount) {
        setBoxOption(mount);
    }
}
