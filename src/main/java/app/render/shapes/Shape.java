/*
 * Base for generated meshes; it hands points, faces, a map of 2D point lists per integer key, and
 * a color straight to SolidModel.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector2D;
import app.geometry.Vector3D;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Generic shape drawn in 3D
 */
public class Shape extends SolidModel {
	public Shape(List<Vector3D> points, List<Face> faces, Map<Integer, ? extends List<List<Vector2D>>> highlights, Color color) {
		super((List)points, (List)faces, (Map)highlights, (Color)color);
	}

	public Shape(final List points, final List faces, final Map pixels, final Color color, final int dis, final DefaultConstructorMarker marker) {
		// Kotlin default constructor: mask bits 1, 2, 4 and 8 replace points, faces, pixels and
		// color with null.
		super((dis & 1) != 0 ? null : points, (dis & 2) != 0 ? null : faces, (dis & 4) != 0 ? null : pixels, (dis & 8) != 0 ? null : color);
	}
}
