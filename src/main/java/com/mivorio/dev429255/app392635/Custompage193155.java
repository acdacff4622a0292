/*
 * Hosts one web page in a WebView, with the action bar, ad banner, analytics and dialogs wired in
 * through helper classes. onCreate configures the WebView and then picks what to show: an asset
 * path from the launching intent, else the saved WebView state, else the URL in a string resource.
 * The lifecycle methods notify AdManager and pause or resume the WebView and cookie syncing in
 * matching pairs. refreshItem is captured when the options menu is built, so the progress
 * indicator methods do nothing before that.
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

public class Custompage193155 extends SherlockActivity {
	/**
	 * -1 means the mode is not yet resolved; onCreate fills it from ActionBarHelper, and onStart
	 * passes it back on every start.
	 */
	int actionBarMode = -1;
	private static ListHelper listHelper = new ListHelper();
	WebView webView;
	private int unusedInt = -1;
	boolean enabled = true;
	boolean showProgress = false;
	boolean geolocationEnabled = false;
	/**
	 * Null until onCreateOptionsMenu runs, or if neither inflated menu holds a refresh item.
	 */
	private MenuItem refreshItem;
	private boolean zoomEnabled = true;
	
	// Calls a no-argument WebView method by reflection; missing methods are ignored.
	private void invokeWebViewMethod(String name) {
		if(webView == null) {
			return;
		}			
		try {
			// getMethod finds only public methods, inherited ones included; the
			// InvocationTargetException catch also swallows anything the called method throws.
			Method m = WebView.class.getMethod(name);
			m.invoke(webView);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}
	}
	
    protected final void showProgressIndicator()
    {
    	if(refreshItem != null)
    	{
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    	}
    }

    protected final void hideProgressIndicator()
    {
    	if(refreshItem != null)
    	{
    		refreshItem.setActionView(null);
    	}
    }

    @Override
    public void onBackPressed() {
    	AdManager.onBackPressed(this);
        
    	super.onBackPressed();
    }
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage193155);

		if (actionBarMode == -1) {
			actionBarMode = ActionBarHelper.getActionBarMode(this);
		}
		
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupActionBar(ab, false, listHelper.getNavigationTitle(this,"list")); 
			ActionBarHelper.setNavigationMode(ab, actionBarMode);
		}
		// Must run before the CookieSyncManager.getInstance calls in onResume and onPause, which
		// throw IllegalStateException without it.
		CookieSyncManager.createInstance(this);
		webView = (WebView) findViewById(R.id.webView1);
    	webView.setWebChromeClient(new Page193155ChromeClient(this));
		if (geolocationEnabled){
			webView.getSettings().setGeolocationEnabled(true);
		}
    	webView.setWebViewClient(new Page193155ViewClient(this));
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    	webView.getSettings().setLightTouchEnabled(true);
    	webView.getSettings().setDatabaseEnabled(true);
    	// Built from the package name, e.g. "com.mivorio.dev429255.app392635" gives
    	// "/data/data/com.mivorio.dev429255.app392635/databases/".
    	webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
    	webView.getSettings().setDomStorageEnabled(true);

    	// Above ECLAIR_MR1 (API 7) means API 8 or later, the first level where setPluginState
    	// exists.
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
    		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
    	webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    	webView.getSettings().setSupportZoom(zoomEnabled);
  		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    	webView.getSettings().setUseWideViewPort(zoomEnabled);

    	webView.setDownloadListener(new Page193155DownloadListener(this));
    	// getStringExtra below returns null when the extra is absent, so the later check tests
    	// both null and empty.
    	String targetUrl = "";

		Intent intent = getIntent();
		if (intent != null) {
			targetUrl = intent.getStringExtra("com.mivorio.dev429255.app392635.NAVIGATION_PAGE");
		}

		if (targetUrl != null && !targetUrl.equals("")) {
			targetUrl = "file:///android_asset/Custompage193155" + targetUrl;
			webView.loadUrl(targetUrl);
		} else {
			// Saved state is used only when no extra came in, so an extra always wins over
			// restored history.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Custompage193155_webview_content));
			}
		}		
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.contentLayout);
		AdManager.onCreate(this);
		AdManager.showBannerAt(this, layout, SlideDirection.NONE);
		AnalyticsHelper.onActivityCreated(this);
        
    }

    @Override
    protected Dialog onCreateDialog(int id) {

    	final Dialog dialog;

    	switch(id) {
    	case 0: 
    		dialog = DialogFactory.createDialog(this); 
    		break;

    	default: 
    		dialog = super.onCreateDialog(id);
    		break;
    	}

    	return dialog;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Pairs with restoreState in onCreate; webView has no null check here, so this relies on
    	// onCreate having run.
    	webView.saveState(outState);
    }

    @Override
    protected void onDestroy() {
    	AdManager.onActivityDestroyed(this);
    	super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        // Looked up after both menus are inflated, so the item is found in either one; a pending
        // showProgress applies the spinner at once.
        refreshItem = menu.findItem(R.id.refresh);
        if(showProgress && refreshItem != null) {
        	showProgressIndicator();
        }        	
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back steps through the WebView history first and consumes the key; only with no history
		// left does the default handling get it.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

	    // Returns false only when the item is not refresh and neither ActionBarHelper nor the
	    // superclass handles it.
	    switch (item.getItemId()) {
        case R.id.refresh: {
        	if(webView != null) {
        		webView.reload();	
        	}
        	break;
        }

		default: {
			if(!ActionBarHelper.handleOptionsItem(this, item)) {
				if(!super.onOptionsItemSelected(item)) {
					return false;
				}
			}
			break;
		}
        }
        return true;
    }

    @Override
    protected void onPause() {
    	// AdManager is told before super.onPause; the WebView pause and stopSync undo what
    	// onResume starts.
    	AdManager.loadInterstitial();
        AdManager.onPause();
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
    	super.onResume();
		invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    	AdManager.onResume(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        AdManager.tryShowInterstitial(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarMode);
    }

    @Override
    protected void onStop()
    {
      super.onStop();
      AdManager.onStop();
    }
}
