/*
 * Returns the activity's current title as text; key is not read, so every key yields the same
 * title.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;

/**
 * Supplies the action bar title of a page.
 */
final class ListHelper {

    /**
     * Returns the page's title, the label the manifest gives its activity.
     */
    String getNavigationTitle(Activity activity, String key) {
        return activity.getTitle().toString();
    }

}
