package app.geometry;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BoundBoxKt {
    /** The box around all the given boxes; over none it is the empty box. */
    public static final BoundBox union(List<BoundBox> boxes) {
        Intrinsics.checkNotNullParameter(boxes, "<this>");
        BoundBox result = new BoundBox(Vector3D.getMaxValue(), Vector3D.getMinValue());
        for (BoundBox box : boxes) {
            result = result.union(box);
        }
        return result;
    }
}
