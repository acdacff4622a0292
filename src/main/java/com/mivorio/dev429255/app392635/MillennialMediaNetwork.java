/*
 * Repeats the AdNetwork defaults in every override, so show always returns false and no view
 * reaches the parent. Its priority 0 never equals AdMobNetwork's tag 1, so AdViewHelper never
 * finds a view for it.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inert network: loadAd and both readiness checks return false, createView returns null, priority
 * 0.
 */
public final class MillennialMediaNetwork extends AdNetwork {

    //
    // Implementation
    //

    @Override
    public boolean loadAd(Activity activity, ViewGroup parent, SlideDirection position) {
        // None of the arguments are read, and the parent gets no child.
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected boolean isViewReady(View view) {
        return false;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected int getPriority() {
        return 0;
    }

}
