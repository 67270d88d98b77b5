/*
 * Presenter that keeps a list of layout elements per chamber in getRxMountsInfo and rewrites it
 * when added volumes, ports or drivers change. Each apply method runs the same steps under the
 * shared lock: read the current chambers, drop every element of its own kind, add freshly built
 * elements to the chamber each mount names, then emit the new list with onNext. Because each
 * method drops only its own kind, the three can run in any order without wiping one another's
 * elements. computeBulkheadMaterials stands apart and uses only its arguments and the tolerance
 * helpers.
 */
package app.prinevio;

import app.chamber.layout.ChamberConfigException;
import app.chamber.layout.ChamberCountsKt;
import app.chamber.layout.elements.BentPort;
import app.chamber.layout.elements.FixedVolumeElement;
import app.chamber.layout.elements.IsobaricBox;
import app.chamber.layout.elements.Port;
import app.chamber.layout.elements.RectangularPort;
import app.chamber.layout.elements.RoundPort;
import app.chamber.layout.elements.Speaker;
import app.chamber.layout.elements.TypedElement;
import app.geometry.PolylineKt;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.graph.types.ChamberLayout2;
import app.graph.types.DriveType;
import app.graph.types.DuctType;
import app.graph.types.Plane;
import app.graph.types.PortedEnclosure;
import app.graph.types.SpeakerEnclosure;
import app.model2.ProjectAddVolume;
import app.numeric.DoubleUtils;

import com.ralderia.classes.util.DisposableExtKt;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.RxExtensionsKt;
import com.ralderia.classes.util.ValueExtKt;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;

public class EnclosureLayout extends EnclosureBase {
    public EnclosureLayout(int portCount) {
        // Passes 2 as the first base argument, this constructor's portCount as the second (sides)
        // argument, and 0 for slots.
        super(2, portCount, 0);
        // combineLatest emits a list of the latest value from every source in getRxVB once each
        // has emitted at least once, and again whenever any of them changes. The binding into
        // getRxVolumes is registered with getDisposable().
        Observable volumes = Observable.combineLatest(getRxVB(), os -> ArraysKt.toList(os));
        DisposableExtKt.addTo(RxExtensionsKt.bindToSubject(volumes, getRxVolumes()), getDisposable());
    }

    @Override
    public void applyAddVolumes(List<ProjectAddVolume> mounts) {
        // The lock makes the read, the rebuild and the onNext one step, so two apply calls cannot
        // both start from the same old list and lose each other's changes.
        getLock().lock();
        try {
            // drop the previous fixed volumes from every chamber
            List<Collection<Object>> chambers = new ArrayList<>();
            // Each chamber is copied into a new list instead of being edited in place, and only
            // FixedVolumeElement entries are left out, so a repeated call replaces the earlier
            // volumes instead of piling them up.
            for (Object chamber : (Iterable<?>) ValueExtKt.getValueT(getRxMountsInfo())) {
                Collection<Object> kept = new ArrayList<>();
                for (Object element : (List<?>) chamber) {
                    if (!(element instanceof FixedVolumeElement)) {
                        kept.add(element);
                    }
                }
                chambers.add(kept);
            }
            // Entry i of the result is used below as chamber i's mutable element list.
            List installParts = ListExtKt.flattenLists((List) chambers);
            for (int i = 0; i < installParts.size(); i++) {
                for (ProjectAddVolume mount : mounts) {
                    // Each matching mount adds its own element of volume times count; for example,
                    // volume 2.5 with count 4 gives 10.0. A mount whose chamber index has no entry
                    // in the list adds nothing.
                    if (mount.getChamber() == i) {
                        ((List) installParts.get(i))
                                .add(new FixedVolumeElement(mount.getVolume() * (double) mount.getCount()));
                    }
                }
            }

            // then reemit it
            getRxMountsInfo().onNext(installParts);
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public void applyPortDims(List<PortedEnclosure> mounts, List<PortDimensions> dims) {
        getLock().lock();
        try {
            // drop the previous ports from every chamber
            List<Collection<Object>> chambers = new ArrayList<>();
            for (Object chamber : (Iterable<?>) ValueExtKt.getValueT(getRxMountsInfo())) {
                Collection<Object> kept = new ArrayList<>();
                for (Object element : (List<?>) chamber) {
                    // Only Port elements are dropped, so the volumes and drivers placed by the
                    // other apply methods stay.
                    if (!(element instanceof Port)) {
                        kept.add(element);
                    }
                }
                chambers.add(kept);
            }
            List installParts = ListExtKt.flattenLists((List) chambers);
            for (int i = 0; i < installParts.size(); i++) {
                for (PortedEnclosure mount : mounts) {
                    if (mount.getChamber() != i) {
                        continue;
                    }
                    // dims is indexed by the mount's chamber number, so it needs an entry for
                    // every chamber a mount names. A type other than rounded or rect adds nothing
                    // for that mount.
                    switch (dims.get(mount.getChamber()).getType()) {
                        // Round ports take board thickness, breadth, layers and thickness from
                        // dims but no diameter, unlike both rect cases.
                        case rounded:
                            ((List) installParts.get(i)).add(new RoundPort(
                                    mount.getId(), mount.getFaceId(), mount.getX(), mount.getY(),
                                    dims.get(mount.getChamber()).getBoardThickness(),
                                    dims.get(mount.getChamber()).getBreadth(),
                                    dims.get(mount.getChamber()).getLayers(),
                                    dims.get(mount.getChamber()).getThickness(),
                                    false, 256, null));
                            break;
                        case rect:
                            // For rect ports the mount type picks the element: fixed gives a
                            // RectangularPort at the mount's x and y, slot gives a BentPort placed
                            // by side index, and any other mount type adds nothing.
                            switch (dims.get(mount.getChamber()).getMountType()) {
                                case fixed:
                                    ((List) installParts.get(i)).add(new RectangularPort(
                                            mount.getId(), mount.getFaceId(), mount.getX(), mount.getY(),
                                            dims.get(mount.getChamber()).getBoardThickness(),
                                            dims.get(mount.getChamber()).getDiameter(),
                                            dims.get(mount.getChamber()).getBreadth(),
                                            dims.get(mount.getChamber()).getLayers(),
                                            dims.get(mount.getChamber()).getThickness(),
                                            false, false, 1536, null));
                                    break;
                                // The BentPort's first size is board thickness times diameter; for
                                // example, 1.5 and 4.0 give 6.0. The lport duct selects an L bend
                                // and every other duct selects Lab.
                                case slot:
                                    ((List) installParts.get(i)).add(new BentPort(
                                            mount.getId(), mount.getFaceId(), mount.getSideIndex(),
                                            dims.get(mount.getChamber()).getBoardThickness()
                                                    * dims.get(mount.getChamber()).getDiameter(),
                                            dims.get(mount.getChamber()).getBreadth(),
                                            dims.get(mount.getChamber()).getLayers(),
                                            dims.get(mount.getChamber()).getThickness(),
                                            dims.get(mount.getChamber()).getDuct() == DuctType.lport
                                                    ? BentPort.BendType.L
                                                    : BentPort.BendType.Lab,
                                            false, 256, null));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // then reemit it
            getRxMountsInfo().onNext(installParts);
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public void applySpeakerMounts(List<SpeakerEnclosure> mounts, BoxDimensions dims, IsobaricDimensions isobaric,
            boolean andFlip) {
        getLock().lock();
        try {
            // drop the previous drivers from every chamber
            List<Collection<Object>> chambers = new ArrayList<>();
            for (Object chamber : (Iterable<?>) ValueExtKt.getValueT(getRxMountsInfo())) {
                Collection<Object> kept = new ArrayList<>();
                for (Object element : (List<?>) chamber) {
                    TypedElement typed = element instanceof TypedElement ? (TypedElement) element : null;
                    // Elements that are not TypedElement are kept; only TypedElement entries
                    // reporting isDriver are dropped before the drivers are placed again.
                    if (!(typed != null && typed.isDriver())) {
                        kept.add(element);
                    }
                }
                chambers.add(kept);
            }
            List installParts = ListExtKt.flattenLists((List) chambers);

            // then add speakers with relative measurements.
            boolean onLeft = !andFlip;
            // Both counts come from the same current points value, read once before the loop.
            int speakerChamberCount = ChamberCountsKt.countPlusOne((List) ValueExtKt.getValueT(getRxPoints()));
            int isochamberCount = ChamberCountsKt.countOf((List) ValueExtKt.getValueT(getRxPoints()));
            for (SpeakerEnclosure driver : mounts) {
                // An isobaric driver becomes an IsobaricBox wrapping a copy of the speaker in the
                // chosen list, and with push-pull a bare copy also goes into the other list.
                // onLeft never flips in this branch, so every isobaric driver lands on the same
                // side.
                if (dims.getType() == ChamberLayout2.isobaric) {
                    // This speaker, built with 0 as its second argument, is never stored itself;
                    // only copies made with one of the chamber counts are added.
                    Speaker speaker = new Speaker(driver.getId(), 0, driver.getX(), driver.getY(),
                            dims.getBoardThickness(), dims.getDiameter(), dims.getBreadth(), false,
                            dims.getLength(), false);
                    if (onLeft) {
                        ((List) installParts.get(1)).add(new IsobaricBox(driver.getId() + "-iso", isochamberCount,
                                Speaker.copy$default(speaker, null, Integer.valueOf(isochamberCount), null, null, null,
                                        null, null, null, null, null, 1021, null),
                                isobaric.getChambers(), isobaric.getVolume(), isobaric.getDual(), false,
                                dims.getDriveType() == DriveType.pushPull, false));
                        if (dims.getDriveType() == DriveType.pushPull) {
                            ((List) installParts.get(0)).add(Speaker.copy$default(speaker, null,
                                    Integer.valueOf(speakerChamberCount), null, null, null, null, null, null, null,
                                    null, 1021, null));
                        }
                    } else {
                        ((List) installParts.get(0)).add(new IsobaricBox(driver.getId() + "-iso", speakerChamberCount,
                                Speaker.copy$default(speaker, null, Integer.valueOf(speakerChamberCount), null, null,
                                        null, null, null, null, null, null, 1021, null),
                                isobaric.getChambers(), isobaric.getVolume(), isobaric.getDual(), false,
                                dims.getDriveType() == DriveType.pushPull, false));
                        if (dims.getDriveType() == DriveType.pushPull) {
                            ((List) installParts.get(1)).add(Speaker.copy$default(speaker, null,
                                    Integer.valueOf(isochamberCount), null, null, null, null, null, null, null, null,
                                    1021, null));
                        }
                    }
                } else {
                    // A plain driver goes straight into the chosen list, built with that list's
                    // chamber count.
                    if (onLeft) {
                        ((List) installParts.get(1)).add(new Speaker(driver.getId(), isochamberCount,
                                driver.getX(), driver.getY(),
                                dims.getBoardThickness(),
                                dims.getDiameter(),
                                dims.getBreadth(),
                                false,
                                dims.getLength(),
                                false));
                    } else {
                        ((List) installParts.get(0)).add(new Speaker(driver.getId(), speakerChamberCount,
                                driver.getX(), driver.getY(),
                                dims.getBoardThickness(),
                                dims.getDiameter(),
                                dims.getBreadth(),
                                false,
                                dims.getLength(),
                                false));
                    }
                    // push-pull drivers alternate between the two sides
                    if (dims.getDriveType() == DriveType.pushPull) {
                        // Example: with andFlip false, three push-pull drivers go to lists 1, 0
                        // and 1; without push-pull, every driver stays in the starting list.
                        onLeft = !onLeft;
                    }
                }
            }

            // then reemit it
            getRxMountsInfo().onNext(installParts);
        } finally {
            getLock().unlock();
        }
    }

    @Override
    public List<Double> computeBulkheadMaterials(double bulkheadWidth, List<Vector2D> points, double overlap,
            Plane bulkHeadCutset, List<Double> bulkheadMaterials) {
        // A width within the default near-zero tolerance is rejected with
        // ImpossibleBulkheadConfiguration before any offset is worked out.
        if (DoubleUtils.isNearZero$default(bulkheadWidth, 0.0, 1, null)) {
            throw new ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossibleBulkheadConfiguration);
        }
        // offset is the limit the width must stay below: the overlap for YZ, otherwise the y (XY)
        // or x (XZ) of the points' lower bound, or 0.0 when no bound is found.
        double offset = overlap;
        switch (bulkHeadCutset) {
            case YZ:
                break;
            case XY: {
                Vector2D rBound = PolylineKt.lowerBoundOrNull$default(points, null, 1, null);
                offset = rBound == null ? 0.0 : rBound.getY();
                break;
            }
            case XZ: {
                Vector2D rBound = PolylineKt.lowerBoundOrNull$default(points, null, 1, null);
                offset = rBound == null ? 0.0 : rBound.getX();
                break;
            }
        }

        // Returns a one-element immutable list holding the width when it is above epsilon and
        // below offset, otherwise 0.0. Example: offset 0.5 keeps width 0.3 but turns 0.6 into 0.0,
        // and offset 0.0 turns any positive width into 0.0.
        return Collections.singletonList(
                !(bulkheadWidth <= ToleranceKt.getEpsilon()) && !(bulkheadWidth >= offset)
                        ? Double.valueOf(bulkheadWidth)
                        : Double.valueOf(0.0));
    }
}
