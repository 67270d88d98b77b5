package com.ralderia.ui.story;

import e.a.a.j.a_2;
import e.a.a.j.b_2;

/**
 * Shared story state. Every member is a stream accessor except text, which is a plain get/set
 * value.
 */
public interface StoriesShared {

    public a_2<Double> progressPercent();

    public a_2<String> titleSubject();

    public b_2<Boolean> visibleFlag();

    public a_2<Double> progressSubject();

    public String getText();

    public void setText(String text);

    public a_2<Boolean> checkedFlag();

    public b_2<Boolean> loadingFlag();

    public a_2<Boolean> enabledFlag();

    public b_2<StoryPageAction> pageSubject();

}
