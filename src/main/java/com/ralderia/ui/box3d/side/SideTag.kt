package com.ralderia.ui.box3d.side

/**
 * The arguments key under which the side and part screens get the side uuid (SideTagKey's value).
 */
val SIDE_TAG_KEY: String
    get() = SideTagKey.getTagKey()
