package app.geometry;

/**
 * Mutable 2D point or vector, written from its callers: the graph curves (x is the position on the
 * frequency axis, y the value) and the brace positions on a panel.
 */
public final class Vector2D {

    private double x;

    private double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }
}
