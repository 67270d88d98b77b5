/*
 * Exposes a LiveData list of face visibility rows for the cabinet held by projectWrapper. Once
 * startObservers runs, each change to the wrapper's id-to-visibility map or to its items is
 * combined and turned into fresh VisibilityItem rows. Rows call back through onVisibilityChanged,
 * which writes an updated map to the wrapper, so the list rebuilds through the same stream.
 */
package com.ralderia.ui.box3d.visibility;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.enclosure.ui.PageView;
import app.scene.panel.CabinetModel;
import app.scene.panel.FaceNode;
import app.ui.base.MainViewModel;

import com.ralderia.classes.util.PredicateKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class VisibilityViewModel extends MainViewModel implements VisibilityListener {

    /**
     * Must be set, for example by ProjectWrapperInjector, before startObservers or
     * onVisibilityChanged is called, since both dereference it.
     */
    public PageView projectWrapper;

    private final MutableLiveData<List<VisibilityItem>> visibilityItems = new MutableLiveData<>(CollectionsKt.emptyList());

    public VisibilityViewModel(Application app) {
        super(app);
    }

    /**
     * A null cabinet yields an empty list; otherwise there is one row per visible side, in the
     * order getVisibleSides returns them.
     */
    protected final List<VisibilityItem> buildItems(Map<Integer, Boolean> vis, CabinetModel visibleCabinet) {
        if (visibleCabinet != null) {
            Iterable<FaceNode> sides = visibleCabinet.getVisibleSides();

            // Presizes to the side count when sides is a collection, else to 10.
            List<VisibilityItem> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sides, 10));

            for (FaceNode faceNode : sides) {
                // faces without a stored state are visible
                Boolean isVisible = vis.get(Integer.valueOf(faceNode.getFaceId()));

                list.add(
                        new VisibilityItem(
                                faceNode.getFace(),
                                isVisible == null ? true : isVisible.booleanValue(),
                                this
                        ));
            }

            return list;
        }

        return CollectionsKt.emptyList();
    }


    public final MutableLiveData<List<VisibilityItem>> getVisibilityItems() {
        return visibilityItems;
    }

    @Override
    public void startObservers() {
        super.startObservers();

        // rebuild the items whenever the visibility states or the cabinet change
        Observable<List<VisibilityItem>> items = Observable.combineLatest(
                getProjectWrapper().observeItemStates(),
                getProjectWrapper().observeItems(),
                (vis, shape) -> buildItems(vis, (CabinetModel) shape.getValue())
        );
        // Binds the combined stream to visibilityItems; combineLatest waits until both wrapper
        // streams have emitted once, so the list keeps its initial empty value until then.
        PredicateKt.evaluate(
                RxExtensionsKt.bindToLiveData(items, visibilityItems),
                getDisposables()
        );
    }

    public final PageView getProjectWrapper() {
        return projectWrapper;
    }

    @Override
    public void onVisibilityChanged(int faceId, boolean isVisible) {
        // Copies the current map (requireValue expects one to be present) instead of editing it in
        // place, sets this face's entry and publishes the copy; for example {4=true} with faceId 4
        // and false becomes {4=false}, and an unknown id is added as a new entry.
        Map<Integer, Boolean> selectVis = MapsKt.toMutableMap(ValueExtKt.requireValue(getProjectWrapper().observeItemStates()));

        selectVis.put(faceId, isVisible);

        ValueExtKt.setValue(getProjectWrapper().observeItemStates(), selectVis);

    }
}
