package com.mivorio.dev429255.app392635;

/**
 * Holds the ad configuration shared by every activity.
 */
final class AdConfigHolder {

    static AdConfig config = new AdConfig();

}
