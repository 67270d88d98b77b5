package app.alert;

import org.jetbrains.annotations.Nullable;

/**
 * Alert dialog callback.
 */
public interface AlertListener {
    /**
     * The user clicked on one of the buttons.
     */
    void onButtonClick(int tag, AlertViewModel.ButtonType button, @Nullable Object userInfo);
}
