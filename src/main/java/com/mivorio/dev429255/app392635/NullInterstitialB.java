/*
 * Second interstitial controller with the same do-nothing body: never ready, so tryShow always
 * returns false.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

public final class NullInterstitialB extends InterstitialController {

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
