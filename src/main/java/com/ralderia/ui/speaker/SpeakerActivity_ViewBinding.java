/*
 * Binds SpeakerActivity's pager and add-review button and wires clicks on AddReview and ChooseBtn
 * to its AddReview and Choose methods. unbind may run once and then clears both fields and both
 * listeners.
 */
package com.ralderia.ui.speaker;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralderia.app.R;

public class SpeakerActivity_ViewBinding implements Unbinder {
    private SpeakerActivity target;

    private View addReviewButton;
    private View chooseButton;

    public SpeakerActivity_ViewBinding(SpeakerActivity target, View source) {
        this.target = target;

        View view;
        target.rViewPager = Utils.findRequiredViewAsType(source, R.id.TabsContainer, "field 'rViewPager'", ViewPager.class);
        // One lookup serves both the field and the click method, so the description names both in
        // the error raised if the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.AddReview, "field 'rAddReviewBtn' and method 'AddReview'");
        // castView checks that this same view is a FloatingActionButton before it is stored.
        target.rAddReviewBtn = Utils.castView(view, R.id.AddReview, "field 'rAddReviewBtn'", FloatingActionButton.class);
        addReviewButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.AddReview();
            }
        });
        view = Utils.findRequiredView(source, R.id.ChooseBtn, "method 'Choose'");
        chooseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike AddReview, Choose receives the clicked view.
                target.Choose(v);
            }
        });
    }

    /**
     * A second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        SpeakerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rViewPager = null;
        target.rAddReviewBtn = null;

        addReviewButton.setOnClickListener(null);
        addReviewButton = null;
        chooseButton.setOnClickListener(null);
        chooseButton = null;
    }
}
