/*
 * Supplies the BillingController that AppComponent.getProjectRepository returns and that five
 * service factories take as their last argument. Each get passes a PreferenceStore, a
 * UserApiClient and a SessionStore from the held providers to ServiceModule.providePaidService.
 * None of those inputs is another service type built in this package, so this factory can be
 * resolved before the services that need it.
 */
package app.di2;

import app.network.api.UserApiClient;
import app.billing.BillingController;
import app.billing.SessionStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringProviderFactory implements Provider<BillingController> {
  private final ServiceModule module;

  private final Provider<app.util.PreferenceStore> prefsProvider;

  private final Provider<UserApiClient> settingsProvider;

  /**
   * Despite its name, this holds the SessionStore provider, the type AppComponent.getPreferences
   * returns, passed as the third argument.
   */
  private final Provider<SessionStore> stringProvider;

  public StringProviderFactory(ServiceModule module, Provider<app.util.PreferenceStore> prefsProvider,
      Provider<UserApiClient> settingsProvider, Provider<SessionStore> stringProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.settingsProvider = settingsProvider;
    this.stringProvider = stringProvider;
  }

  public static StringProviderFactory create(ServiceModule module,
      Provider<app.util.PreferenceStore> prefsProvider, Provider<UserApiClient> settingsProvider,
      Provider<SessionStore> stringProvider) {
    return new StringProviderFactory(module, prefsProvider, settingsProvider, stringProvider);
  }

  @Override
  public BillingController get() {
    // The three providers are read on every call in the module's argument order, and a null result
    // throws with the message.
    return Preconditions.checkNotNull(module.providePaidService(prefsProvider.get(), settingsProvider.get(), stringProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
