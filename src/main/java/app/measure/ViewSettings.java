/*
 * Viewer options held as BehaviorSubjects, so UI and drawing code can read the current value and
 * react to changes. Most options are integers used as switches or indices. The box-bound dimension
 * option holds a LabelMode and showMove holds a Boolean. The default methods are alternate names
 * that return the same subjects as the underlying getters.
 */
package app.measure;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public interface ViewSettings {
    BehaviorSubject<Integer> getAutoUpdate();

    BehaviorSubject<LabelMode> getBoxBoundDimen();

    BehaviorSubject<Integer> getExtraElements();

    BehaviorSubject<Integer> getMoveStep();

    BehaviorSubject<Integer> getShowFront();

    BehaviorSubject<Boolean> getShowMove();

    BehaviorSubject<Integer> getSideDimens();

    BehaviorSubject<Integer> getSideDisassemble();

    BehaviorSubject<Integer> getSideLabels();

    BehaviorSubject<Integer> getSlip2Center();

    BehaviorSubject<Integer> getSlip2Objects();

    BehaviorSubject<Integer> getTransparent();

    BehaviorSubject<Integer> getWireframe();

    // The slip tool's names: the grid step index and the two snap switches.
    default BehaviorSubject<Integer> getGridSize() {
        // Returns the very same subject, so a value pushed under either name is seen under both.
        return getMoveStep();
    }

    default BehaviorSubject<Integer> getSnapToAxes() {
        return getSlip2Center();
    }

    default BehaviorSubject<Integer> getSnapToObjects() {
        return getSlip2Objects();
    }
}
