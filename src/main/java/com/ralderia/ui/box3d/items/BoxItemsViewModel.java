/*
 * Backs the box items screen. startObservers binds the first preset's active box to itemsByGroup,
 * recomputing the grouped BoxItem lists through groupItems each time the box changes. Rows call
 * back into the BoxItemActions methods with their id; these either write to the first preset, push
 * the id into the page view and navigate, or send a message to the view. Edit and add share one
 * request code and differ only in whether an id or null is sent. project3DWrapper has to be set,
 * for example through ProjectWrapperBinder, before removeItem runs.
 */
package com.ralderia.ui.box3d.items;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.binding.ViewModelBinder;
import app.elvatro.section.Component;
import app.elvatro.section.Enclosure;
import app.elvatro.section.StripFlap;
import app.elvatro.section.Tag;
import app.chamber.layout.ChamberSpec;
import app.enclosure.ui.PageView;
import app.graph.types.MountType;
import app.ui.base.MainViewModel;
import app.ui.base.adapters.TitledItem;

import com.ralderia.app.R;
import com.ralderia.classes.OptionalValue;
import com.ralderia.ui.main.ProjectGraphViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BoxItemsViewModel extends ProjectGraphViewModel implements BoxItemActions {
    /**
     * The same value is exposed as addBraceTarget and through Companion.getRequestCode, so the
     * view can match messages from editItem and addItem.
     */
    private static final int requestCode = 10_000;
    public static final int addBraceTarget = requestCode;
    public static final Companion INSTANCE = new Companion(null);

    public PageView project3DWrapper;
    /**
     * Keys are group headers with a sort number, values are the rows of that group; it holds an
     * empty map until the binding delivers one.
     */
    private final MutableLiveData<Map<TitledItem, List<BoxItem>>> itemsByGroup;

    public static final class Companion {
        private Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getRequestCode() {
            return requestCode;
        }
    }

    public BoxItemsViewModel(Application app) {
        super(app);
        this.itemsByGroup = new MutableLiveData<>(MapsKt.emptyMap());
    }

    public final PageView getProject3DWrapper() {
        return project3DWrapper;
    }

    public final MutableLiveData<Map<TitledItem, List<BoxItem>>> getItemsByGroup() {
        return itemsByGroup;
    }

    @Override
    public void startObservers() {
        super.startObservers();
        // Each active box value is mapped through groupItems; if the optional's value is null,
        // groupItems returns an empty map.
        ViewModelBinder.BindingDefaults.bindT(this, getProject().getPresets().get(0)
                .getActiveBox(), itemsByGroup, new Function1<OptionalValue<ChamberSpec>,
                Map<TitledItem, ? extends List<? extends BoxItem>>>() {
            @Override
            public final Map<TitledItem, List<BoxItem>> invoke(OptionalValue<ChamberSpec> optionalValue) {
                return groupItems(optionalValue.getValue());
            }
        }, null, 8, null);
    }

    @Override
    public void mountItem(String itemId) {
        getProject().getPresets().get(0).setBoxName(itemId);
    }

    @Override
    public void unmountItem(String itemId) {
        getProject().getPresets().get(0).setActiveSide(itemId);
    }

    @Override
    public void removeItem(String itemId) {
        getProject3DWrapper().observeTitle().onNext(itemId);
        navigateToView();
    }

    @Override
    public void editItem(String itemId) {
        // A non-null id marks an edit; addItem sends the same code with null.
        sendMessageToView(requestCode, itemId);
    }

    public final void addItem() {
        sendMessageToView(requestCode, null);
    }

    /**
     * Speakers are gathered from every chamber into one list and numbered across chambers. Ports,
     * passive radiators and braces are collected per chamber and numbered from zero inside each
     * chamber. Only non-empty groups get a key, so with no spec or no chambers an empty map is
     * returned.
     */
    private final Map<TitledItem, List<BoxItem>> groupItems(ChamberSpec spec) {
        List<BoxItem> speakers = new ArrayList<>();
        List<BoxItem> ports;
        List<BoxItem> passives;
        List<BoxItem> braces;
        ChamberSpec chamberSpec = spec;
        Map groupKeys = new LinkedHashMap();
        if (chamberSpec != null) {
            // lastCh is -1 when there are no chambers, which skips the loop; otherwise the
            // while(true) visits chambers 0 through lastCh and breaks after the last one.
            int lastCh = chamberSpec.getCoverTypes().size() - 1;
            if (lastCh >= 0) {
                int i2 = 0;
                while (true) {
                    ports = new ArrayList<>();
                    passives = new ArrayList<>();
                    braces = new ArrayList<>();
                    Iterable operations = chamberSpec.getCoverTypes().get(i2).getOperations();
                    // Operations that are not Components are dropped before sorting by type.
                    List<Component> components = new ArrayList<>();
                    Iterator it = operations.iterator();
                    while (it.hasNext()) {
                        Tag tag = (Tag) it.next();
                        Component component = tag instanceof Component ? (Component) tag : null;
                        if (component != null) {
                            components.add(component);
                        }
                    }
                    Iterator it2 = components.iterator();
                    while (it2.hasNext()) {
                        Component child = (Component) it2.next();
                        // Each new BoxItem gets its list's current size as index, so the first
                        // port of a chamber is numbered 1 and the next 2.
                        switch (child.getType()) {
                            case speaker:
                                speakers.add(new BoxItem(child, speakers.size(), this));
                                break;
                            case isobaricBox: {
                                // An isobaric box is listed through the speaker it holds.
                                Enclosure isobaric = child instanceof Enclosure ? (Enclosure) child : null;
                                StripFlap inner = isobaric == null ? null : isobaric.getSpeaker();
                                // If the child is not an Enclosure or holds no speaker, nothing is
                                // added and the speaker numbering does not advance.
                                if (inner != null) {
                                    speakers.add(new BoxItem(inner, speakers.size(), this));
                                }
                                break;
                            }
                            case port:
                                ports.add(new BoxItem(child, ports.size(), this));
                                break;
                            case passiveRadiator:
                                passives.add(new BoxItem(child, passives.size(), this));
                                break;
                            case brace:
                                braces.add(new BoxItem(child, braces.size(), this));
                                break;
                            // Other mount types, including portBetween, get no row here.
                            default:
                                break;
                        }
                    }
                    // Group order: chamber index first, then the mount type's code.
                    if (!ports.isEmpty()) {
                        // Example: the second chamber (i2 = 1) with ports gets the title for
                        // chamber 2 and sort number 1000 plus the port code.
                        int faceCh = i2 + 1;

                        TitledItem key = new TitledItem(getStringFormatted(
                                R.string.box_items_ports_ch, faceCh),
                                i2 * 1000 + MountType.port.get().intValue());
                        groupKeys.put(key, ports);
                    }
                    if (!passives.isEmpty()) {
                        int faceCh2 = i2 + 1;

                        TitledItem key2 = new TitledItem(getStringFormatted(
                                R.string.box_items_passives_ch, faceCh2),
                                i2 * 1000 + MountType.passiveRadiator.get().intValue());
                        groupKeys.put(key2, passives);
                    }
                    if (!braces.isEmpty()) {
                        int faceCh3 = i2 + 1;

                        TitledItem key3 = new TitledItem(getStringFormatted(
                                R.string.box_items_braces_ch, faceCh3),
                                i2 * 1000 + MountType.brace.get().intValue());
                        groupKeys.put(key3, braces);
                    }
                    if (i2 == lastCh) {
                        break;
                    }
                    i2++;
                }
            }
        }
        // Speakers are put in last, so in the map's insertion order they follow all chamber
        // groups, but their header carries sort number 0.
        if (!speakers.isEmpty()) {
            groupKeys.put(new TitledItem(getString(R.string.box_items_speakers), 0), speakers);
        }
        return groupKeys;
    }
}
