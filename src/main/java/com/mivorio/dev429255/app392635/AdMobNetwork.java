/*
 * Creates an AdMob banner, tags it with its priority, adds it to the parent at full width and
 * 50dp, and starts the request. Because isReady is always true, AdNetwork.show always reaches
 * loadAd. A failed load hands the view to the fallback listener unless noFallback is set, and a
 * closed ad resets the fallback index.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * AdMob banner: always ready, priority 1, a 50dp view appended below the page.
 */
public final class AdMobNetwork extends AdNetwork {

    @Override
    public boolean loadAd(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
        final View adView = createView(activity.getLayoutInflater());
        // The tag lets AdViewHelper find this view again when a fallback picks AdMob.
        adView.setTag(getPriority());
        // Converts the dp height to pixels for this screen; e.g. 50dp at density 2.0 gives 100,
        // and the cast drops any fraction.
        final int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getAdHeight(),
                activity.getResources().getDisplayMetrics());
        parent.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // isViewReady starts the request and returns true at once, so true here means the ad was
        // requested, not delivered.
        return isViewReady(adView);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        final AdView adView = new AdView(inflater.getContext());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                fallbackListener.resetFallbackIndex();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (!noFallback) {
                    fallbackListener.loadNextFallbackNetwork(adView);
                }
            }
        });
        return adView;
    }

    @Override
    protected boolean isViewReady(View view) {
        ((AdView) view).loadAd();
        return true;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected int getPriority() {
        return 1;
    }

    @Override
    protected int getAdHeight() {
        return 50;
    }

}
