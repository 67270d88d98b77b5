/*
 * Contract for building an enclosure model from type, chamber layout and count.
 */
package app.prinevio;

import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureType;

public interface EnclosureFactory {
    EnclosureModel createBox(EnclosureType type, ChamberLayout subType, int count);
}
