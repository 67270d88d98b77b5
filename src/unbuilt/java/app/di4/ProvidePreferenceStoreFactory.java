package app.di4;

import app.util.PreferenceStore;

import d.a.b_2;

import f.a.a_2;

public final class ProvidePreferenceStoreFactory implements a_2<PreferenceStore> {
  private final StorageModule module;

  public ProvidePreferenceStoreFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    // Each get() builds a new PreferenceStore around the preferences file named by the module.
    return b_2.b(module.providePreferenceStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePreferenceStoreFactory create(StorageModule module) {
    return new ProvidePreferenceStoreFactory(module);
  }
}
