/*
 * State shared among the story screens, held as Rx subjects plus one plain text field. Behavior
 * subjects replay their latest value to new subscribers. Publish subjects deliver only the events
 * emitted after a subscriber joins.
 */
package com.ralderia.ui.story;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

public interface StoriesShared {

    public BehaviorSubject<Double> progressPercent();

    public BehaviorSubject<String> titleSubject();

    public PublishSubject<Boolean> visibleFlag();

    public BehaviorSubject<Double> progressSubject();

    public String getText();

    public void setText(String text);

    public BehaviorSubject<Boolean> checkedFlag();

    public PublishSubject<Boolean> loadingFlag();

    public BehaviorSubject<Boolean> enabledFlag();

    public PublishSubject<StoryPageAction> pageSubject();

}
