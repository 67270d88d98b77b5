/*
 * Static setters used by dependency injection to fill the presenter's package-private repository,
 * project data source and sync controller fields. They must be set before the presenter loads,
 * since its load methods dereference them.
 */
package com.ralderia.ui.favorites.speakers;

import app.billing.FavoriteRepository;
import app.billing.ProjectDataSource;
import app.billing.SyncController;

public final class SpeakersPresenterInjector {
    public static void injectRepository(SpeakersPresenter presenter, FavoriteRepository repository) {
        presenter.repository = repository;
    }

    public static void injectDataSource(SpeakersPresenter presenter, ProjectDataSource dataSource) {
        presenter.dataSource = dataSource;
    }

    public static void injectFavoritesStore(SpeakersPresenter presenter, SyncController favoritesStore) {
        presenter.favoritesStore = favoritesStore;
    }
}
