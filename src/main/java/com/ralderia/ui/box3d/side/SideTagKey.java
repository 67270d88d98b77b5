/*
 * Exposes one fixed tag key string through a static getter.
 */
package com.ralderia.ui.box3d.side;

public final class SideTagKey {

    private static final String tagKey = "SIDE_TAG_KEY";

    public static final String getTagKey() {
        return tagKey;
    }
}
