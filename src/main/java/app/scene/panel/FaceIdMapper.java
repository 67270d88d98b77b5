/*
 * Maps a FaceNode to its face id; CabinetModel passes the single instance to associateBy to build
 * its face-id index.
 */
package app.scene.panel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FaceIdMapper extends Lambda<Integer> implements Function1<FaceNode, Integer> {
    public static final FaceIdMapper INSTANCE = new FaceIdMapper();

    FaceIdMapper() {
        super(1);
    }

    @Override
    public final Integer invoke(FaceNode it) {
        return it.getFaceId();
    }
}
