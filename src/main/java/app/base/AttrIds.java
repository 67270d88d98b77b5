/*
 * Gathers four attribute resource ids into named public int constants so other code can use them
 * from one place.
 */
package app.base;

public final class AttrIds {

    public static final int ATTR_ID_ONE = R.attr.attr_one;
    public static final int ATTR_ID_TWO = R.attr.attr_two;
    public static final int ATTR_ID_THREE = R.attr.attr_three;
    public static final int ATTR_ID_FOUR = R.attr.attr_four;

}
