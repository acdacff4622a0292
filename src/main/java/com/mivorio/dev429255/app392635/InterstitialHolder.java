/*
 * Ties one AdMob interstitial to a controller. loadAd requests an ad only while loading is false,
 * isReady asks the ad's isLoaded, and showAd shows the ad. onAdEvent clears loading, which allows
 * the next request.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Owns the AdMob interstitial and the controller that loads and shows it.
 */
final class InterstitialHolder {

    final InterstitialAd interstitialAd = new InterstitialAd();
    /**
     * True from a load request until the ad closes or fails, so only one load runs at a time.
     */
    boolean loading;
    final InterstitialController controller = new AdMobInterstitialController();

    InterstitialHolder() {
        // The listener is attached here, before the controller can start any load.
        interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    static void onAdEvent(InterstitialHolder holder) {
        holder.loading = false;
    }

    private final class AdMobInterstitialController extends InterstitialController {

        @Override
        protected void loadAd() {
            // A call made while a load runs is ignored; e.g. two quick calls send one request.
            if (!loading) {
                loading = true;
                interstitialAd.loadAd();
            }
        }

        @Override
        protected boolean isReady() {
            return interstitialAd.isLoaded();
        }

        @Override
        protected boolean showAd(Activity activity) {
            interstitialAd.show();
            return true;
        }

    }

}
