package com.ralderia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.ralderia.classes.views.ExtendedScrollView;
import com.ralderia.classes.views.textinput.TextField;
import com.ralderia.classes.views.textinput.TextInput;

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

    /** The view of the type under root that reads text: a field or an input by its label, a button or a segment by its text. */
    public static <T extends View> T labelled(View root, Class<T> type, String text) {
        if (type.isInstance(root)) {
            CharSequence shown = root instanceof TextField ? ((TextField) root).getTitle()
                    : root instanceof TextInput ? ((TextInput) root).getTitle()
                    : root instanceof TextView ? ((TextView) root).getText() : null;
            if (shown != null && text.contentEquals(shown)) {
                return type.cast(root);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = labelled(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the calculator button that TextField builds beside its field. */
    public static void tapCalculator(TextField field) {
        field.findViewById(300).performClick();
        settle();
    }

    /** Types the characters as a hardware keyboard sends them: the editor's input type decides which it takes. */
    public static void typeKeys(EditText edit, String chars) {
        edit.requestFocus();
        for (char c : chars.toCharArray()) {
            int code = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0')
                    : c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_A + (c - 'a');
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        settle();
    }

    /** One touch scroll of a tab: busy is set while the finger scrolls and cleared when it lifts. */
    public static void assertBusyOnlyWhileScrolling(ExtendedScrollView scroll, MutableLiveData<Boolean> busy) {
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        scroll.notifyScrolled();
        assertEquals(Boolean.TRUE, busy.getValue());
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(Boolean.FALSE, busy.getValue());
    }
}
