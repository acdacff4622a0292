/*
 * Sets up the action bar every page shares. setupActionBar sets the title and the up arrow. In
 * list mode, setNavigationMode fills a drop-down from R.array.page_titles, and a choice starts the
 * class at the same index in PAGES. The current page is found by matching the bar's title against
 * that array, so setupActionBar must run before setNavigationMode or updateActionBar.
 * handleOptionsItem handles only the About item.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * Action bar set-up and the menu items every page shares.
 */
final class ActionBarHelper {

    /**
     * The pages in the order of the page list (R.array.page_titles).
     */
    private static final Class<?>[] PAGES = {
        Custompage193149.class, Custompage193150.class, Custompage193151.class, Custompage193152.class,
        Custompage193153.class, Custompage193154.class, Custompage193155.class, Custompage193156.class,
    };

    /**
     * The activity is not read; every caller gets list mode.
     */
    static int getActionBarMode(Activity activity) {
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    static void setupActionBar(ActionBar actionBar, boolean homeAsUp, String title) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setTitle(title);
    }

    /**
     * Sets the mode; in list mode the bar lists the pages, and choosing one opens it.
     */
    static void setNavigationMode(ActionBar actionBar, int mode) {
        actionBar.setNavigationMode(mode);
        if (mode == ActionBar.NAVIGATION_MODE_LIST) {
            final Context context = actionBar.getThemedContext();
            // Read once here and kept by the listener below, so it reflects the title the bar had
            // at set-up time.
            final int shown = shownPage(actionBar);
            final ArrayAdapter<CharSequence> adapter =
                    ArrayAdapter.createFromResource(context, R.array.page_titles, R.layout.sherlock_spinner_item);
            adapter.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
            actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
                @Override
                public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                    // Choosing the page already shown starts nothing. Any other position starts
                    // the PAGES entry at that index, e.g. position 2 starts Custompage193151, so
                    // PAGES and page_titles must keep the same order and length.
                    if (itemPosition != shown) {
                        context.startActivity(new Intent(context, PAGES[itemPosition]));
                    }
                    return true;
                }
            });
            actionBar.setSelectedNavigationItem(shown);
        }
    }

    /**
     * Selects the page shown in the page list again; an activity without an action bar passes null.
     */
    static void updateActionBar(ActionBar actionBar, int mode) {
        if (actionBar != null && mode == ActionBar.NAVIGATION_MODE_LIST) {
            actionBar.setSelectedNavigationItem(shownPage(actionBar));
        }
    }

    /**
     * The index of the page shown in the page list, told by the title setupActionBar gave the bar.
     */
    private static int shownPage(ActionBar actionBar) {
        final String[] titles = actionBar.getThemedContext().getResources().getStringArray(R.array.page_titles);
        // indexOf gives -1 when no entry equals the title, and String.valueOf turns a null title
        // into the text "null", which then matches no entry.
        return Arrays.asList(titles).indexOf(String.valueOf(actionBar.getTitle()));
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
