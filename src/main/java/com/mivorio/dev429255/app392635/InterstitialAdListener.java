package com.mivorio.dev429255.app392635;

import com.google.android.gms.ads.AdListener;

/**
 * Passes ad callbacks from the ads library on to the owning InterstitialHolder.
 */
final class InterstitialAdListener extends AdListener {
    final InterstitialHolder parent;
    InterstitialAdListener(InterstitialHolder parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdClosed() {
        InterstitialHolder.onAdEvent(parent);
        // After the holder is notified, a new ad is loaded when a controller exists and no longer
        // holds a ready one.
        if (parent.controller!=null && !parent.controller.isReady()) {
            parent.controller.loadAd();
        }

    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // A failed load only notifies the holder and does not retry.
        InterstitialHolder.onAdEvent(parent);
    }
}
