/*
 * Shape kinds; the constants are lowercase, so valueOf needs lowercase names.
 */
package com.ralderia.classes.util;

public enum Shape
{
    underline,
    ellipse,
    rect
}
