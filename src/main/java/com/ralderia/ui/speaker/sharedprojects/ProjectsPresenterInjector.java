/*
 * Stores the repository in the presenter's package-visible field; this must happen before the
 * presenter subscribes to events.
 */
package com.ralderia.ui.speaker.sharedprojects;

import app.billing.VideoRepository;

public final class ProjectsPresenterInjector {

    /**
     * Метод для инжектирования репозитория в презентер
     */
    public static void injectProjectRepository(ProjectsPresenter injectTarget, VideoRepository repository) {
        injectTarget.projectRepository = repository;
    }
}
