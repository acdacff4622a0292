/*
 * Static facade that relays activity lifecycle events to four process-wide managers (activity
 * tracker, banner network manager, interstitial manager, app-open manager) and gives activities
 * simple calls for banners and interstitials. All state sits in these static fields, so every
 * activity that calls in shares one set of managers.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdManager {

    private static AdNetworkManager bannerManager = new AdNetworkManager();
    private static ActivityTracker activityTracker = new ActivityTracker();
    private static InterstitialManager interstitialManager = new InterstitialManager();
    private static AppOpenManager appOpenManager = new AppOpenManager();


    static void onCreate(Activity activity) {
        activityTracker.onCreate(activity);
        bannerManager.onActivityCreated(activity);
        interstitialManager.onCreate();
        appOpenManager.onCreate();
    }

    static void onResume(Activity activity) {
        activityTracker.onResume(activity);
        bannerManager.onActivityResumed(activity);
        interstitialManager.onResume();
        appOpenManager.onResume();
    }


    /**
     * Stop reaches only the tracker and banner manager; the interstitial and app-open managers are
     * told about pause instead.
     */
    static void onStop() {
        activityTracker.onStop();
        bannerManager.onActivityStopped();
    }


    static void onDestroy() {
        interstitialManager.onDestroy();
        appOpenManager.onDestroy();
        bannerManager.initialize();
        activityTracker.onDestroy();
    }

    static void onActivityDestroyed(Activity activity) {
        activityTracker.onActivityDestroyed(activity);
        bannerManager.onActivityDestroyed(activity);
        interstitialManager.onActivityDestroyed();
        appOpenManager.onActivityDestroyed();
    }

    /**
     * Pause reaches only the interstitial and app-open managers, mirroring how onStop covers the
     * other two.
     */
    static void onPause() {
        interstitialManager.onPause();
        appOpenManager.onPause();
    }

    static void onBackPressed(Activity activity) {
        interstitialManager.onBackPressed();
        appOpenManager.onBackPressed();
    }


    /**
     * Shows a banner with no slide, going through showBannerAt with SlideDirection.NONE.
     */
    public static boolean showBanner(Activity activity, ViewGroup parent) {
        bannerManager.resetState();

        return showBannerAt(activity, parent, SlideDirection.NONE);
    }

    /**
     * Returns false when selectNetwork yields no network, otherwise whatever the chosen network's
     * show reports.
     */
    public static boolean showBannerAt(Activity activity, ViewGroup parent, SlideDirection slide) {
        bannerManager.resetState();
        AdNetwork banner = getActiveBanner();
        return (banner != null) && banner.show(activity, parent, slide);
    }

    /**
     * Does nothing when the interstitial manager has no controller yet.
     */
    public static void loadInterstitial() {
        InterstitialController controller = interstitialManager.getController();
        if (controller!=null) {
            controller.loadAd();
        }
    }

    /**
     * False when there is no controller; otherwise the controller decides whether an ad is shown.
     */
    public static boolean tryShowInterstitial(Activity activity) {
        InterstitialController controller = interstitialManager.getController();
        return controller!=null && controller.tryShow(activity);
    }

    private static AdNetwork getActiveBanner() {
        return bannerManager.selectNetwork();
    }


}
