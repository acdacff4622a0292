/*
 * Answers every AdNetwork call with a constant: false for loading, readiness and view readiness,
 * null for the view, and 0 for priority. As AdsTest checks, show() therefore returns false and the
 * parent stays empty.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Network stub: every load and readiness call returns false, the view is null, and priority is 0.
 */
public final class StartAppNetwork extends AdNetwork {

    //
    // Implementation
    //

    @Override
    public boolean loadAd(Activity activity, ViewGroup parent, SlideDirection position) {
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
