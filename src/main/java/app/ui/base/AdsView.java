/*
 * Callbacks the ads presenter pushes to its view: ad count with personalization flag, login state,
 * units, messages.
 */
package app.ui.base;

import app.ui.BaseView;
import api.client.UnitSystem;

public interface AdsView extends BaseView {
    void setAdCount(int adCount, boolean isNonPersonalized);

    void showMessage(String message);

    void setConsent(boolean loggedIn);

    void setStatus(UnitSystem unitSystem);
}
