/*
 * Lays out a three-chamber enclosure whose two outer chambers share one side value and whose
 * middle chamber takes the other; the mirrored flag swaps which side is which. Each apply method
 * runs under the shared lock. It reads the current per-chamber element lists from mountsInfo,
 * drops the kind of element it owns and rebuilds those from its arguments, then publishes the
 * whole set with onNext, so a repeated call replaces its earlier output. Chamber volumes are
 * derived reactively in init, and computeBulkheadMaterials turns a bulkhead depth into a split and
 * a remaining width.
 */
package app.prinevio

import app.geometry.Vector2D
import app.chamber.geometry.defaultEpsilon
import app.chamber.geometry.lastPointOrNull
import app.chamber.layout.ChamberConfigException
import app.chamber.layout.countOf
import app.chamber.layout.countPlusOne
import app.chamber.layout.elements.BentPort
import app.chamber.layout.elements.FixedVolumeElement
import app.chamber.layout.elements.IsobaricBox
import app.chamber.layout.elements.Port
import app.chamber.layout.elements.RectangularPort
import app.chamber.layout.elements.RoundPort
import app.chamber.layout.elements.Speaker
import app.chamber.layout.elements.TypedElement
import app.model2.ProjectAddVolume
import app.graph.types.ChamberLayout2
import app.graph.types.DriveType
import app.graph.types.DuctType
import app.graph.types.EdgeShape
import app.graph.types.MountType2
import app.graph.types.Plane
import app.graph.types.PortedEnclosure
import app.graph.types.SpeakerEnclosure
import app.numeric.isNearZero
import com.ralderia.classes.util.bindToSubject
import com.ralderia.classes.util.evaluate
import com.ralderia.classes.util.flattenLists
import com.ralderia.classes.util.requireValue
import io.reactivex.rxjava3.core.Observable
import kotlin.concurrent.withLock

/**
 * Passes 3 as the first base-class argument, and every per-chamber index used below (sideOrder,
 * the volume triple, leftIndex and rightIndex) stays within 0..2.
 */
open class BulkheadMountLayout(
    private val mirrored: Boolean,
    count: Int
) : EnclosureBase(3, count, 0) {
    /**
     * Maps a chamber index to a side number (0 or 1). Mirrored gives chambers 0 and 2 side 0 and
     * chamber 1 side 1; otherwise the two outer chambers get side 1.
     */
    private val sideOrder = if (mirrored) { listOf(0, 1, 0) } else { listOf(1,0,1) }

    init {
        // Recombines every time any doubleList source emits. The latest values are turned into a
        // three-entry volume list and bound to volumes for as long as disposable lives.
        bindToSubject(Observable.combineLatest(doubleList) {
            buildVolumeTriple(this, it)
        }, volumes).evaluate(disposable)
    }

    /**
     * Gives chamber i the value vout[sideOrder[i]]. For example, mirrored with vout = [2.0, 5.0]
     * yields [2.0, 5.0, 2.0], and non-mirrored yields [5.0, 2.0, 5.0]. An entry that is not a
     * Double fails the cast.
     */
    private fun buildVolumeTriple(t: BulkheadMountLayout, vout: Array<Any?>): List<Double> {
        return if(t.isMirrored()) {
            listOf(
                vout[0] as Double,
                vout[1] as Double,
                vout[0] as Double
            )
        } else {
            listOf(
                vout[1] as Double,
                vout[0] as Double,
                vout[1] as Double
            )
        }
    }

    fun isMirrored(): Boolean = this.mirrored

    override fun applyAddVolumes(mounts: List<ProjectAddVolume>) {
        lock.withLock {
            // Removing the existing FixedVolumeElements first keeps repeated calls from stacking
            // volumes. Elements of other kinds are kept.
            val mountsInfo = mountsInfo.requireValue().map {
                it.filter { v -> v !is FixedVolumeElement }
            }.flattenLists()
            // av.chamber is matched against the side value, not the chamber index, so one added
            // volume can land in both outer chambers. For example, mirrored with av.chamber = 0,
            // volume 1.5 and count 2 gives chambers 0 and 2 a FixedVolumeElement(3.0) each.
            mountsInfo.indices.forEach { index ->
                mounts.forEach { av ->
                    if (av.chamber == sideOrder[index]) {
                        mountsInfo[index].add(FixedVolumeElement(av.volume * av.count))
                    }
                }
            }
            this.mountsInfo.onNext(mountsInfo)
        }
    }

    override fun applyPortDims(mounts: List<PortedEnclosure>, dims: List<PortDimensions>) {
        lock.withLock {
            // Clears all earlier ports so that only the ones built from the current arguments
            // remain.
            val mountsInfo = mountsInfo.requireValue().map {
                it.filter { v -> v !is Port }
            }.flattenLists()
            mountsInfo.indices.forEach { index ->
                // Find the corresponding port in the enclosure description
                mounts.forEach { bhp ->
                    if (bhp.chamber == index) {
                        // The port is placed by the enclosure's chamber index, but its dimensions
                        // are looked up by that chamber's side. dims therefore needs entries for
                        // sides 0 and 1, and an enclosure whose chamber is outside 0..2 is never
                        // placed.
                        val dim = dims[sideOrder[bhp.chamber]]
                        // Only a rounded edge, or a rect edge of type fixed or slot, produces a
                        // port. Any other combination adds nothing for that enclosure.
                        when (dim.type) {
                            EdgeShape.rounded -> {
                                mountsInfo[index].add(
                                    RoundPort(
                                        bhp.id,
                                        bhp.faceId,
                                        bhp.x, bhp.y, dim.width, dim.length,
                                        dim.outside, dim.matWidth
                                    )
                                )
                            }
                            EdgeShape.rect -> {
                                when(dim.rectType) {
                                    MountType2.fixed -> {
                                        mountsInfo[index].add(
                                            RectangularPort(
                                                bhp.id,
                                                bhp.faceId,
                                                bhp.x, bhp.y, dim.width, dim.height, dim.length,
                                                dim.outside, dim.matWidth
                                            )
                                        )
                                    }
                                    MountType2.slot -> {
                                        // A slot becomes a bent port that is given only its
                                        // cross-section area (width times height). Its bend is L
                                        // for lport and Lab for every other subtype.
                                        mountsInfo[index].add(
                                            BentPort(bhp.id,
                                                bhp.faceId,
                                                bhp.sideIndex,
                                                 dim.width * dim.height,
                                                dim.length,
                                                dim.outside,
                                                dim.matWidth,
                                                if (dim.subType == DuctType.lport)
                                                    BentPort.BendType.L else BentPort.BendType.Lab
                                            )
                                        )
                                    }
                                    else -> { }
                                }
                            }
                            else -> { }
                        }
                    }
                }
            }
            this.mountsInfo.onNext(mountsInfo)
        }
    }

    override fun applySpeakerMounts(
        mounts: List<SpeakerEnclosure>,
        dims: BoxDimensions,
        isobaric: IsobaricDimensions,
        groupMates: Boolean
    ) {
        lock.withLock {
            // Removes speakers and boxes while keeping non-typed elements and all other typed
            // elements, such as ports and fixed volumes.
            val elements = mountsInfo.requireValue().map {
                it.filter { f -> f !is TypedElement || !f.isSpeakerOrBox() }
            }.flattenLists()
            val bulkHeadHigh = (shapesObservable.requireValue()).countPlusOne()
            val bulkHeadLow = shapesObservable.requireValue().countOf()
            // The two chambers for each speaker alternate with index parity, and one of them is
            // always the middle chamber 1. Mirrored: even gives left 0 and right 1 (high, low);
            // odd gives left 2 and right 1 (low, high). Non-mirrored: even gives left 1 and right
            // 0 (low, high); odd gives left 1 and right 2 (high, low).
            mounts.indices.forEach { index ->
                val leftSide = sideOrder[index%2]
                // index % 2 + 1 is at most 2, so it stays inside the three-entry sideOrder.
                val rightSide = sideOrder[index%2+1]
                val leftIndex: Int
                val rightIndex: Int
                val leftMetal: Int
                val rightMetal: Int
                if (leftSide < rightSide) {
                    leftIndex = if (mirrored) {
                        0
                    } else {
                        1
                    }
                    rightIndex = if (mirrored) {
                        1
                    } else {
                        2
                    }
                    leftMetal = bulkHeadHigh
                    rightMetal = bulkHeadLow
                } else {
                    leftIndex = if (mirrored) {
                        2
                    } else {
                        1
                    }
                    rightIndex = if (mirrored) {
                        1
                    } else {
                        0
                    }
                    leftMetal = bulkHeadLow
                    rightMetal = bulkHeadHigh
                }
                val sp = mounts[index]
                // In isobaric layouts the speaker is wrapped in an IsobaricBox. Its chamber
                // argument of 0 is only a placeholder, because every use goes through copy with a
                // real chamber value.
                if(dims.chamberLayout == ChamberLayout2.isobaric) {
                    val speaker = Speaker(
                        sp.id,
                        0, // this will get overwritten in the copy call
                        sp.x, sp.y, dims.frameWidth,
                        dims.frameHeight,
                        dims.magnetDepth,
                        false,
                        dims.airVolume,
                        false
                    )
                    // Push-pull is the only drive type that adds a second bare speaker on the
                    // opposite chamber. The same flag is also passed into the box.
                    val mount = if(dims.driveType == DriveType.pushPull) {
                        true
                    } else {
                        false
                    }
                    // The box and the speaker inside it share one chamber value: leftMetal when
                    // groupMates is set, rightMetal otherwise.
                    val isoBox = IsobaricBox(
                        "${sp.id}-iso",
                        if(groupMates) { leftMetal } else { rightMetal},
                        speaker.copy(chamber = if(groupMates) { leftMetal } else { rightMetal}),
                        isobaric.depth,
                        isobaric.margins,
                        isobaric.matWidth,
                        false,
                        mount,
                        false
                    )
                    // With groupMates the box goes to the left chamber and any push-pull partner
                    // to the right one; without it the sides swap.
                    if(groupMates) {
                        elements[leftIndex].add(isoBox)
                        if(mount) {
                            elements[rightIndex].add(
                                speaker.copy(
                                    chamber = rightMetal
                                )
                            )
                        }
                    } else {
                        elements[rightIndex].add(isoBox)
                        if(mount) {
                            elements[leftIndex].add(
                                speaker.copy(
                                    chamber = leftMetal
                                )
                            )
                        }
                    }
                } else {
                    // Outside isobaric layouts there is one speaker, with its chamber value
                    // matching its side. groupMates picks the right chamber here, the opposite of
                    // where the isobaric branch places its box.
                    if (groupMates) {
                        elements[rightIndex].add(
                            Speaker(
                                sp.id,
                                rightMetal,
                                sp.x,
                                sp.y,
                                dims.frameWidth,
                                dims.frameHeight,
                                dims.magnetDepth,
                                false,
                                dims.airVolume,
                                false
                            )
                        )
                    } else {
                        elements[leftIndex].add(
                            Speaker(
                                sp.id,
                                leftMetal,
                                sp.x,
                                sp.y,
                                dims.frameWidth,
                                dims.frameHeight,
                                dims.magnetDepth,
                                false,
                                dims.airVolume,
                                false
                            )
                        )
                    }
                }
            }
            mountsInfo.onNext(elements)
        }
    }

    override fun computeBulkheadMaterials(
        bulkHeadDepth: Double,
        points: List<Vector2D>,
        maxWidth: Double,
        bulkHeadCutset: Plane,
        bulkheadMaterials: List<Double>
    ): List<Double> {
        // A depth near zero counts as a configuration error instead of returning an empty split.
        if (bulkHeadDepth.isNearZero()) {
            throw ChamberConfigException(ChamberConfigException.ConfigErrorType.ImpossibleBulkheadConfiguration)
        } else {
            var useWidth: Double = maxWidth
            // XZ and XY take the available width from the last point's x or y. An empty point list
            // gives 0.0, which makes any positive depth fall into the zero result. YZ keeps
            // maxWidth.
            when(bulkHeadCutset) {
                Plane.XZ -> {
                    useWidth = points.lastPointOrNull()?.x ?: 0.0
                }
                Plane.XY -> {
                    useWidth = points.lastPointOrNull()?.y ?: 0.0
                }
                Plane.YZ -> { }
            }
            // If we round down to zero or up to the max, give no mats
            return if(bulkHeadDepth <= defaultEpsilon || bulkHeadDepth >= useWidth) {
                // A depth at or below defaultEpsilon, or one reaching the usable width, yields
                // [0.0, 0.0]. Otherwise the result is [depth, width minus depth minus
                // bulkheadMaterials[1]]. For example, depth 10, width 40 and bulkheadMaterials[1]
                // = 1.5 give [10.0, 28.5], and bulkheadMaterials must then hold at least two
                // entries.
                listOf(0.0, 0.0)
            } else {
                // Return list of split and other side width using the supplied distrib
                listOf(bulkHeadDepth, useWidth - bulkHeadDepth - bulkheadMaterials[1])
            }
        }
    }
}

/** The speaker moved to another chamber face, as the layouts above copy it. */
private fun Speaker.copy(chamber: Int): Speaker =
    copyWith(null, chamber, null, null, null, null, null, null, null, null)
