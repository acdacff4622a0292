/*
 * Holds one static activity hook whose body is empty, so calling it has no effect.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

final class AnalyticsHelper {

    /**
     * Tracks nothing: AdConfig.isTrackingEnabled() is always false and no analytics SDK is part of
     * this app.
     */
    static void onActivityCreated(Activity activity) {
    }

}
