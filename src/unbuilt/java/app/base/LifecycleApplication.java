package app.base;

public abstract class LifecycleApplication<T> extends b.p.b_2 {

    private static LifecycleApplication instance;
    protected T component;

    public LifecycleApplication() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // component is null until this runs, so getComponent before onCreate returns null.
        component = createComponent();
    }

    public T getComponent() {
        return component;
    }

    public abstract T createComponent();

}
