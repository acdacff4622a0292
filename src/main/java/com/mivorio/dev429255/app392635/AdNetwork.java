/*
 * Base of the banner networks. show runs loadAd only when isAvailable holds, and isAvailable
 * defaults to isReady, so a subclass must override both the readiness check and loadAd to display
 * anything. By default a network is never ready, has priority 0 and has empty activity hooks.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every banner network. By default a network is never ready, so show returns false.
 */
public abstract class AdNetwork {

    /**
     * Set by AdNetworkManager when the network is picked; told when the ad fails or closes.
     */
    FallbackListener fallbackListener;
    /**
     * When true, AdMobNetwork does not hand a failed load to fallbackListener, so no next network
     * is tried.
     */
    boolean noFallback;

    /**
     * Loads the ad into parent only when the network is available.
     */
    public boolean show(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
        // Short-circuits: loadAd is never called while the network is unavailable.
        return isAvailable() && loadAd(activity, parent, slideDirection);
    }

    public boolean loadAd(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
        return false;
    }

    public abstract View createView(LayoutInflater inflater);

    protected abstract boolean isViewReady(View view);

    protected boolean isAvailable() {
        return isReady();
    }

    protected boolean isReady() {
        return false;
    }

    protected int getPriority() {
        return 0;
    }

    /**
     * Banner height in dp; 0 for networks that show nothing.
     */
    protected int getAdHeight() {
        return 0;
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

}
