/*
 * Sets the presenter's package-private projectStore, which must happen before saveDescription
 * runs.
 */
package com.ralderia.ui.projects.share;

import app.billing.VideoRepository;

public final class ShareProjectPresenterInjector {
  public static void injectProjectStore(ShareProjectPresenter instance, VideoRepository projectStore) {
    instance.projectStore = projectStore;
  }
}
