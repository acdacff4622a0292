/*
 * Mirrors WebView load progress onto the page: each update below 100 sets progressOnMenu and shows
 * the spinner, and 100 clears the flag and hides the spinner.
 */
package com.mivorio.dev429255.app392635;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the refresh spinner while the page loads.
 */
final class Custompage193152ChromeClient extends WebChromeClient {

    final Custompage193152 page;

    Custompage193152ChromeClient(Custompage193152 page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The flag lets onCreateOptionsMenu show the spinner if the menu is created mid-load.
        if (newProgress < 100) {
            // Runs on every update below 100; e.g. progress 10, 60, 100 shows the spinner twice
            // and then hides it once.
            page.progressOnMenu = true;
            page.showRefreshProgress();
        } else {
            page.progressOnMenu = false;
            page.hideRefreshProgress();
        }
    }

}
