/*
 * Fills the seven view fields of a ProjectHolder from its cell layout when ButterKnife binds the
 * holder, and nulls them all in unbind so the holder no longer references the row's views. Every
 * lookup has to succeed, since ProjectHolder.bind uses each field without a null check.
 */
package com.ralderia.ui.projects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ProjectsAdapter$ProjectHolder_ViewBinding implements Unbinder {
    private ProjectsAdapter.ProjectHolder target;

    public ProjectsAdapter$ProjectHolder_ViewBinding(ProjectsAdapter.ProjectHolder target, View source) {
        this.target = target;

        // rContent is looked up as a plain View, since only its click listener is used; the other
        // six are checked against their declared widget types.
        target.rContent = Utils.findRequiredView(source, R.id.Content, "field 'rContent'");
        target.rSync = Utils.findRequiredViewAsType(source, R.id.Sync, "field 'rSync'", ImageView.class);
        target.rErrorSync = Utils.findRequiredViewAsType(source, R.id.SyncError, "field 'rErrorSync'", ImageView.class);
        target.shared = Utils.findRequiredViewAsType(source, R.id.Shared, "field 'shared'", ImageView.class);
        target.rTitle = Utils.findRequiredViewAsType(source, R.id.Title, "field 'rTitle'", TextView.class);
        target.rSpeakerName = Utils.findRequiredViewAsType(source, R.id.SpeakerName, "field 'rSpeakerName'", TextView.class);
        target.rParameters = Utils.findRequiredViewAsType(source, R.id.Parameters, "field 'rParameters'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectsAdapter.ProjectHolder target = this.target;
        // The target is cleared before the fields, so a second unbind call fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rContent = null;
        target.rSync = null;
        target.rErrorSync = null;
        target.shared = null;
        target.rTitle = null;
        target.rSpeakerName = null;
        target.rParameters = null;
    }
}
