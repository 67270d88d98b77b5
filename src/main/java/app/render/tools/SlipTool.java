/*
 * Moves one shape across its owning face by snapping a dropped pointer position to nearby lines or
 * to a grid. The constructor builds the snap lines from the face offset origin and from the other
 * edge shapes on the canvas. It then turns off the camera, hides the shape and attaches a
 * ShapeOverlay handle that stands in for it. onRelease projects the pointer hit onto the face,
 * snaps it, moves the handle and stores the result in lastPoint. onDrag writes lastPoint into the
 * first project through placeBox, and finalize reverses the texturing, handle and visibility
 * changes.
 */
package app.render.tools;

import app.elvatro.section.Bounded;
import app.elvatro.section.Boxed;
import app.elvatro.section.Measured;
import app.enclosure.ui.ProjectData;
import app.geometry.Intersect;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.graph.types.Plane;
import app.measure.UnitScales;
import app.scene.panel.BaseShape;
import app.scene.panel.FaceNode;
import app.scene.panel.FixedShape;
import app.scene.panel.Shape;
import app.scene.panel.ShapeOverlay;
import com.ralderia.classes.util.ValueExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SlipTool extends EditorTool {

	private final BaseShape shape;
	private final ShapeOverlay handle;
	/**
	 * Snap candidates, filled once in the constructor; each onRelease call filters them again by
	 * the view's snap settings.
	 */
	private List<SlipLine> slipLines;
	/**
	 * Last snapped handle position; onDrag commits this value, not the raw pointer position.
	 */
	private Vector2D lastPoint;
	/**
	 * originX and originY come from the owner's offset point for this shape's count, or 0,0
	 * without one; zoom is the grid step, where 0.0 disables grid rounding.
	 */
	private final double originY, originX, zoom;
	private final Map<Integer, Double> gridScale;

	// ---------- ctor ----------

	public SlipTool(Editor ec, BaseShape s) {
		shape = s;
		slipLines = new ArrayList<>();
		gridScale = ValueExtKt.requireValue(ec.getDocument().getProjects().get(0).getBoxCounts());
		lastPoint = new Vector2D(0.0, 0.0);
		// Grid step lookup by unit and then grid size; a missing table or missing entry leaves
		// zoom at 0.0.
		Map<Integer, Double> scaleTable = UnitScales.getScaleTables().get(ValueExtKt.requireValue(ec.getContext().getUnit()));
		Double step;
		if (scaleTable != null && (step = scaleTable.get(ValueExtKt.requireValue(ec.getView().getGridSize()))) != null) {
			zoom = step;
		} else {
			zoom = 0.0;
		}
		handle = new ShapeOverlay(shape, ValueExtKt.requireValue(ec.getContext().getUnit()));
		// Replaces the 0,0 placeholder set above with the handle's position projected onto the XZ
		// plane.
		lastPoint = handle.getPosition2().projectTo2D(Plane.XZ);

		FaceNode owner = s.getOwner();
		Vector2D offset = owner == null ? null : owner.getOffsetPoint(s.getCount());
		if (offset != null) {
			originX = offset.getX();
			originY = offset.getY();
		} else {
			originX = 0.0;
			originY = 0.0;
		}
		ec.getScene().getCamera().setEnabled(false);
		// Origin lines are toAxes, so onRelease only ever aligns the shape's center with them,
		// never its edges.
		slipLines.add(new SlipLine(Axis.x, originX, SlipType.toAxes));
		slipLines.add(new SlipLine(Axis.y, originY, SlipType.toAxes));
		FaceNode canvas = getCanvas();
		if (canvas != null) {
			Iterable<Boxed> cuttables = canvas.getEdges();
			if (cuttables != null) {
				for (Boxed sh : cuttables) {
					// The shape being moved is skipped so it cannot snap to its own starting
					// place.
					if (!Intrinsics.areEqual(sh.getId(), shape.getUuid())) {
						Double xw = null;
						Double yw = null;
						// Measured shapes use the radius for both half-extents; Bounded ones use
						// half width and half height; any other kind adds no lines. For example, a
						// Bounded shape of width 40 with min x 100 adds x lines at 80, 100 and
						// 120.
						if (sh instanceof Measured ms) {
							xw = ms.getRadius();
							yw = ms.getRadius();
						} else if (sh instanceof Bounded bd) {
							xw = bd.getWidth() / 2.0;
							yw = bd.getHeight() / 2.0;
						}
						if (xw != null && yw != null) {
							slipLines.add(new SlipLine(Axis.x, sh.getMin().getX(), SlipType.toObjects));
							slipLines.add(new SlipLine(Axis.x, sh.getMin().getX() - xw, SlipType.toObjects));
							slipLines.add(new SlipLine(Axis.x, sh.getMin().getX() + xw, SlipType.toObjects));
							slipLines.add(new SlipLine(Axis.y, sh.getMin().getY(), SlipType.toObjects));
							slipLines.add(new SlipLine(Axis.y, sh.getMin().getY() - yw, SlipType.toObjects));
							slipLines.add(new SlipLine(Axis.y, sh.getMin().getY() + yw, SlipType.toObjects));
						}
					}
				}
			}
		}
		handle.updateGeometry(lastPoint.getX(), lastPoint.getY());
		FaceNode canvas1 = getCanvas();
		if (canvas1 != null) {
			canvas1.setTextured(true);
		}
		Shape gLayer = getCanvas();
		if (gLayer != null) {
			gLayer.addChild(handle);
		}
		// The real shape stays hidden while the handle is shown; finalize makes it visible again.
		s.setVisible(false);
	}

	// ---------- Interaction ----------

	@Override
	public void onRelease(Editor ec, InputEvent ev) {
		// Only hits on this face's texture layer count, and only the first of them is used; with
		// no such hit the release changes nothing.
		Iterable<Intersect> hits = ec.getScene().intersectScreen(ev.getPosition());
		Iterable<Intersect> hits2 = new ArrayList<>();
		for (Intersect hit : hits) {
			Shape gLayer = getLayer();
			if (Intrinsics.areEqual((gLayer == null ? null : gLayer.getUuid()), (hit.getShape() == null ? null : hit.getShape().getUuid()))) {
				((ArrayList<Intersect>)hits2).add(hit);
			}
		}
		Intersect hit = (Intersect)CollectionsKt.firstOrNull(hits2);
		if (hit != null) {
			FaceNode canvas = getCanvas();
			Vector2D dropPoint = null;
			if (canvas != null) {
				dropPoint = canvas.projectOntoPlane(hit.getPoint().projectTo2D(Plane.XZ));
			}
			// Without a canvas the drop point falls back to 0,0.
			dropPoint = dropPoint == null ? new Vector2D(0.0, 0.0) : dropPoint;
			Iterable<SlipLine> axes2 = slipLines;
			Iterable<SlipLine> axes = new ArrayList<>();
			Iterator<SlipLine> iterator = axes2.iterator();
			while (iterator.hasNext()) {
				SlipLine a = iterator.next();
				// A line is kept only when the view's snap setting for its type equals 1.
				boolean condition = ((a.getType() == SlipType.toAxes) && (ValueExtKt.requireValue(ec.getView().getSnapToAxes())).intValue() == 1) || (a.getType() == SlipType.toObjects && (ValueExtKt.requireValue(ec.getView().getSnapToObjects())).intValue() == 1);
				if (condition) {
					((ArrayList<SlipLine>)axes).add(a);
				}
			}

			// -9000.0 means no snap line was found for that axis
			double closestX = -9000.0;
			double closestY = -9000.0;
			Iterator<SlipLine> iterator1 = axes.iterator();
			while (iterator1.hasNext()) {
				SlipLine axis = iterator1.next();
				switch (axis.getAxis()) {
					case x: {
						double dx = Math.abs(dropPoint.getX() - axis.getValue());
						double dx2 = Math.abs(dropPoint.getX() - getHandle().getHalfLength() - axis.getValue());
						double dx3 = Math.abs(dropPoint.getX() + getHandle().getHalfLength() - axis.getValue());
						FaceNode owner = getShape().getOwner();
						// Tolerance is 2% of the owner position's X, e.g. 10 for X 500. The center
						// is tested first; only toObjects lines can also catch the handle's left
						// or right edge. For example, with drop x 118, halfLength 10 and a line at
						// 130: dx is 12 and dx2 is 22, both out of range, but dx3 is 2, so
						// closestX becomes 120 and the right edge sits on the line.
						if (dx < owner.getPosition().getX() * 0.02) {
							// A match replaces the current best only when it is nearer, so among
							// several lines within tolerance the closest one wins.
							if (dx < Math.abs(closestX - dropPoint.getX())) {
								closestX = axis.getValue();
							}
						} else {
							FaceNode owner1 = getShape().getOwner();
							if (dx2 < owner1.getPosition().getX() * 0.02 && axis.getType() == SlipType.toObjects) {
								if (dx2 < Math.abs(closestX - getHandle().getHalfLength() - dropPoint.getX())) {
									closestX = axis.getValue() + getHandle().getHalfLength();
								}
							} else {
								FaceNode owner2 = getShape().getOwner();
								if (dx3 < owner2.getPosition().getX() * 0.02 && axis.getType() == SlipType.toObjects) {
									if (dx3 < Math.abs(getHandle().getHalfLength() + closestX - dropPoint.getX())) {
										closestX = axis.getValue() - getHandle().getHalfLength();
									}
								}
							}
						}
						break;
					}
					case y: {
						// Same three tests as the x case, using halfWidth and the owner position's
						// Z.
						double dy = Math.abs(dropPoint.getY() - axis.getValue());
						double dy2 = Math.abs(dropPoint.getY() - getHandle().getHalfWidth() - axis.getValue());
						double dy3 = Math.abs(dropPoint.getY() + getHandle().getHalfWidth() - axis.getValue());
						FaceNode owner = getShape().getOwner();
						if (dy < owner.getPosition().getZ() * 0.02) {
							if (dy < Math.abs(closestY - dropPoint.getY())) {
								closestY = axis.getValue();
							}
						} else {
							FaceNode owner1 = getShape().getOwner();
							if (dy2 < owner1.getPosition().getZ() * 0.02 && axis.getType() == SlipType.toObjects) {
								if (dy2 < Math.abs(closestY - getHandle().getHalfWidth() - dropPoint.getY())) {
									closestY = axis.getValue() + getHandle().getHalfWidth();
								}
							} else {
								FaceNode owner2 = getShape().getOwner();
								if (dy3 < owner2.getPosition().getZ() * 0.02 && axis.getType() == SlipType.toObjects) {
									if (dy3 < Math.abs(getHandle().getHalfWidth() + closestY - dropPoint.getY())) {
										closestY = axis.getValue() - getHandle().getHalfWidth();
									}
								}
							}
						}
						break;
					}
				}
			}
			if (closestX != -9000.0) {
				dropPoint.setX(closestX);
			} else if (zoom != 0.0) {
				double d4 = dropPoint.getX() - originX;
				dropPoint.setX(ToleranceKt.sign(d4) * Math.floor(Math.abs(d4) / zoom) * zoom + originX);
			}
			if (closestY != -9000.0) {
				dropPoint.setY(closestY);
			} else if (zoom != 0.0) {
				double d5 = dropPoint.getY() - originY;
				dropPoint.setY(ToleranceKt.sign(d5) * Math.floor(Math.abs(d5) / zoom) * zoom + originY);
			}
			Vector2D placed = null;
			// Circles pass the handle's full width as the size; rect and unk pass full length and
			// width. The canvas returns the point to use, and a null result leaves both the handle
			// and lastPoint unchanged.
			switch (handle.getShapeKind()) {
				case circle:
					FaceNode canvas1 = getCanvas();
					if (canvas1 != null) {
						placed = canvas1.offsetVertex(shape.getCount(), dropPoint, handle.getHalfWidth() * 2.0);
					}
					break;
				case rect:
					FaceNode canvas2 = getCanvas();
					if (canvas2 != null) {
						placed = canvas2.offsetRectVertex(shape.getCount(), dropPoint, handle.getHalfLength() * 2.0, handle.getHalfWidth() * 2.0);
					}
					break;
				case unk:
					FaceNode canvas3 = getCanvas();
					if (canvas3 != null) {
						placed = canvas3.offsetRectVertex(shape.getCount(), dropPoint, handle.getHalfLength() * 2.0, handle.getHalfWidth() * 2.0);
					}
					break;
			}
			if (placed != null) {
				handle.updateGeometry(placed.getX(), placed.getY());
				lastPoint = placed;
			}
		}
	}

	@Override
	public void onDrag(Editor ec, InputEvent ev) {
		// Commits lastPoint through the canvas's reflectVertex. placeBox runs only when both that
		// point and the face id exist, while the editor refreshes in every case.
		ProjectData doc = ec.getDocument().getProjects().get(0);
		FaceNode canvas1 = getCanvas();
		Vector2D pos = canvas1 == null ? null: canvas1.reflectVertex(shape.getCount(), lastPoint);
		FaceNode canvas = getCanvas();
		Integer plane = canvas == null ? null : canvas.getFaceId();
		if (pos != null && plane != null) {
			doc.placeBox(shape.getModel().getId(), plane, pos.getX(), pos.getY());
		}
		ec.refresh();
	}

	@Override
	public void finalize() {
		// Undoes the constructor's texturing, handle attachment and hiding of the shape before the
		// base cleanup runs.
		FaceNode cv = getCanvas();
		if (cv != null) {
			cv.setTextured(false);
		}
		Shape lay = getCanvas();
		if (lay != null) {
			lay.removeChild(handle);
		}
		shape.setVisible(true);
		super.finalize();
	}

	public final ShapeOverlay getHandle() {
		return handle;
	}

	public final BaseShape getShape() {
		return shape;
	}

	/**
	 * The owner is read fresh on each call and may be null, so every caller checks it.
	 */
	public final FaceNode getCanvas() {
		return shape.getOwner();
	}

	/**
	 * Layer used to filter hits in onRelease; null when the shape has no owner.
	 */
	public final FixedShape getLayer() {
		FaceNode owner = shape.getOwner();
		return owner == null ? null : owner.getTexture2();
	}
}
