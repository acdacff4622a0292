/*
 * Animation listener that sets a view to GONE when the animation ends. It holds the view only
 * through a weak reference, so it does not keep the view alive; if the view has been collected by
 * then, nothing happens.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class VisibilityAnimationListener implements Animation.AnimationListener {

    //
    // Members
    //

    final WeakReference<View> viewRef;
    final int hiddenVisibility;

    //
    // Ctor
    //

    public VisibilityAnimationListener(View view) {
        this.viewRef = new WeakReference<View>(view);
        // The hidden state is fixed to GONE, which also removes the view from layout, rather than
        // INVISIBLE.
        this.hiddenVisibility = View.GONE;
    }

    //
    // Public Implementation
    //

    @Override
    public void onAnimationEnd(Animation animation) {
        final View view = viewRef.get();
        if (view != null) {
            view.setVisibility(hiddenVisibility);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

}
