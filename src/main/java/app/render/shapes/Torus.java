/*
 * Builds a torus section as a grid of xc+1 by yc+1 vertices, where i walks the full tube circle
 * and k sweeps the ring from 0 to angleB. It then makes two triangles per grid cell, each with the
 * averaged normal of its three vertices.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Face;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.List;

public final class Torus extends Shape {
	public Torus(double outer, double inner, int xc, int yc, double angleB, Color color) {
		super(null, null, null, color);
		List<Vector3D> vertices = new ArrayList<>();
		List<Vector3D> normals = new ArrayList<>();
		List<Face> indices = new ArrayList<>();
		if (xc >= 0) {
			for (int i = 0; i <= xc; i++) {
				for (int k = 0; k <= yc; k++) {
					double angleA = ((double)k / yc) * angleB;
					double angleB2 = ((double)i / xc) * Math.PI * 2.0f;
					Vector3D vertex = new Vector3D(
						(outer + Math.cos(angleB2) * inner) * Math.cos(angleA),
						(outer + Math.cos(angleB2) * inner) * Math.sin(angleA),
						inner * Math.sin(angleB2)
					);
					vertices.add(vertex);

					// The normal points from the ring centre at this sweep angle, at distance
					// outer in the z = 0 plane, out to the vertex.
					normals.add(
						vertex.minus(new Vector3D(outer * Math.cos(angleA), outer * Math.sin(angleA), 0.0f)).normalized()
					);
				}
			}
		}

		if (1 <= xc) {
			for (int i = 1; i <= xc; i++) {
				for (int k = 1; k <= yc; k++) {
					// Row-major index: with yc = 4, i = 1 and k = 1 give index 6, index2 5, index3
					// 1 and index4 0, so the triangles are 5-0-6 and 0-1-6.
					int index = i * (yc + 1) + k;
					int index2 = index - 1;
					int index3 = (i - 1) * (yc + 1) + k;
					int index4 = index3 - 1;

					Vector3D normal1 = normals.get(index2)
							.plus(normals.get(index4))
							.plus(normals.get(index))
							.div(3.0);
					Vector3D normal2 = normals.get(index4)
							.plus(normals.get(index3))
							.plus(normals.get(index))
							.div(3.0);
					indices.add(new Face(index2, index4, index, normal1.normalized()));
					indices.add(new Face(index4, index3, index, normal2.normalized()));
				}
			}
		}

		this.setPoints(vertices);
		this.setFaces(indices);
	}
}
