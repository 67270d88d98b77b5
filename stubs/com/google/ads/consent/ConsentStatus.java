// Stand-in for Google's ad-consent library (com.google.android.ads.consent, not served by any registry
// here): the consent answers.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
