/*
 * Follows the route from a page's menu to the About screen and then outward through its two links.
 * Selecting the about item must start an activity, and that intent must open About39251 showing
 * the about text. Each link must display its string and, when clicked, start a view intent whose
 * data is that same string parsed as a URI.
 */
package com.mivorio.dev429255.app392635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutOpensFromAPageMenuAndBothLinksOpenTheirTargets() {
        final Custompage193149 page = Robolectric.buildActivity(Custompage193149.class).setup().get();
        // A fresh menu the page fills itself, so the about item exists to be selected.
        final MenuBuilder menu = new MenuBuilder(page);
        page.onCreateOptionsMenu(menu);
        page.onOptionsItemSelected(menu.findItem(R.id.about));
        final Intent opened = shadowOf(page).getNextStartedActivity();

        // Built with the very intent the page started, so the screen opens exactly as the menu
        // asked.
        final About39251 about = Robolectric.buildActivity(About39251.class, opened).setup().get();
        // The content frame's first child is the inflated layout root, and the root's first child
        // is the about text.
        final ViewGroup root = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), ((TextView) root.getChildAt(0)).getText().toString());

        // Parallel arrays: links[i] must display and open targets[i].
        final int[] links = {R.id.aboutWebLink, R.id.aboutEmailLink};
        final int[] targets = {R.string.about_web_link, R.string.about_email_link};
        for (int i = 0; i < links.length; i++) {
            final View link = about.findViewById(links[i]);
            assertEquals(about.getString(targets[i]), ((TextView) link).getText().toString());
            // performClick is true only when a click listener is attached, so an unwired link
            // fails here.
            assertTrue(link.performClick());
            final Intent started = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse(about.getString(targets[i])), started.getData());
        }
    }
}
