/*
 * Uses the same component pattern as BaseApplication, but on a MultiDexApplication base.
 * createComponent runs once in onCreate, after super.onCreate, and getComponent returns null
 * before then.
 */
package app.base;

public abstract class LifecycleApplication<T> extends androidx.multidex.MultiDexApplication {

    private static LifecycleApplication instance;
    protected T component;

    public LifecycleApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = createComponent();
    }

    public T getComponent() {
        return component;
    }

    public abstract T createComponent();

}
