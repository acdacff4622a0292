/*
 * AdMobNetwork calls resetFallbackIndex when its ad closes and loadNextFallbackNetwork with its
 * view when a load fails.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;

/**
 * Told by a network when its ad closes or fails, so the next network can be tried.
 */
public interface FallbackListener {

    void resetFallbackIndex();

    void loadNextFallbackNetwork(View adView);

}
