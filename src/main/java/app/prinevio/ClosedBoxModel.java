/*
 * Base mount layout built from the port count, with both remaining arguments zero.
 */
package app.prinevio;

public final class ClosedBoxModel extends BaseMountLayout {
    public ClosedBoxModel(int portCount) {
        super(portCount, 0, 0);
    }
}
