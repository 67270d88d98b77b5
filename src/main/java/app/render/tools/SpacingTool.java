/*
 * Spreads all measured mounts on one face evenly along one axis, in a single pass inside the
 * constructor. It adds up the space the mounts take, subtracts that from the face extent along the
 * chosen axis, and splits the rest into equal gaps before, between and after them. Each mount is
 * placed at the centre of its slot and centred on the other axis. Nothing is placed when the face
 * has no measured mounts or when they do not fit.
 */
package app.render.tools;

import app.elvatro.section.Boxed;
import app.elvatro.section.Measured;
import app.enclosure.ui.ProjectData;
import app.geometry.Vector2D;
import app.graph.types.Plane;
import app.scene.panel.FaceNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/**
 * Interactively spaces selected mounts
 */
public final class SpacingTool extends EditorTool {
	public SpacingTool(final Editor editor, final FaceNode side, final boolean horizontal) {
		super();
		final Iterable edges = side.getEdges();
		final ArrayList measuredEdges = new ArrayList();

		for (final Object element : edges) {
			final Boxed edge = (Boxed)element;
			final Object value = edge instanceof Measured ? edge : null;
			if ((Measured)value != null) {
				measuredEdges.add(value);
			}
		}

		final List mounts = (List)measuredEdges;
		if (mounts.isEmpty()) {
			return;
		}

		final Iterator sizeIterator = mounts.iterator();
		double size = 0.0;
		while (sizeIterator.hasNext()) {
			// Each mount takes twice its getDiameter value along the axis.
			final double element = ((Measured)sizeIterator.next()).getDiameter() * 2.0;
			size += element;
		}

		// The face centroid, projected to XZ, serves as the extent.
		final Vector2D extent2D = side.getFace().getCentroid().projectTo2D(Plane.XZ);
		final ProjectData projectData = (ProjectData)editor.getDocument().getPresets().get(0);
		final double available;
		if (horizontal) {
			if (extent2D.getX() - size < 0.0) {
				return;
			}

			available = ((Vector2D)extent2D).getX() - size;
		} else {
			if (extent2D.getY() - size < 0.0) {
				return;
			}

			available = ((Vector2D)extent2D).getY() - size;
		}

		// Equal gaps before, between and after the mounts
		final double spacing = available / (mounts.size() + 1);
		final Iterator mountIterator = mounts.iterator();
		double pos2 = spacing;

		while (mountIterator.hasNext()) {
			final Measured mount = (Measured)mountIterator.next();
			// pos2 becomes the mount centre: with extent 100 and two mounts of getDiameter 10,
			// size is 40, available 60 and spacing 20, so the centres land at 30 and 70.
			pos2 += ((Measured)mount).getDiameter();
			double x;
			double y;
			if (horizontal) {
				x = pos2;
			} else {
				x = ((Vector2D)extent2D).getX() / 2.0;
			}

			if (horizontal) {
				y = ((Vector2D)extent2D).getY() / 2.0;
			} else {
				y = pos2;
			}

			// A mount whose id findBoxSide cannot resolve, or whose reflected point is null, is
			// skipped but still keeps its slot.
			final Pair data = projectData.findBoxSide(mount.getId());
			if (data != null) {
				final Vector2D placed = side.reflectVertex(((Number)data.getFirst()).intValue(), new Vector2D(x, y));
				if (placed != null) {
					projectData.placeBox(mount.getId(), side.getFaceId(), placed.getX(), placed.getY());
				}
			}

			// Steps past the rest of this mount and the next gap; for the first mount in the
			// example, pos2 goes from 30 to 60.
			pos2 += mount.getDiameter() + spacing;
		}
	}
}
