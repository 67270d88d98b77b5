/*
 * Inclusive index range from start to end in a sorted projection list. Callers copy every index
 * from start through end, so a run [3,4] covers two points.
 */
package app.track.curve.projection;

final class ProjectionSegment {
    private final int start;
    private final int end;

    public ProjectionSegment(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProjectionSegment)) {
            return false;
        } else {
            ProjectionSegment other = (ProjectionSegment) o;
            if (this.start != other.start) {
                return false;
            } else {
                return this.end == other.end;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes both bounds so that equal segments hash alike; different ranges may still collide,
        // as [0,31] and [1,0] do.
        return this.start * 31 + this.end;
    }

    @Override
    public String toString() {
        return "ProjectionsSegment(start=" + this.start + ", end=" + this.end + ')';
    }
}
