/*
 * Puts the given ProjectDataSource into the activity's dataSource field.
 */
package com.ralderia.app;

import app.billing.ProjectDataSource;

public final class EditSpeakerFieldSetter {
  public static void setSpeakerState(EditSpeakerActivity f, ProjectDataSource state) {
    f.dataSource = state;
  }
}
