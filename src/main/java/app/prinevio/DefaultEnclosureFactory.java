/*
 * Maps an enclosure type and chamber layout to a model. subType is read only for BP4 and BP6, and
 * any combination without a case returns null.
 */
package app.prinevio;

import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureType;

public final class DefaultEnclosureFactory implements EnclosureFactory {
    @Override
    public EnclosureModel createBox(EnclosureType type, ChamberLayout subType, int count) {
        // A null type, or a null subType for BP4 and BP6, throws NullPointerException from the
        // switch instead of reaching a null return.
        switch (type) {
            case closed:
                return new ClosedBoxModel(count);
            case vented:
                return new VentedBoxModel(count);
            case passive:
                return new MountLayout(count);
            case BP4:
                switch (subType) {
                    case none:
                        return new BP4Model();
                    case threeChambersLFIn:
                    case threeChambersLFOut:
                        // Both three-chamber layouts share one model class; the flag is true only
                        // for threeChambersLFIn.
                        return new BP4ThreeChamberModel(subType == ChamberLayout.threeChambersLFIn);
                    default:
                        return null;
                }
            case BP6:
                switch (subType) {
                    case none:
                        return new BP6Model();
                    case threeChambersLFIn:
                    case threeChambersLFOut:
                        return new BP6ThreeChamberModel(subType == ChamberLayout.threeChambersLFIn);
                    default:
                        return null;
                }
            default:
                return null;
        }
    }
}
