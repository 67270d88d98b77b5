package app.di2;

import app.network.api.UserApiClient;
import app.billing.BillingController;
import app.billing.SessionStore;

/**
 * Builds the BillingController through ServiceModule.providePaidService. settingsProvider supplies
 * the UserApiClient and stringProvider the SessionStore.
 */
public final class StringProviderFactory implements f.a.a_2<BillingController> {
  private final ServiceModule module;

  private final f.a.a_2<app.util.PreferenceStore> prefsProvider;

  private final f.a.a_2<UserApiClient> settingsProvider;

  private final f.a.a_2<SessionStore> stringProvider;

  public StringProviderFactory(ServiceModule module, f.a.a_2<app.util.PreferenceStore> prefsProvider,
      f.a.a_2<UserApiClient> settingsProvider, f.a.a_2<SessionStore> stringProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.stringProvider = stringProvider;
  }

  public static StringProviderFactory create(ServiceModule module,
      f.a.a_2<app.util.PreferenceStore> prefsProvider, f.a.a_2<UserApiClient> settingsProvider,
      f.a.a_2<SessionStore> stringProvider) {
    return new StringProviderFactory(module, prefsProvider, settingsProvider, stringProvider);
  }

  @Override
  public BillingController get() {
    // Five of the shown factories take this BillingController, so it must not depend on any of
    // their results.
    return d.a.b_2.b(module.providePaidService(prefsProvider.get(), settingsProvider.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
