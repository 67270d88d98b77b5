/*
 * Connects ProjectsActionDialog to its inflated sheet. The constructor looks up each view by id,
 * casts it into the dialog's field, and gives the six action rows a debouncing click listener that
 * calls the dialog's OnClick. unbind reverses this by clearing the fields and the row listeners.
 * It may run only once; a second call throws IllegalStateException.
 */
package com.ralderia.ui.projects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ProjectsActionDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private ProjectsActionDialog target;

    /**
     * Each action row is kept here so unbind can remove its click listener after the dialog's own
     * fields are nulled.
     */
    private View viewOpen;
    private View viewShare;
    private View viewSaveNew;
    private View viewSaveAnyway;
    private View viewFromCloud;
    private View viewDelete;

    public ProjectsActionDialog_ViewBinding(final ProjectsActionDialog target, View source) {
        this.target = target;

        // The lookups throw when an id is missing from the layout, and the quoted text names the
        // field in that error. SyncError is bound but gets no click listener.
        target.rSyncError = Utils.findRequiredViewAsType(source, R.id.SyncError, "field 'rSyncError'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.Open, "field 'rOpen' and method 'OnClick'");
        target.rOpen = Utils.castView(view, R.id.Open, "field 'rOpen'", TextView.class);
        viewOpen = view;
        // ButterKnife's debouncing listener ignores taps on debounced views until the main thread
        // has handled the current click, so a fast double tap yields one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Share, "field 'rShare' and method 'OnClick'");
        target.rShare = Utils.castView(view, R.id.Share, "field 'rShare'", TextView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.SaveNew, "field 'rSaveNew' and method 'OnClick'");
        target.rSaveNew = Utils.castView(view, R.id.SaveNew, "field 'rSaveNew'", TextView.class);
        viewSaveNew = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.SaveAnyway, "field 'rSaveAnyway' and method 'OnClick'");
        target.rSaveAnyway = Utils.castView(view, R.id.SaveAnyway, "field 'rSaveAnyway'", TextView.class);
        viewSaveAnyway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.FromCloud, "field 'rFromCloud' and method 'OnClick'");
        target.rFromCloud = Utils.castView(view, R.id.FromCloud, "field 'rFromCloud'", TextView.class);
        viewFromCloud = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Delete, "field 'rDelete' and method 'OnClick'");
        target.rDelete = Utils.castView(view, R.id.Delete, "field 'rDelete'", TextView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read and nulled before anything else, so a repeated unbind hits the null
        // check.
        ProjectsActionDialog t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.rSyncError = null;
        t.rOpen = null;
        t.rShare = null;
        t.rSaveNew = null;
        t.rSaveAnyway = null;
        t.rFromCloud = null;
        t.rDelete = null;

        // Removing the listeners drops the anonymous classes that hold the dialog, so the views
        // stop referencing it.
        viewOpen.setOnClickListener(null);
        viewOpen = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewSaveNew.setOnClickListener(null);
        viewSaveNew = null;
        viewSaveAnyway.setOnClickListener(null);
        viewSaveAnyway = null;
        viewFromCloud.setOnClickListener(null);
        viewFromCloud = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
