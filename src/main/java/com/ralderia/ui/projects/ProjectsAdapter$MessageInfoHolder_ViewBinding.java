/*
 * Connects MessageInfoHolder's message field to the TextView with id Message when ButterKnife
 * binds the holder; unbind clears that field, and a second unbind throws IllegalStateException
 * because the target reference is already null.
 */
package com.ralderia.ui.projects;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ProjectsAdapter$MessageInfoHolder_ViewBinding implements Unbinder {
    private ProjectsAdapter.MessageInfoHolder target;

    public ProjectsAdapter$MessageInfoHolder_ViewBinding(ProjectsAdapter.MessageInfoHolder target, View source) {
        this.target = target;

        // The lookup fails if the layout has no view with this id or it is not a TextView.
        target.message = Utils.findRequiredViewAsType(source, R.id.Message, "field 'message'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectsAdapter.MessageInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
    }
}
