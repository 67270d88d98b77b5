/*
 * Field setters that an injection graph calls to push repositories and a billing controller into
 * an already constructed SpeakersScreen. Each static method writes one field of the instance
 * directly, so those fields must stay visible to this package. Nothing here checks for null or for
 * a repeated call, and a later call simply overwrites the earlier value.
 */
package com.ralderia.ui.speakers;

import app.billing.BillingController;
import app.billing.FavoriteRepository;
import app.billing.ManufacturerRepository;
import app.billing.ProjectDataSource;

public final class SpeakersMembersInjector {
  public static void injectFavoritesRepository(SpeakersScreen instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectManufacturerRepository(
      SpeakersScreen instance, ManufacturerRepository manufacturerRepository) {
    instance.manufacturerRepository = manufacturerRepository;
  }

  public static void injectUserRepository(SpeakersScreen instance, BillingController billingController) {
    instance.billingController = billingController;
  }

  public static void injectSpeakerRepository(SpeakersScreen instance, ProjectDataSource projectDataSource) {
    instance.projectDataSource = projectDataSource;
  }
}
