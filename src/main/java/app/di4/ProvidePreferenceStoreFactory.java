/*
 * Provider that calls StorageModule.providePreferenceStore on each get. It returns a new
 * PreferenceStore over the module's SharedPreferences file every time, and a null result makes
 * checkNotNull throw a NullPointerException with the fixed message.
 */
package app.di4;

import app.util.PreferenceStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;



public final class ProvidePreferenceStoreFactory implements Provider<PreferenceStore> {
  private final StorageModule module;

  public ProvidePreferenceStoreFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    return Preconditions.checkNotNull(module.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePreferenceStoreFactory create(StorageModule module) {
    return new ProvidePreferenceStoreFactory(module);
  }
}
