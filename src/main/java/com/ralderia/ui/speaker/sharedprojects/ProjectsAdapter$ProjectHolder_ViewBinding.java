/*
 * Connects a ProjectHolder's view fields to the child views of one inflated row and clears them
 * again later. The constructor finds each id under the given source view and stores it in the
 * matching field. unbind sets the same fields to null so the holder no longer holds the views, and
 * it may run only once per binding.
 */
package com.ralderia.ui.speaker.sharedprojects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralderia.app.R;

public class ProjectsAdapter$ProjectHolder_ViewBinding implements Unbinder {
  private ProjectsAdapter.ProjectHolder target;

  public ProjectsAdapter$ProjectHolder_ViewBinding(ProjectsAdapter.ProjectHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or, for typed lookups, belongs
    // to a view of another class; the quoted field name is used in that error message.
    target.content = Utils.findRequiredView(source, R.id.Content, "field 'content'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.Avatar, "field 'avatar'", ImageView.class);
    target.avatarText = Utils.findRequiredViewAsType(source, R.id.AvatarText, "field 'avatarText'", TextView.class);
    target.userRating = Utils.findRequiredViewAsType(source, R.id.UserRating, "field 'userRating'", TextView.class);
    target.projectRating = Utils.findRequiredViewAsType(source, R.id.ProjectRating, "field 'projectRating'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.NickName, "field 'nickName'", TextView.class);
    target.dateAdd = Utils.findRequiredViewAsType(source, R.id.DateAdd, "field 'dateAdd'", TextView.class);
    target.descr = Utils.findRequiredViewAsType(source, R.id.Descr, "field 'descr'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectsAdapter.ProjectHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.avatar = null;
    target.avatarText = null;
    target.userRating = null;
    target.projectRating = null;
    target.nickName = null;
    target.dateAdd = null;
    target.descr = null;
  }
}
