package app.measure;

import e.a.a.j.a_2;

/**
 * Each getter returns the holder for one view setting. ViewSettingsImpl binds every holder to a
 * preferences key.
 */
public interface ViewSettings {
    a_2<Integer> getAutoUpdate();

    a_2<LabelMode> getBoxBoundDimen();

    a_2<Integer> getExtraElements();

    a_2<Integer> getMoveStep();

    a_2<Integer> getShowFront();

    a_2<Boolean> getShowMove();

    a_2<Integer> getSideDimens();

    a_2<Integer> getSideDisassemble();

    a_2<Integer> getSideLabels();

    a_2<Integer> getSlip2Center();

    a_2<Integer> getSlip2Objects();

    a_2<Integer> getTransparent();

    a_2<Integer> getWireframe();
}
