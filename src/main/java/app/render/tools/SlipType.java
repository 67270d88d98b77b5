/*
 * Origins a snap line can come from: the origin axes or other objects.
 */
package app.render.tools;

enum SlipType { toAxes, toObjects }
