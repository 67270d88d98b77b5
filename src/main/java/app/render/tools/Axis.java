/*
 * Names the two axes x and y.
 */
package app.render.tools;

enum Axis {
	x,
	y
}
