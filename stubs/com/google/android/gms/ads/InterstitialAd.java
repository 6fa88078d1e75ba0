// Stand-in for the Google ads SDK's InterstitialAd (an ad service, not served here): only what the
// app calls; it loads nothing from a network and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never calls the listener set on it, unlike the SDK, which calls onAdLoaded once an ad loads.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void setAdListener(AdListener adListener) {
    }
}
