/*
 * Binds the activity's project list and pull-to-refresh views by id, throwing if either is
 * missing. unbind nulls both fields and may run only once, since a second call finds target
 * already null and throws IllegalStateException.
 */
package com.ralderia.ui.projects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ProjectsActivity_ViewBinding implements Unbinder {
    private ProjectsActivity target;

    public ProjectsActivity_ViewBinding(ProjectsActivity target, View source) {
        this.target = target;

        target.rListView = Utils.findRequiredViewAsType(source, R.id.List, "field 'rListView'", RecyclerView.class);
        target.rRefresh = Utils.findRequiredViewAsType(source, R.id.Refresh, "field 'rRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ProjectsActivity t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t.rListView = null;
        t.rRefresh = null;
    }
}
