/*
 * Application base that builds one component of type T in onCreate, after super.onCreate, through
 * the subclass's createComponent. getComponent returns null until onCreate has run. The
 * constructor records the newest instance in a private static field.
 */
package app.base;

import android.app.Application;

public abstract class BaseApplication<T> extends Application {

    private static BaseApplication instance;
    protected T component;

    public BaseApplication() {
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
