package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and the menu items every page shares.
 */
final class ActionBarHelper {

    static int getActionBarMode(Activity activity) {
        return ActionBar.NAVIGATION_MODE_STANDARD;
    }

    static void setupActionBar(ActionBar actionBar, boolean homeAsUp, String title) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setTitle(title);
    }

    static void setNavigationMode(ActionBar actionBar, int mode) {
        actionBar.setNavigationMode(mode);
    }

    /**
     * Reapplies the mode; an activity without an action bar passes null.
     */
    static void updateActionBar(ActionBar actionBar, int mode) {
        if (actionBar != null) {
            setNavigationMode(actionBar, mode);
        }
    }

    /**
     * Opens the About screen for the about item; any other item is left to the caller.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.startActivity(new Intent(activity, About39251.class));
            return true;
        }
        return false;
    }

}
