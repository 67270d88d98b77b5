/*
 * Drives placing one mount on a panel with clicks. The constructor finds the mount and its index
 * in the first preset's project data, throws MountNotFoundException when it is absent, and shows
 * the matching prompt. A click on a matching face either places the mount at the hit point or, for
 * a bent port, remembers the face and highlights its edges. A later click on a marker then sets
 * the size from that marker's index. onDeactivate and finalize both clear the edge highlight on a
 * remembered face.
 */
package app.render.tools;

import app.chamber.layout.elements.BentPort;
import app.chamber.layout.elements.HasSurfaceArea;
import app.chamber.layout.elements.HasWidth;
import app.chamber.layout.elements.SurfaceAreaUtilsKt;
import app.chamber.layout.elements.TypedElement;
import app.enclosure.ui.ProjectData;
import app.geometry.Intersect;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.Plane;
import app.scene.panel.FaceNode;
import app.scene.panel.MarkerShape;
import app.scene.panel.Shape;

import com.ralderia.app.R;
import com.ralderia.classes.util.ValueExtKt;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;

/**
 * User is placing a mount
 *
 * @param mountId       The user selected mount
 */
public final class MountTool extends EditorTool {
	/**
	 * Face chosen in the first step of a bent port; null until then, and once set, clicks on faces
	 * are no longer treated as placements.
	 */
	private FaceNode placedSide;
	private final Map<Integer, Double> mountSizes;
	/**
	 * Index from findBoxSide, used for every face lookup, type check and edge highlight.
	 */
	private final int mountIndex;
	private final TypedElement mount;

	public MountTool(final Editor editor, final String mountId) {
		super();
		this.mountSizes = ValueExtKt.requireValue(((ProjectData)editor.getDocument().getPresets().get(0)).getBoxCounts());
		// The mount id is looked up in the first preset, which is cast to ProjectData.
		final Pair<Integer, TypedElement> result = ((ProjectData)editor.getDocument().getPresets().get(0)).findBoxSide(mountId);
		if (result == null) {
			throw new MountNotFoundException();
		}

		this.mountIndex = ((Number)result.getFirst()).intValue();
		this.mount = result.getSecond();
		final Integer prompt = (Integer)MountPrompts.getPrompts().get(this.mount.getType());
		// Falls back to a generic string for types without a prompt, with cancel as the second
		// string.
		editor.showPrompt(prompt == null ? R.string.unknown : prompt.intValue(), R.string.cancel);
	}

	@Override
	public void onDeactivate(final Editor editor) {
		super.onDeactivate(editor);
		final FaceNode side = this.placedSide;
		if (side != null) {
			side.updateEdges(this.mountIndex, false);
		}
	}

	@Override
	public void onClick(final Editor editor, final InputEvent event) {
		// Only the first intersection under the pointer is used.
		final Intersect hit = CollectionsKt.firstOrNull(editor.getScene().intersectScreen(event.getPosition()));
		if (hit != null) {
			final Shape hitShape = hit.getShape();
			final FaceNode side = hitShape instanceof FaceNode ? (FaceNode) hitShape : null;
			final Integer id = side != null ? side.findFaceId(this.mountIndex) : null;
			// Requires a face that has a face id for this mount and no side chosen yet; every
			// other hit goes to the marker branch below.
			if (side != null && id != null && this.placedSide == null) {
				if (side.matchesType(this.mountIndex, this.mount.getType())) {
					final ProjectData pd = (ProjectData) editor.getDocument().getPresets().get(0);
					if (this.mount instanceof BentPort) {
						// Bent ports need an edge as second step
						this.placedSide = side;
						side.updateEdges(this.mountIndex, true);
						editor.showPrompt(R.string.box_3d_specify_edge, R.string.cancel);
					} else {
						double mountSize = 0.0;
						final TypedElement mount = this.mount;
						if (mount instanceof HasSurfaceArea) {
							// The size comes from the surface area when the mount has one, else
							// from its width, and otherwise stays 0.
							mountSize = SurfaceAreaUtilsKt.doubleSurfaceArea((HasSurfaceArea) mount);
						} else if (mount instanceof HasWidth) {
							mountSize = ((HasWidth) mount).getWidth();
						}

						final Vector3D point = hit.getPoint();
						// The hit point is dropped to the XZ plane and passed through offsetVertex
						// and then reflectVertex; if either returns null, nothing is placed.
						final Vector2D local = point.projectTo2D(Plane.XZ);
						final Vector2D offset = side.offsetVertex(this.mountIndex, local, mountSize);
						Vector2D placed = null;
						if (offset != null) {
							placed = side.reflectVertex(this.mountIndex, offset);
						}

						if (offset != null && placed != null) {
							pd.placeBox(this.mount.getId(), id, placed.getX(), placed.getY());
							editor.refresh();
						}
					}

					// Returns so that a matching type never reaches the error below.
					return;
				}

				// Reached only when the face does not accept this mount type.
				editor.showError(R.string.box_3d_cant_place);
			} else {
				final FaceNode currentSide = this.placedSide;
				Shape markerShape = hit.getShape();
				MarkerShape marker;
				if (markerShape instanceof MarkerShape) {
					marker = (MarkerShape) markerShape;
				} else {
					marker = null;
				}

				final Integer faceId;
				if (currentSide != null) {
					faceId = currentSide.findFaceId(this.mountIndex);
				} else {
					faceId = null;
				}

				// Second step: with a side already chosen, a click on a marker sets the mount's
				// size on that face from the marker's index.
				if (currentSide != null && marker != null && faceId != null) {
					((ProjectData) editor.getDocument().getPresets().get(0)).setBoxSize(this.mount.getId(), faceId, marker.getIndex());
					editor.refresh();
				}
			}
		}

	}

	@Override
	public void finalize() {
		super.finalize();
		// Same cleanup as onDeactivate.
		final FaceNode side = this.placedSide;
		if (side != null) {
			side.updateEdges(this.mountIndex, false);
		}
	}
}
