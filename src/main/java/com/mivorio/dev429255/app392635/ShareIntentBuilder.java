/*
 * Keeps, per history file name, the share intent last set and the activities the package manager
 * resolves for it, then turns a chosen list index into a copy of that intent aimed at one
 * activity. Calls go create, setIntent, then getActivityCount and getActivity to list choices,
 * then buildIntent for the one picked. A VisibilityCheck, when one is set, can veto the build.
 */
package com.mivorio.dev429255.app392635;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The share intent and the activities that take it. There is one builder per history file name,
 * so every lookup under the same name sees the same state.
 */
final class ShareIntentBuilder {

    /**
     * Static, so a builder outlives the activity that made it and every caller using the same name
     * shares it. This class never removes an entry.
     */
    private static final Map<String, ShareIntentBuilder> builders = new HashMap<String, ShareIntentBuilder>();

    private Context context;
    private Intent intent;
    private final List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
    private VisibilityCheck onChangeListener;

    static ShareIntentBuilder create(Context context, String historyFileName) {
        ShareIntentBuilder builder = builders.get(historyFileName);
        if (builder == null) {
            builder = new ShareIntentBuilder();
            builders.put(historyFileName, builder);
        }
        // Replaced on every create, so a reused builder queries the package manager of the most
        // recent caller's context.
        builder.context = context;
        return builder;
    }

    void setIntent(Intent intent) {
        this.intent = intent;
        // Cleared first so that a new intent replaces the old choices instead of adding to them.
        // Indexes then follow the order the package manager returns.
        activities.clear();
        activities.addAll(context.getPackageManager().queryIntentActivities(intent, 0));
    }

    int getActivityCount() {
        return activities.size();
    }

    ResolveInfo getActivity(int index) {
        return activities.get(index);
    }

    /**
     * The share intent aimed at the activity at index, or null while the change listener reports
     * the share target not visible.
     */
    Intent buildIntent(int index) {
        // The check runs before the index is read, so while the target is hidden even an
        // out-of-range index gives null instead of throwing. Otherwise the index must lie below
        // getActivityCount.
        if (onChangeListener != null && !onChangeListener.isVisible()) {
            return null;
        }
        final ActivityInfo activityInfo = activities.get(index).activityInfo;
        // A copy of the stored intent, so the shared intent never gains a component and can be
        // aimed at a different activity on the next call.
        final Intent chosen = new Intent(intent);
        chosen.setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
        return chosen;
    }

    void setOnChangeListener(VisibilityCheck onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

}
