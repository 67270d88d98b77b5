package app.ui.base;

import android.view.Menu;
import android.view.MenuItem;

public interface OptionsMenuHost {

	/**
	 * Defaults mean no menu resource (0), no preparation and no handled item, so hosts opt in by
	 * overriding.
	 */
	final class OptionsMenuHostDefaultImpls {
		public static int getMenuRes(OptionsMenuHost optionsMenuHost) {
			return 0;
		}

		public static void prepareMenu(OptionsMenuHost optionsMenuHost, Menu menu) {
		}

		public static boolean onMenuItemSelected(OptionsMenuHost optionsMenuHost, MenuItem item) {
			return false;
		}
	}

	/**
	 * The layout to handle the menu options
	 *
	 * @return The menu res ID or 0
	 */

	int getMenuRes();

	/**
	 * Prepares the menu options
	 *
	 * @param menu  The menu to be displayed
	 */

	void prepareMenu(Menu menu);

	/**
	 * Handles a selected menu item
	 *
	 * @param mi  The menu item
	 *
	 * @return True if used
	 */

	boolean onMenuItemSelected(MenuItem mi);

	/**
	 * Has no default, so every implementer must supply it.
	 */
	void refreshMenu();
}
