// Stand-in for the Google Mobile Ads SDK interstitial, which can't be had here; ad services are not
// rebuilt. A load always succeeds at once, and showing displays nothing but closes the ad.
package com.google.android.gms.ads;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Loads at once without calling the listener, unlike the SDK, which loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows nothing: the ad is used up and reported closed. */
    public void show() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
