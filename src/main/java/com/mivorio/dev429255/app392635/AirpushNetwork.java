/*
 * isReady keeps the base value false, so show never reaches loadAd, which also returns false;
 * priority and height stay 0.
 */
package com.mivorio.dev429255.app392635;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Inert network: its SDK is not part of this app, so it creates no view and is never ready.
 */
public final class AirpushNetwork extends AdNetwork {

    @Override
    public View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected boolean isViewReady(View view) {
        return false;
    }

}
