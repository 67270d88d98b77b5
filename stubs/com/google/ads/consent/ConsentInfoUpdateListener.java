// Stand-in for Google's ad-consent library (com.google.android.ads.consent, not served by any registry
// here): result of a consent status request.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
