/*
 * Keeps at most one InterstitialHolder, made on the first onCreate; the other hooks have empty
 * bodies.
 */
package com.mivorio.dev429255.app392635;

/**
 * Creates the interstitial once and hands out its controller. The holder lives as long as the
 * process, so the other lifecycle events need no work.
 */
final class InterstitialManager {

    private InterstitialHolder holder;

    void onCreate() {
        // Later onCreate calls keep the first holder, so its ad and loading flag stay shared.
        if (holder == null) {
            holder = new InterstitialHolder();
        }
    }

    /**
     * Null until onCreate has run.
     */
    InterstitialController getController() {
        return (holder != null) ? holder.controller : null;
    }

    void onResume() {
    }

    void onPause() {
    }

    void onDestroy() {
    }

    void onActivityDestroyed() {
    }

    void onBackPressed() {
    }

}
