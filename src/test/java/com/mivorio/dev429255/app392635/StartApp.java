/*
 * Runs the app's launcher activity inside a JUnit test under Robolectric and prints a text summary
 * of its screen. main runs the test in the same process through JUnitCore. The start test resolves
 * the manifest's launcher intent and builds that activity through its lifecycle. It then reads the
 * action bar title, the page spinner, the WebView's last loaded URL, the options menu titles and
 * any view below the page. It assumes the launcher is a SherlockActivity; any other activity type
 * fails its casts with ClassCastException.
 */
package com.mivorio.dev429255.app392635;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: opens the manifest's launcher activity under Robolectric and prints what it shows.
 * Run with `mvn -q test-compile exec:java`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Failures are not printed by JUnitCore itself, so their traces are printed below.
        final Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when the test passed, so a shell or build can see the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws ClassNotFoundException {
        // This returns null when no activity handles the launcher intent, and the next statement
        // then throws NullPointerException.
        final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev429255.app392635");
        final Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, postCreate, resume and visible, so the views and action
        // bar exist before they are read.
        final Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Screen:   " + activity.getClass().getSimpleName());
        System.out.println("Title:    " + ((SherlockActivity) activity).getSupportActionBar().getTitle());
        // findSpinner returns null when the window has no Spinner, and the loop below would then
        // throw.
        final Spinner list = findSpinner(activity.getWindow().getDecorView());
        final StringBuilder pages = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            final String title = String.valueOf(list.getItemAtPosition(i));
            // With pages A, B and C and position 1 selected, this builds "A | [B] | C".
            pages.append(i == 0 ? "" : " | ").append(i == list.getSelectedItemPosition() ? "[" + title + "]" : title);
        }
        System.out.println("Pages:    " + pages);
        final WebView webView = activity.findViewById(R.id.webView1);
        System.out.println("Page:     " + shadowOf(webView).getLastLoadedUrl());
        // A fresh MenuBuilder is filled by the activity's own onCreateOptionsMenu, so the titles
        // can be read from it directly.
        final MenuBuilder menu = new MenuBuilder(activity);
        ((SherlockActivity) activity).onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu:     " + menu.getItem(i).getTitle());
        }
        final ViewGroup content = activity.findViewById(R.id.contentLayout);
        // A second child of contentLayout counts as the banner, and its class name is printed;
        // with one child it prints none.
        System.out.println("Banner:   " + (content.getChildCount() > 1
                ? content.getChildAt(1).getClass().getName() + " below the page" : "none"));
    }

    /**
     * The action bar's page list: the one Spinner in the window.
     */
    private static Spinner findSpinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        // The search is depth-first with children in order, so the first Spinner reached wins, and
        // null comes back when there is none.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final Spinner found = findSpinner(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
