package app.render;

/**
 * The same 32-byte layout as text vertices. The normal at byte 12 and the UV at byte 24 are what
 * render's attribute offsets assume.
 */
public final class MeshVertexLayout {
    // 3 floats for position, 3 floats for normal, 2 floats for UV
    private static final int stride = (3 + 3 + 2) * 4;

    public static final int getStride() {
        return stride;
    }
}
