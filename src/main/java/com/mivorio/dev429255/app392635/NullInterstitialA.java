/*
 * Interstitial controller whose isReady always returns false, so tryShow on it always returns
 * false and no ad is shown.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

public final class NullInterstitialA extends InterstitialController {

    @Override
    protected void loadAd() {
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected boolean showAd(Activity activity) {
        return false;
    }

}
