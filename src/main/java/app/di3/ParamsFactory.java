/*
 * Supplies the SpeakerParams held by a ParamsModule on every get() call; AppInjectorImpl wraps it
 * in DoubleCheck so the module is read once per injector.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ParamsFactory implements Provider<SpeakerParams> {
    private final ParamsModule module;

    public ParamsFactory(ParamsModule module) {
        this.module = module;
    }

    public static ParamsFactory create(ParamsModule module) {
        return new ParamsFactory(module);
    }

    @Override
    public SpeakerParams get() {
        return Preconditions.checkNotNull(module.getParams(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
