/*
 * Backs the settings screen of one side, named by the shape uuid given at construction.
 * startObservers finds that shape in the page view's current items, keeps it as selectedItem when
 * it is a FaceNode, and posts the enabled, speaker and brace flags. It then binds indentText with
 * the side indent title. The side actions each hand the uuid to the page view and navigate, while
 * the brace actions work only when selectedItem wraps a TorroRixNode. project3DWrapper has to be
 * set, for example through SideProjectWrapperBinder, before startObservers or any action runs.
 */
package com.ralderia.ui.box3d.side;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.MeasureBindingHost;
import app.chamber.layout.elements.BraceElement;
import app.chamber.layout.elements.TypedElement;
import app.torrorix.TorroRixKt;
import app.torrorix.TorroRixNode;
import app.enclosure.ui.PageView;
import app.graph.types.BoxDriver;
import app.graph.types.MountType;
import app.scene.panel.FaceNode;
import app.scene.panel.Shape;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;
import com.ralderia.ui.main.ProjectGraphViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SideSettingsViewModel extends ProjectGraphViewModel {
    private final MutableLiveData<String> titleText;
    private final MutableLiveData<String> indentText;
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Double> indentValue;
    /**
     * Set only in startObservers, and only when the uuid resolves to a FaceNode; while it is null,
     * updateBraceSettings and editBraceSide do nothing.
     */
    private Shape selectedItem;
    private final MutableLiveData<Boolean> isEnabled;
    private final MutableLiveData<Boolean> isBrace;
    private final MutableLiveData<Boolean> isSpeaker;
    private final MutableLiveData<Boolean> isBraceShape;
    /**
     * Identifies the side in every page view call and in the lookup in startObservers.
     */
    private final String shapeUuid;

    /**
     * Exposed as braceEditTarget and through Companion.getRequestCode; editBraceSide sends its
     * messages with it.
     */
    private static final int requestCode = 10_000;
    public static final int braceEditTarget = requestCode;
    public static final Companion INSTANCE = new Companion(null);
    public PageView project3DWrapper;

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getRequestCode() {
            return SideSettingsViewModel.requestCode;
        }
    }

    /**
     * All flags start false and the texts empty, so the view shows those values until
     * startObservers posts others.
     */
    public SideSettingsViewModel(String shapeUuid, Application app) {
        super(app);
        this.shapeUuid = shapeUuid;
        this.indentValue = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(0.0d);
        this.titleText = new MutableLiveData<>("");
        this.indentText = new MutableLiveData<>("");
        this.isBrace = new MutableLiveData<>(Boolean.FALSE);
        this.isSpeaker = new MutableLiveData<>(Boolean.FALSE);
        this.isEnabled = new MutableLiveData<>(Boolean.FALSE);
        this.isBraceShape = new MutableLiveData<>(Boolean.FALSE);
    }

    public final MutableLiveData<String> getIndentText() {
        return indentText;
    }

    public final MutableLiveData<String> getTitleText() {
        return titleText;
    }

    public final PageView getProject3DWrapper() {
        return project3DWrapper;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        Shape shape = ValueExtKt.requireValue(getProject3DWrapper().observeItems()).getValue();
        // If the uuid is not found or the node is not a FaceNode, selectedItem stays null and
        // every flag keeps its false default.
        Shape content = shape != null ? shape.findByUuid(this.shapeUuid) : null;
        FaceNode faceNode = content instanceof FaceNode ? (FaceNode) content : null;
        if (faceNode != null) {
            this.selectedItem = faceNode;
            // postValue delivers on the main thread later, so code reading these LiveData right
            // after startObservers may still see the old values.
            this.isEnabled.postValue(faceNode.isLocked3());
            this.isSpeaker.postValue(faceNode.matchesCutType(MountType.speaker));
            // The brace flags are set only for TorroRixNode faces. isBrace and isBraceShape always
            // get the same value here.
            if (faceNode.getFace() instanceof TorroRixNode) {
                boolean z = TorroRixKt.typeOf((TorroRixNode) faceNode.getFace()) == MountType.brace;
                this.isBrace.postValue(z);
                this.isBraceShape.postValue(TorroRixKt.typeOf((TorroRixNode) faceNode.getFace()) == MountType.brace);
            }
        }
        // This binding runs whether or not the side was found.
        MeasureBindingHost.MeasureBindings.bindLenTitleWithDefaults$default(this, null,
                getString(R.string.side_info_side_indent), this.indentText, null, 9, null);
    }

    public final MutableLiveData<Boolean> getIsEnabled() {
        return this.isEnabled;
    }

    public final MutableLiveData<Boolean> getIsBrace() {
        return this.isBrace;
    }

    public final MutableLiveData<Boolean> getIsSpeaker() {
        return this.isSpeaker;
    }

    public final MutableLiveData<Boolean> getIsBraceShape() {
        return this.isBraceShape;
    }

    /**
     * toggleSide, setSideVisible, deleteSide and removeSide differ only in which page view call
     * receives the uuid; each navigates afterwards.
     */
    public final void toggleSide() {
        getProject3DWrapper().showTitle(this.shapeUuid);
        navigateToView();
    }

    public final void setSideVisible(boolean isVisible) {
        getProject3DWrapper().setBadge(this.shapeUuid, isVisible);
        navigateToView();
    }

    public final void deleteSide() {
        getProject3DWrapper().showToast(this.shapeUuid);
        navigateToView();
    }

    public final void removeSide() {
        // Unlike the other side actions, this pushes the uuid into a subject the page view exposes
        // rather than calling a method on it.
        getProject3DWrapper().observeToast().onNext(this.shapeUuid);
        navigateToView();
    }

    // Copies the selected brace's current settings into a driver and applies it to the current item.
    public final void updateBraceSettings() {
        Shape shape = this.selectedItem;
        TypedElement typedElement = null;
        FaceNode faceNode2 = shape instanceof FaceNode ? (FaceNode) shape : null;
        // Keeps faceNode2 only when it wraps a TorroRixNode. Every later cast depends on this
        // check.
        if (!((faceNode2 == null || !(faceNode2.getFace() instanceof TorroRixNode)) ? false :
                true)) {
            faceNode2 = null;
        }
        if (faceNode2 != null) {
            boolean z = TorroRixKt.typeOf((TorroRixNode) faceNode2.getFace()) ==
                    MountType.brace;
            if (z) {
                // findBoxSide returns an Integer together with the element; the Integer becomes
                // the driver's second constructor argument. A null result or a non-brace element
                // leaves the current item unchanged.
                Pair<Integer, TypedElement> pairFoundItem = getCurrentItem().findBoxSide(TorroRixKt.idOf((TorroRixNode) faceNode2.getFace()));
                if (pairFoundItem != null) {
                    typedElement = pairFoundItem.getSecond();
                }
                BraceElement braceData = typedElement instanceof BraceElement ? (BraceElement) typedElement : null;
                if (pairFoundItem != null && braceData != null) {
                    // The driver is filled field by field from the brace; rotated is the negation
                    // of singleWidth, so a single-width brace gives false.
                    BoxDriver driver = new BoxDriver(braceData.getId(), pairFoundItem.getFirst().intValue());
                    driver.setFaceId(braceData.getNumber());
                    driver.setX(braceData.getPosition().getX());
                    driver.setY(braceData.getPosition().getY());
                    driver.setMounted(braceData.getEnabled());
                    driver.setRotated(!braceData.getSingleWidth());
                    driver.setMatWidth(braceData.getBaseWidth());
                    driver.setWidth(braceData.getDepth());
                    driver.setDepth(braceData.getHeight());
                    driver.setCutoutsCount(braceData.getSortOrder());
                    driver.setEdgesIndent(braceData.getMass());
                    driver.setCutoutsIndent(braceData.getWeight());
                    getCurrentItem().setBoxOption(driver);
                }
            }
            // This runs for any TorroRixNode selection, brace or not, and whether or not the driver
            // was applied.
            navigateToView();
        }
    }

    /**
     * Applies the same TorroRixNode and brace checks as updateBraceSettings, but only sends the
     * brace's id with requestCode so the view can act on it.
     */
    public final void editBraceSide() {
        Shape shape = this.selectedItem;
        FaceNode faceNode2 = shape instanceof FaceNode ? (FaceNode) shape : null;
        if (!((faceNode2 == null || !(faceNode2.getFace() instanceof TorroRixNode)) ?
                false : true)) {
            faceNode2 = null;
        }
        if (faceNode2 != null) {
            boolean isBrace = TorroRixKt.typeOf((TorroRixNode) faceNode2.getFace()) == MountType.brace;
            if (isBrace) {
                sendMessageToView(requestCode, TorroRixKt.idOf((TorroRixNode) faceNode2.getFace()));
            }
            // This runs for any TorroRixNode selection, even when no message was sent.
            navigateToView();
        }
    }
}
