package app.render;

/**
 * Byte stride of one text vertex: 8 floats * 4 bytes = 32. Buffer sizing and attribute offsets
 * depend on it.
 */
public final class TextVertexLayout {
    // 3 floats for position, 3 floats for normal, 2 floats for UV
    private static final int stride = (3 + 3 + 2) * 4;

    public static final int getStride() {
        return stride;
    }
}
