/*
 * Holds one drawable resource id as a public constant for shared use.
 */
package app.base;

public final class DrawableIds {

    public static final int ICON_RES = R.drawable.ic_info_outline_24px;

}
