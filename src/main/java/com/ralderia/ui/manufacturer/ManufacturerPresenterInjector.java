/*
 * Static setters that write the two repositories into the presenter's package-private fields; both
 * must run before the presenter's subscribeEvents, which uses each of them.
 */
package com.ralderia.ui.manufacturer;

import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;

public final class ManufacturerPresenterInjector {
  public static void injectFavorRepository(ManufacturerPresenter presenter,
      FavoriteRepository FavorRepository) {
    presenter.favorRepository = FavorRepository;
  }

  public static void injectSpeakerRepository(ManufacturerPresenter presenter,
      ManufacturerRepository manufacturerRepository) {
    presenter.manufacturerRepository = manufacturerRepository;
  }
}
