/*
 * Gates a full-screen ad behind three checks: readiness, a fifteen-minute cool-down and a random
 * count of eligible calls. The expiry time and the remaining count are both stored in one private
 * SharedPreferences file. tryShow runs the checks in that order. When all pass, it writes a new
 * expiry and draws a new count of 2 to 4, then asks the subclass to show the ad. Subclasses supply
 * loading, readiness and showing.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public abstract class InterstitialController {

    boolean enabled = true;

    /**
     * Returns true once the checks pass and showAd has been called, whatever showAd returns. The
     * expiry and count are saved before showAd runs.
     */
    public final boolean tryShow(Activity activity) {
        boolean result = false;
        if (activity != null) {
            if (isReady()) {
                final boolean enoughTimePassed = hasEnoughTimePassed(activity);
                if (enoughTimePassed) {
                    // Runs only after the cool-down has passed, so calls made during the cool-down
                    // do not use up the count.
                    if (haveEnoughEventsPassed(activity)) {
                        updateTimestamp(activity);
                        resetEventCount(activity);

                        showAd(activity);

                        result = true;
                    }
                }
            }
        }
        return result;
    }

    protected abstract void loadAd();

    protected abstract boolean isReady();

    protected abstract boolean showAd(Activity activity);

    private static boolean hasEnoughTimePassed(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev429255.app392635.interstitial", Context.MODE_PRIVATE);
        final long expiration = prefs.getLong("interstitialAdExpiration", -1L);
        // The -1 default for a missing key lets the very first call pass.
        final boolean enoughTime = (System.currentTimeMillis() > expiration);
        return enoughTime;
    }

    private static boolean haveEnoughEventsPassed(Activity activity) {
        boolean enoughEvents;
        int eventCount = 0;
        final SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev429255.app392635.interstitial", Context.MODE_PRIVATE);
        if (prefs != null) {
            eventCount = prefs.getInt("interstitialAdEventCount", -1);
            // A missing count is first filled with a fresh draw, which this same call then
            // decrements.
            if (eventCount == -1) {
                eventCount = resetEventCount(activity);
            }
        }
        // Example: a drawn count of 3 drops to 2, 1 and 0 over three calls that each return false;
        // the fourth call finds 0 and returns true.
        if (eventCount > 0) {
            enoughEvents = false;
            eventCount--;

            saveEventCount(activity, eventCount);
        } else {
            enoughEvents = true;
        }
        return enoughEvents;
    }

    private static int resetEventCount(Activity activity) {
        final Random random = new Random();
        final int eventCount = random.nextInt(3) + 2; // 2 - 4
        saveEventCount(activity, eventCount);
        return eventCount;
    }

    private static void saveEventCount(Activity activity, int eventCount) {
        final SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev429255.app392635.interstitial", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("interstitialAdEventCount", eventCount);
        // commit writes to storage before returning, and its result is ignored.
        editor.commit();
    }

    private static boolean updateTimestamp(Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences(
                "com.mivorio.dev429255.app392635.interstitial", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();
        // 15 × 60 × 1000 is 900000 ms; hasEnoughTimePassed returns false until the clock passes
        // this value.
        final long expirationTime = System.currentTimeMillis() + 15 * 60 * 1000; // +15min
        editor.putLong("interstitialAdExpiration", expirationTime);
        editor.commit();
        return true;
    }

}
