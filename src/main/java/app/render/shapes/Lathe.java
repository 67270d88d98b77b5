/*
 * Builds a section of a sphere of radius r as a grid of h+1 rows by w+1 columns of vertices, then
 * splits each grid cell into two triangles whose normals average their vertex normals. Rows sweep
 * the polar angle from angleB1 by angleB2, and columns sweep the azimuth from angleA1 by angleA2.
 * For w = 2 and h = 1 there are 6 vertices, numbered row by row.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

/**
 * Rotational shape drawn in 3D
 */
public final class Lathe extends Shape {
	public Lathe(double r, int w, int h, double angleA1, double angleA2, double angleB1, double angleB2, Color color) {
		super(null, null, null, color);
		// End polar angle, used to tell whether the last row reaches the pole at pi.
		double angleB2b = angleB1 + angleB2;
		List<List<Integer>> verticesAB = new ArrayList<>();
		List<Face> indicesAB = new ArrayList<>();
		List<Vector3D> vertices = new ArrayList<>();
		List<Vector3D> normals = new ArrayList<>();
		int k = 0;
		double a, b;
		if (h >= 0) {
			for (int i = 0; i <= h; i++) {
				List<Integer> index0J = new ArrayList<>();
				a = angleB1 + (i / (double)h) * angleB2;
				for (int z = 0; z <= w; z++) {
					b = angleA1 + (((double)z) / w) * angleA2;
					Vector3D vertex = new Vector3D(
						-(r * Math.cos(b) * Math.sin(a)),
						r * Math.cos(a),
						r * Math.sin(b) * Math.sin(a)
					);
					vertices.add(vertex);
					// A point on a sphere centred at the origin has its own direction as normal.
					normals.add(vertex.normalized());
					index0J.add(k++);
				}
				verticesAB.add(index0J);
			}
		}

		if (h > 0) {
			for (int j = 0; j < h; j++) {
				for (int z = 0; z < w; z++) {
					// index and index2 are neighbours in row j; index4 and index3 lie below them
					// in row j+1.
					int index = verticesAB.get(j).get(z + 1);
					int index2 = verticesAB.get(j).get(z);
					int index3 = verticesAB.get(j + 1).get(z);
					int index4 = verticesAB.get(j + 1).get(z + 1);

					// Skip degenerate triangles at the poles
					if (j != 0 || angleB1 > 0.0D) {
						// Row 0 collapses to a single point when angleB1 is not above 0, since
						// sin(0) is 0, so only then is its upper triangle dropped.
						Vector3D normal = normals.get(index)
								.plus(normals.get(index2))
								.plus(normals.get(index4))
								.div(3.0D);
						indicesAB.add(new Face(index, index2, index4, normal.normalized()));
					}

					// The lower triangle is dropped in the last row only when the end angle
					// reaches pi, where that row collapses too.
					if (j != h - 1 || angleB2b < 3.141592653589793D) {
						Vector3D normal2 = normals.get(index2)
								.plus(normals.get(index3))
								.plus(normals.get(index4))
								.div(3.0);
						indicesAB.add(new Face(index2, index3, index4, normal2.normalized()));
					}
				}
			}
		}

		this.setPoints(vertices);
		this.setFaces(indicesAB);
	}
}
