package app.ui.base;

import e.a.a.b.i_2;
import e.a.a.c.c_2;

public interface ListLoader {

	/**
	 * Loads item strings for dir, paged by from and page.
	 */
	i_2<String> loadItems(String dir, int from, int page);

	void registerObserver(c_2 disposable);

	void unregisterObserver(c_2 disposable);
}
