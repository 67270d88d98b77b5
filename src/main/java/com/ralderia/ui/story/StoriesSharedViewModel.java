/*
 * Default StoriesShared held in a view model, so every story screen given this instance reads and
 * writes the same streams. Progress starts at 0.0, the checked and enabled flags start false, and
 * the title and text start as empty strings.
 */
package com.ralderia.ui.story;

import android.app.Application;

import app.ui.base.MainViewModel;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class StoriesSharedViewModel extends MainViewModel implements StoriesShared {

    /**
     * One-off signals: a subscriber that joins late misses earlier loading and visibility events.
     */
    private final PublishSubject<Boolean> loadingFlag;
    private final PublishSubject<Boolean> visibleFlag;
    private final BehaviorSubject<Double> progressSubject;
    private final BehaviorSubject<Double> progressPercent;
    /**
     * A plain field, not a subject, so changing it notifies no one; readers must pull it with
     * getText.
     */
    private String text;
    private final BehaviorSubject<Boolean> checkedFlag;
    private final BehaviorSubject<Boolean> enabledFlag;
    private final BehaviorSubject<String> titleSubject;
    private final PublishSubject<StoryPageAction> pageSubject;


     public StoriesSharedViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");

        this.loadingFlag = PublishSubject.create();
        this.visibleFlag = PublishSubject.create();
        // Seeded so that a new subscriber receives a value at once, for example 0.0 before any
        // page reports progress.
        this.progressSubject = BehaviorSubject.createDefault(0.0);
        this.progressPercent = BehaviorSubject.createDefault(0.0);
        this.checkedFlag = BehaviorSubject.createDefault(false);
        this.text = "";
        this.enabledFlag = BehaviorSubject.createDefault(false);
        this.titleSubject = BehaviorSubject.createDefault("");
        // Page actions are published without replay, so only subscribers active at emission see a
        // StoryPageAction.
        this.pageSubject = PublishSubject.create();

    }

    @Override public BehaviorSubject<Double> progressPercent() { return this.progressPercent; }
    @Override public BehaviorSubject<String> titleSubject() { return this.titleSubject; }
    @Override public PublishSubject<Boolean> visibleFlag() { return this.visibleFlag; }
    @Override public BehaviorSubject<Double> progressSubject() { return this.progressSubject; }


    @Override 
    public String getText() { return this.text; }
    @Override 
    public void setText(String v) 
    { 
        // Stores the value as given; unlike the constructor argument, it is not null-checked.
        this.text = v; 
    }


    @Override public BehaviorSubject<Boolean> checkedFlag() { return this.checkedFlag; }
    @Override public PublishSubject<Boolean> loadingFlag() { return this.loadingFlag; }
    @Override public BehaviorSubject<Boolean> enabledFlag() { return this.enabledFlag; }
    @Override public PublishSubject<StoryPageAction> pageSubject() { return this.pageSubject; }
}
