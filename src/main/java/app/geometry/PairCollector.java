/*
 * Appends both vertices of each pair it gets to out. snapshotWireframe therefore gets a flat list
 * in which every two entries form one line.
 */
package app.geometry;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PairCollector extends Lambda implements Function2 {
    final List<Vector3D> out;

    public final void collect(@NonNull Vector3D t0, @NonNull Vector3D t1) {
        out.add(t0);
        out.add(t1);
    }

    @Override
    public Object invoke(Object t0, Object t1) {
        this.collect((Vector3D) t0, (Vector3D) t1);
        return Unit.INSTANCE;
    }

    PairCollector(List<Vector3D> out) {
        super(2);
        this.out = out;
    }
}
