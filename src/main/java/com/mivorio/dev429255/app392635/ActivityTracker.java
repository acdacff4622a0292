/*
 * Every hook has an empty body, so calls in any order or number, with any activity, change
 * nothing.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

/**
 * Lifecycle hooks of AdManager. This app keeps no per-activity ad state, so there is nothing to
 * track.
 */
final class ActivityTracker {

    void onCreate(Activity activity) {
    }

    void onResume(Activity activity) {
    }

    void onStop() {
    }

    void onDestroy() {
    }

    void onActivityDestroyed(Activity activity) {
    }

}
