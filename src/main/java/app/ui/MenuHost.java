package app.ui;

import android.view.Menu;
import android.view.MenuItem;

public interface MenuHost {

    /**
     * Zero means no menu, and BaseActivity then neither inflates nor populates it.
     */
    public int getMenuResId();

    public void populateMenu(Menu menu);

    public boolean onMenuItemSelected(MenuItem item);

    /**
     * Как реагировать на нажатие кнопки назад
     */
    public void onBackNavigation();
}
