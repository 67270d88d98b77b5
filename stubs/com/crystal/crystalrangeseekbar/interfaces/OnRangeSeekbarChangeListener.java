// Stand-in for the range slider library com.crystal:crystalrangeseekbar (not served by any registry
// here): only the members the app calls, written from its callers.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
