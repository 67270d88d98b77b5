/*
 * Holds a text label with its size and color as a model with no geometry, plus a rough box sized
 * from the character count.
 */
package app.render.shapes;

import app.geometry.Color;
import app.geometry.Vector2D;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextShape extends SolidModel {
	private final String text;
	private final double size;
	private final Vector2D bounds2;

	public TextShape(String text, double size, Color color) {
		super(null, null, null, color);
		this.text = text;
		this.size = size;
		// Width is characters times size and height is size, so "abc" at 17 gives 51 by 17.
		this.bounds2 = new Vector2D((double)text.length() * size, size);
	}

	public TextShape(String text, double size, Color color, int dis, DefaultConstructorMarker dis2) {
		// Kotlin default constructor: bit 2 picks size 17 and bit 4 picks black.
		this(text, (dis & 2) != 0 ? 17.0 : size, (dis & 4) != 0 ? Color.presets.getBlack() : color);
	}

	public double getSize() {
		return this.size;
	}

	public String getText() {
		return this.text;
	}

	public Vector2D getBounds2() {
		return this.bounds2;
	}
}
