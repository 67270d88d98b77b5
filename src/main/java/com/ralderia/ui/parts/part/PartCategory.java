/*
 * Categories of part content that the part screen can show or hide.
 */
package com.ralderia.ui.parts.part;

public enum PartCategory {
    measures, lengths, angles, bounds, hull, points, cutOuts, hems, bulkheads, objects
}
