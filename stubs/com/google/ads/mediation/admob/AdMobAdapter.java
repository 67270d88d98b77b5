// Stand-in for AdMob's mediation adapter class (com.google.android.gms:play-services-ads, not served by
// any registry here): the app names it only as the key of the "npa" network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
