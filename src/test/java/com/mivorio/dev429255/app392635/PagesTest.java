/*
 * Runs each behaviour over all eight page activities, which must act alike: the title and default
 * page they open with, the sub-page an intent extra selects, restoring the web view after
 * recreation, back navigation, the refresh and about menu items, the load spinner, the error
 * dialog and download hand-off. The web view is reached through its Robolectric shadow to read
 * loaded URLs and call counts and to fire client callbacks. A last test uses the first page alone
 * for the action bar's page list.
 */
package com.mivorio.dev429255.app392635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.internal.view.menu.MenuItemImpl;
import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The eight pages, each test run over all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Intent extra naming a path under the page's asset folder.
     */
    private static final String EXTRA = "com.mivorio.dev429255.app392635.NAVIGATION_PAGE";
    /**
     * Every test loops over this list, so a page added here must pass each check.
     */
    private static final Class<?>[] PAGES = {
        Custompage193149.class, Custompage193150.class, Custompage193151.class, Custompage193152.class,
        Custompage193153.class, Custompage193154.class, Custompage193155.class, Custompage193156.class,
    };

    /**
     * Builds the page and runs it through create, start and resume with the given intent; null
     * gives the default intent.
     */
    private static SherlockActivity open(Class<?> page, Intent intent) {
        return (SherlockActivity) Robolectric.buildActivity(page.asSubclass(SherlockActivity.class), intent)
                .setup().get();
    }

    /**
     * Every page's web view has the id webView1.
     */
    private static ShadowWebView webViewOf(SherlockActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    /**
     * A fresh menu filled by the page's own onCreateOptionsMenu, as the action bar would fill it.
     */
    private static MenuBuilder menuOf(SherlockActivity page) {
        final MenuBuilder menu = new MenuBuilder(page);
        page.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * Each page loads from an asset folder named after its class.
     */
    private static String folder(Class<?> page) {
        return "file:///android_asset/" + page.getSimpleName();
    }

    @Test
    public void opensItsDefaultPageUnderItsOwnTitle() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            final String name = page.getSimpleName();
            // The title resource is found by naming convention: the class name followed by _title.
            final int title = activity.getResources().getIdentifier(name + "_title", "string", activity.getPackageName());
            assertEquals(activity.getString(title), activity.getSupportActionBar().getTitle());
            assertEquals(folder(page) + "/index.html", webViewOf(activity).getLastLoadedUrl());
        }
    }

    @Test
    public void opensTheSubPageNamedByTheExtraAndTheDefaultForAnEmptyOne() {
        for (Class<?> page : PAGES) {
            // An extra path is appended to the page's folder. An empty one falls back to
            // /index.html, the same page as no extra at all.
            final Intent intent = new Intent().putExtra(EXTRA, "/more.html");
            assertEquals(folder(page) + "/more.html", webViewOf(open(page, intent)).getLastLoadedUrl());
            final Intent empty = new Intent().putExtra(EXTRA, "");
            assertEquals(folder(page) + "/index.html", webViewOf(open(page, empty)).getLastLoadedUrl());
        }
    }

    @Test
    public void restoresTheSavedPageAndViewsWhenRecreatedWithoutAnExtra() {
        for (Class<?> page : PAGES) {
            final ActivityController<? extends SherlockActivity> controller =
                    Robolectric.buildActivity(page.asSubclass(SherlockActivity.class)).setup();
            // Pushes a second history entry so the saved state differs from the default page.
            webViewOf(controller.get()).pushEntryToHistory(folder(page) + "/second.html");
            final Bundle saved = new Bundle();
            controller.saveInstanceState(saved).pause().stop().destroy();
            // The superclass's part: the window's view hierarchy, which its restore reads back.
            assertTrue(saved.containsKey("android:viewHierarchyState"));

            // Recreated from the bundle with no extra, the page must return to second.html and not
            // index.html.
            final SherlockActivity restored = Robolectric.buildActivity(page.asSubclass(SherlockActivity.class))
                    .setup(saved).get();
            assertEquals(folder(page) + "/second.html",
                    ((WebView) restored.findViewById(R.id.webView1)).getUrl());
        }
    }

    @Test
    public void backGoesBackInTheWebViewThenLeavesThePage() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            // With history behind it, back is consumed and goBack is called once, and the page
            // stays open.
            webViewOf(activity).setCanGoBack(true);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(1, webViewOf(activity).getGoBackInvocations());
            assertFalse(activity.isFinishing());

            // Without history, the key's down and up pass through to the activity, which finishes
            // it; the goBack count stays at 1.
            webViewOf(activity).setCanGoBack(false);
            activity.dispatchKeyEvent(back);
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals(1, webViewOf(activity).getGoBackInvocations());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void menuRefreshReloadsAboutOpensTheAboutScreenAndOtherItemsAreNotHandled() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            final MenuBuilder menu = menuOf(activity);
            // Exactly two items. Refresh asks for an action-bar button, and about stays in the
            // overflow.
            assertEquals(2, menu.size());
            assertTrue(((MenuItemImpl) menu.findItem(R.id.refresh)).requestsActionButton());
            assertFalse(((MenuItemImpl) menu.findItem(R.id.about)).requestsActionButton());

            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.refresh)));
            assertEquals(1, webViewOf(activity).getReloadInvocations());

            assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.about)));
            assertEquals(About39251.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

            // An id the page doesn't know must return false so that handling can continue
            // elsewhere.
            final MenuItem other = menu.add(0, 12345, 0, "Other");
            assertFalse(activity.onOptionsItemSelected(other));
        }
    }

    @Test
    public void theRefreshItemSpinsWhileThePageLoads() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            final WebView webView = (WebView) activity.findViewById(R.id.webView1);
            // Progress reported before this menu is made is shown on it once it is.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 30);
            final MenuBuilder menu = menuOf(activity);
            assertNotNull(menu.findItem(R.id.refresh).getActionView());

            // 100 removes the spinner, and a later value below 100 brings it back on the same
            // menu.
            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
            assertNull(menu.findItem(R.id.refresh).getActionView());

            shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
            assertNotNull(menu.findItem(R.id.refresh).getActionView());
        }
    }

    @Test
    public void aPageThatFailsToLoadOpensTheErrorDialog() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            final WebView webView = (WebView) activity.findViewById(R.id.webView1);
            // Reset so that getLatestAlertDialog can only return the dialog this error opens.
            ShadowAlertDialog.reset();
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", "file:///x");
            final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.page_error_message), shadowOf(dialog).getMessage());
            assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        }
    }

    @Test
    public void aDownloadIsHandedToAViewer() {
        for (Class<?> page : PAGES) {
            final SherlockActivity activity = open(page, null);
            // Uses the listener each page registers on its web view.
            webViewOf(activity).getDownloadListener()
                    .onDownloadStart("https://example.com/a.pdf", "agent", "", "application/pdf", 10);
            final Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(Uri.parse("https://example.com/a.pdf"), started.getData());
        }
    }

    @Test
    public void thePageListOpensTheChosenPageAndSelectsTheShownOneAgain() {
        final ActivityController<Custompage193149> controller =
                Robolectric.buildActivity(Custompage193149.class).setup();
        final ActionBar bar = controller.get().getSupportActionBar();
        // Idling the main looper lets posted navigation callbacks run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
        // List navigation with eight entries and this page at index 0. Setup must not start
        // another page.
        assertEquals(8, bar.getNavigationItemCount());
        assertEquals(0, bar.getSelectedNavigationIndex());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Choosing entry 4 must start Custompage193153, the fifth page in the list.
        bar.setSelectedNavigationItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        final Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Custompage193153.class.getName(), started.getComponent().getClassName());
        // Robolectric's spinner reports a choice twice, at once and again on layout; a device, once.
        assertEquals(started.getComponent(), shadowOf(controller.get()).getNextStartedActivity().getComponent());
        // The started page opens with its own entry selected and loads its default page.
        final SherlockActivity opened = open(Custompage193153.class, started);
        assertEquals(4, opened.getSupportActionBar().getSelectedNavigationIndex());
        assertEquals(folder(Custompage193153.class) + "/index.html", webViewOf(opened).getLastLoadedUrl());

        // Returning to the first page reselects its entry at 0 and starts nothing.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getSelectedNavigationIndex());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
