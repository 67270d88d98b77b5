// Stand-in for AdMob's banner listener (com.google.android.gms:play-services-ads, not served by any
// registry here). The stand-in AdView loads no ad, so no callback is made.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
