package com.ralderia.app;

/**
 * Attribute sets that custom views read by position; the positions are listed in res/values/attrs_views.xml.
 */
public final class StyleableIds {
    public static final int[] pagerViewIndicator = R.styleable.PagerViewIndicator;
    public static final int[] plainItemViewAttrs = R.styleable.PlainItemView;
    public static final int[] attentionView = R.styleable.AttentionView;

    private StyleableIds() {
    }
}
