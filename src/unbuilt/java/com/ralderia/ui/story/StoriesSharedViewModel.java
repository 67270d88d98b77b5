package com.ralderia.ui.story;

import android.app.Application;

import app.ui.base.MainViewModel;

import e.a.a.j.a_2;
import e.a.a.j.b_2;

import kotlin.h0.d.k;

/**
 * State shared by the story screens. Progress starts at 0.0, checked and enabled start at false,
 * and title and text start empty.
 */
public final class StoriesSharedViewModel extends MainViewModel implements StoriesShared {

    private final b_2<Boolean> loadingFlag;
    private final b_2<Boolean> visibleFlag;
    private final a_2<Double> progressSubject;
    private final a_2<Double> progressPercent;
    /**
     * A plain field, not a stream, so setText notifies no one; readers must call getText.
     */
    private String text;
    private final a_2<Boolean> checkedFlag;
    private final a_2<Boolean> enabledFlag;
    private final a_2<String> titleSubject;
    private final b_2<StoryPageAction> pageSubject;


     public StoriesSharedViewModel(Application app) {
        super(app);
        k.g(app, "app");

        // The loading, visibility and page streams are created without an argument, unlike the
        // others, which start from the values given here.
        this.loadingFlag = b_2.t0();
        this.visibleFlag = b_2.t0();
        this.progressSubject = a_2.u0(0.0);
        this.progressPercent = a_2.u0(0.0);
        this.checkedFlag = a_2.u0(false);
        this.text = "";
        this.enabledFlag = a_2.u0(false);
        this.titleSubject = a_2.u0("");
        this.pageSubject = b_2.t0();

    }

    @Override public a_2<Double> progressPercent() { return this.progressPercent; }
    @Override public a_2<String> titleSubject() { return this.titleSubject; }
    @Override public b_2<Boolean> visibleFlag() { return this.visibleFlag; }
    @Override public a_2<Double> progressSubject() { return this.progressSubject; }


    @Override 
    public String getText() { return this.text; }
    @Override 
    public void setText(String v) 
    { 
        this.text = v; 
    }


    @Override public a_2<Boolean> checkedFlag() { return this.checkedFlag; }
    @Override public b_2<Boolean> loadingFlag() { return this.loadingFlag; }
    @Override public a_2<Boolean> enabledFlag() { return this.enabledFlag; }
    @Override public b_2<StoryPageAction> pageSubject() { return this.pageSubject; }
}
