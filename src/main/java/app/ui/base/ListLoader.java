/*
 * Contract for loading items from a directory by offset and page as a Single, plus Disposable
 * registration.
 */
package app.ui.base;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public interface ListLoader {

	Single<String> loadItems(String dir, int from, int page);

	void registerObserver(Disposable disposable);

	void unregisterObserver(Disposable disposable);
}
