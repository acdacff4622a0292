/*
 * All six hooks have empty bodies, so they may be called in any order without effect.
 */
package com.mivorio.dev429255.app392635;

/**
 * Lifecycle hooks of AdManager. This app has no app-open ads, so there is nothing to do.
 */
final class AppOpenManager {

    void onCreate() {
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
