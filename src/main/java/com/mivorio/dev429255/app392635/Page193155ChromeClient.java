/*
 * Mirrors WebView load progress onto the page: each update below 100 sets showProgress and shows
 * the indicator, and 100 clears the flag and hides the indicator.
 */
package com.mivorio.dev429255.app392635;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh spinner while the page loads.
 */
final class Page193155ChromeClient extends WebChromeClient {

    final Custompage193155 page;

    Page193155ChromeClient(Custompage193155 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The flag lets onCreateOptionsMenu show the spinner if the menu is created mid-load.
        if (newProgress < 100) {
            // Runs on every update below 100; e.g. progress 10, 60, 100 shows the indicator twice
            // and then hides it once.
            page.showProgress = true;
            page.showProgressIndicator();
        } else {
            page.showProgress = false;
            page.hideProgressIndicator();
        }
    }

}
