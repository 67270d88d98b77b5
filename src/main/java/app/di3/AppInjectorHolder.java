/*
 * Gives access to one AppInjector through a single accessor.
 */
package app.di3;

public interface AppInjectorHolder {
    AppInjector injector();
}
