/*
 * Answers every load error, whatever its code, description or URL, with showDialog(0) on the page.
 */
package com.mivorio.dev429255.app392635;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the page's error dialog when a page fails to load.
 */
final class Custompage193152ViewClient extends WebViewClient {

    final Custompage193152 page;

    Custompage193152ViewClient(Custompage193152 page) {
        this.page = page;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // As a managed dialog, id 0 is built once and reused on later errors.
        page.showDialog(0);
    }

}
