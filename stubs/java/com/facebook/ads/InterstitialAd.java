// Stand-in for the Audience Network InterstitialAd (the real ad library is not available): never fills.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // No fill: nothing is ever loaded.
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
