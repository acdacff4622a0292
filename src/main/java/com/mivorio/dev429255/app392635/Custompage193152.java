/*
 * Shows one page in a WebView inside an ActionBarSherlock activity, alongside ads, analytics and a
 * refresh menu item. onCreate sets up the action bar, cookie syncing and the WebView. It then
 * loads an asset page named in the launching intent, or the history saved by onSaveInstanceState,
 * or a default URL from resources. The lifecycle callbacks keep AdManager, the WebView and
 * CookieSyncManager in step, with onPause stopping what onResume restarts. The back key steps
 * through the WebView's history before the activity's own back handling.
 */
package com.mivorio.dev429255.app392635;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Activity displaying contents of one of the "Pages".
 */
public class Custompage193152 extends SherlockActivity {
    /**
     * -1 means not yet resolved; onCreate sets it from ActionBarHelper and onStart passes it to
     * updateActionBar.
     */
    int actionBarMode = -1;
    WebView webView;
    /**
     * Remains null until onCreateOptionsMenu runs, so earlier spinner calls do nothing.
     */
    private MenuItem refreshItem;
    /**
     * Static, so all instances of this activity share one helper.
     */
    private static ListHelper pageHelper = new ListHelper();
    private int pendingState = -1;
    boolean pageFlag = true;
    /**
     * When true, the spinner is shown as soon as the menu is built.
     */
    boolean progressOnMenu = false;
    /**
     * The geolocation setting is touched only when this flag is true.
     */
    boolean geolocationEnabled = false;
    /**
     * Controls the four zoom and viewport settings in onCreate together.
     */
    private boolean zoomEnabled = true;

    /**
     * Optionally invokes a method on the WebView (if the current SDK supports it - via reflection).
     *
     * @param name Name of the method to invoke.
     */
    private void callWebViewMethod(final String name) {
        // A call made before onCreate assigns the WebView does nothing.
        if (webView != null) {
            try {
                // getMethod sees only public no-argument methods; if the SDK's WebView lacks one,
                // NoSuchMethodException is swallowed. Exceptions from inside the called method are
                // wrapped in InvocationTargetException and discarded too.
                final Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (final NoSuchMethodException ignored) {
            } catch (final IllegalAccessException ignored) {
            } catch (final InvocationTargetException ignored) {
            }
        }
    }

    /**
     * Sets the refresh button into a progress spinning mode.
     */
    protected final void showRefreshProgress() {
        if (refreshItem != null) {
            // Shows the progress layout in the refresh button's place until hideRefreshProgress
            // clears it.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    /**
     * Hides the refresh button progress spinner.
     */
    protected final void hideRefreshProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    public void onBackPressed() {
        // AdManager is notified first, since super's default behaviour finishes the activity.
        AdManager.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Standard ActionBarSherlock callback.
     *
     * @param icicle Saved instance state bundle.
     */
    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);

        // Must precede findViewById below, which looks up the WebView and banner container in this
        // layout.
        setContentView(R.layout.custompage193152);

        // Looked up only while still -1, so an earlier value stays.
        if (actionBarMode == -1) {
            actionBarMode = ActionBarHelper.getActionBarMode(this);
        }

        // Set up the action bar
        final ActionBar actionBar = getSupportActionBar();

        // With no action bar, the title and navigation setup are skipped.
        if (actionBar != null) {
            final String navigationTitle = pageHelper.getNavigationTitle(this, "list");

            ActionBarHelper.setupActionBar(actionBar, false, navigationTitle);

            ActionBarHelper.setNavigationMode(actionBar, actionBarMode);

        }

        // Creates the CookieSyncManager singleton that onPause and onResume reach through
        // getInstance.
        CookieSyncManager.createInstance(this);

        // No null check here: the layout must hold webView1, or the calls below throw a
        // NullPointerException.
        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Custompage193152ChromeClient(this));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Custompage193152ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Uses the package name, so package a.b gives /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Set only above ECLAIR_MR1 (API level 7), that is, from API level 8 on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // One flag drives all four: wide viewport with overview mode opens pages fitted to the
        // screen, and the zoom settings allow zooming in.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        webView.setDownloadListener(new Custompage193152DownloadListener(this));

        // Load the requested page, the saved state or the default page
        String webPageUrl = "";

        final Intent myIntent = getIntent();

        if (myIntent != null) {
            // An absent extra yields null, which the following check treats like an empty value.
            webPageUrl = myIntent.getStringExtra("com.mivorio.dev429255.app392635.NAVIGATION_PAGE");
        }

        if ((webPageUrl != null) && (!webPageUrl.equals(""))) {
            final String webPageContent = "file:///android_asset/Custompage193152" + webPageUrl;

            webView.loadUrl(webPageContent);
        } else if (icicle != null) {
            // Uses the history saved by onSaveInstanceState when no page was requested.
            webView.restoreState(icicle);
        }
        else {
            // Last fallback: the start URL is read from a string resource.
            webView.loadUrl(this.getString(R.string.Custompage193152_webview_content));
        }

        AdManager.onCreate(this);
        // contentLayout must be a LinearLayout or this cast fails.
        AdManager.showBannerAt(this, (LinearLayout) findViewById(R.id.contentLayout), SlideDirection.NONE);

        AnalyticsHelper.onActivityCreated(this);
    }

    @Override
    protected Dialog onCreateDialog(final int id) {
        Dialog dialog;

        switch(id) {
            case 0:
                // Only id 0 is created here; other ids go to the base class, which returns null
                // for unknown ids.
                dialog = DialogFactory.createDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    /**
     * Standard ActionBarSherlock callback.
     *
     * @param menu Menu to update.
     *
     * @return True if the menu should be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater supportMenuInflater = getSupportMenuInflater();

        // Both resources are inflated into one menu, so the refresh item may come from either.
        supportMenuInflater.inflate(R.menu.webview_options_menu, menu);

        supportMenuInflater.inflate(R.menu.default_options_menu, menu);

        // Set the global menu item reference
        refreshItem = menu.findItem(R.id.refresh);

        // If neither resource has R.id.refresh, refreshItem is null and the spinner call does
        // nothing.
        if (progressOnMenu) {
            showRefreshProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    protected void onDestroy() {
        AdManager.onActivityDestroyed(this);

        super.onDestroy();
    }

    /**
     * Standard ActionBarSherlock callback.
     *
     * @param keyCode Key event code.
     * @param event Key event.
     *
     * @return True if the key event was handled.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean retVal;

        // Back is consumed only while the WebView has history; otherwise it goes to super. webView
        // is unchecked, so this relies on onCreate having run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();
            retVal = true;
        }
        else {
            retVal = super.onKeyDown(keyCode, event);
        }

        return retVal;
    }

    /**
     * Standard ActionBarSherlock callback.
     *
     * @param item Selected menu item.
     *
     * @return True if the item was handled.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean wasHandled = true;

        switch (item.getItemId())
        {
            // Reloads the current page; the null check covers a click before the WebView exists.
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                // Other items try ActionBarHelper, then the base class; false is returned only if
                // both decline.
                if (!ActionBarHelper.handleOptionsItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        wasHandled = false;
                    }
                }
                break;
        }

        return wasHandled;
    }

    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    protected void onPause() {
        // Ad calls run before super.onPause; the WebView and cookie sync are paused afterwards.
        AdManager.loadInterstitial();
        AdManager.onPause();

        super.onPause();

        // Done by reflection, so SDKs lacking WebView.onPause skip it.
        callWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(final int id, final Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }
    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    protected void onResume() {
        super.onResume();

        callWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        AdManager.onResume(this);
    }

    /**
     * Standard ActionBarSherlock callback.
     *
     * @param outState Bundle to save state to.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the bundle that onCreate passes to restoreState.
        webView.saveState(outState);
    }

    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // Tried on each start, so returning to this screen can trigger it again.
        AdManager.tryShowInterstitial(this);

        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
    }

    /**
     * Standard ActionBarSherlock callback.
     */
    @Override
    protected void onStop() {
        super.onStop();

        AdManager.onStop();
    }
}
