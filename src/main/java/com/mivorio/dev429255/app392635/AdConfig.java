/*
 * Holds two static ad counters that start at zero and a tracking switch whose check always returns
 * false.
 */
package com.mivorio.dev429255.app392635;

public final class AdConfig {

    //
    // Statics & Constants
    //

    static public int totalAds = 0;
    static public int shownAds = 0;

    //
    // Implementation
    //

    public static boolean isTrackingEnabled() {
        return false;
    }

}
