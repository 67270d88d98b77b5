package app.core.design.model.layout.boxface;

/**
 * One edge of a face that a port flange can bend over: its index on the face and the angle
 * between the face and its neighbour across it.
 */
public final class Edge {
    private final int index;
    private final double angle;

    public Edge(int index, double angle) {
        this.index = index;
        this.angle = angle;
    }

    public int getIndex() {
        return index;
    }

    public double getAngle() {
        return angle;
    }
}
