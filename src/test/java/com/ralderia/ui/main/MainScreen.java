package com.ralderia.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

/** Test helper of the main design screens: the main screen as the app opens it, its tabs and dialogs. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Runs the main looper while the view models' worker threads and debounces finish. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static MainTabsActivity open() {
        MainTabsActivity main = Robolectric.buildActivity(MainTabsActivity.class).setup().visible().get();
        settle();
        return main;
    }

    /** Selects tab i and returns its fragment. */
    public static <T extends Fragment> T tab(MainTabsActivity main, int i, Class<T> type) {
        ((ViewPager) main.findViewById(com.ralderia.app.R.id.container)).setCurrentItem(i, false);
        settle();
        return find(main.getSupportFragmentManager(), type);
    }

    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }
}
