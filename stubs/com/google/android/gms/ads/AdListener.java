// Stand-in for the Google Mobile Ads SDK class of this name, which can't be had here; ad services
// are not rebuilt. Only the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
