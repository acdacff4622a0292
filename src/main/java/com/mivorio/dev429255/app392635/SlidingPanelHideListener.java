/*
 * Animation listener that sets the panel to GONE when the animation ends, so it stays removed from
 * layout. Start and repeat events are ignored.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelHideListener implements Animation.AnimationListener {

    final SlidingPanel panel;

    SlidingPanelHideListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
