/*
 * Builds a HeaderSource when asked, by pulling a PreferenceStore, a HeaderInterceptor and a
 * DefaultClient from their providers on each get() call and passing them to
 * ServiceModule.provideDeviceService. Nothing is cached here, so every get() asks all three
 * providers again and returns whatever the module constructs.
 */
package app.di2;

import app.network.api.DefaultClient;
import app.billing.HeaderSource;
import app.network.HeaderInterceptor;
import app.util.PreferenceStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceServiceFactory implements Provider<HeaderSource> {
    private final ServiceModule module;

    private final Provider<PreferenceStore> prefProvider;

    private final Provider<HeaderInterceptor> interceptorProvider;

    private final Provider<DefaultClient> requestsProvider;

    public DeviceServiceFactory(ServiceModule module, Provider<PreferenceStore> prefProvider,
                                Provider<HeaderInterceptor> interceptorProvider,
                                Provider<DefaultClient> requestsProvider) {
        this.module = module;
        this.prefProvider = prefProvider;
        this.interceptorProvider = interceptorProvider;
        this.requestsProvider = requestsProvider;
    }

    /**
     * Static entry point that simply forwards all four arguments to the constructor.
     */
    public static DeviceServiceFactory create(ServiceModule module,
                                              Provider<PreferenceStore> prefProvider,
                                              Provider<HeaderInterceptor> interceptorProvider,
                                              Provider<DefaultClient> requestsProvider) {
        return new DeviceServiceFactory(module, prefProvider, interceptorProvider, requestsProvider);
    }

    @Override
    public HeaderSource get() {
        // If the module method returns null, checkNotNull throws a NullPointerException carrying
        // this message, so callers of get() never receive null.
        return Preconditions.checkNotNull(
                module.provideDeviceService(prefProvider.get(), interceptorProvider.get(), requestsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
