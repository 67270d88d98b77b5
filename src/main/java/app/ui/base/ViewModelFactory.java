/*
 * ViewModelProvider factory that ignores the requested class and returns whatever the creator
 * builds from the application. Because of the unchecked cast, a mismatched type fails only where
 * the result is used.
 */
package app.ui.base;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public final class ViewModelFactory<T> implements ViewModelProvider.Factory {
	private final Application app;
	private final Function1<Application, T> creator;

	public ViewModelFactory(Application app, Function1<? super Application, ? extends T> creator) {
		this.app = app;
		this.creator = (Function1<Application, T>) creator;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		return (T) creator.invoke(app);
	}
}
