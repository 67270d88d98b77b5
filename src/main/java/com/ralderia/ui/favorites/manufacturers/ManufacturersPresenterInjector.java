/*
 * Static setters used by dependency injection to fill the presenter's package-private repository,
 * data source and sync controller fields. The presenter dereferences these fields when it loads,
 * so they must be set before then.
 */
package com.ralderia.ui.favorites.manufacturers;

import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.SyncController;

public final class ManufacturersPresenterInjector {
    public static void injectRepository(ManufacturersPresenter presenter, FavoriteRepository repository) {
        presenter.repository = repository;
    }

    public static void injectDataSource(ManufacturersPresenter presenter, ManufacturerRepository dataSource) {
        presenter.dataSource = dataSource;
    }

    public static void injectFavoritesStore(ManufacturersPresenter presenter, SyncController favoritesStore) {
        presenter.favoritesStore = favoritesStore;
    }
}
