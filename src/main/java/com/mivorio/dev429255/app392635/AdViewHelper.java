/*
 * Finds a banner by the Integer tag that AdMobNetwork sets with setTag(getPriority()); the int
 * argument boxes to an equal Integer.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;

final class AdViewHelper {

    /**
     * Returns the view tagged with priority: adView itself or one inside it, or null if none is.
     */
    static View findAdView(View adView, int priority) {
        return adView.findViewWithTag(priority);
    }

}
