/*
 * Static setters that put the repository and the share manager into a SharedProjectPresenter's
 * package-visible fields before it subscribes.
 */
package com.ralderia.ui.sharedproject;

import app.billing.VideoRepository;
import app.enclosure.ui.PassiveSnapshot;

public final class SharedProjectInjector {
    public static void setRepository(SharedProjectPresenter target, VideoRepository repository) {
        target.sharedProjectRepo = repository;
    }

    public static void setShareManager(SharedProjectPresenter target, PassiveSnapshot manager) {
        target.projectShareManager = manager;
    }
}
