/*
 * Turns a WebView download into an ACTION_VIEW intent for its URL and ignores the user agent,
 * disposition, MIME type and length.
 */
package com.mivorio.dev429255.app392635;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link to an app that can view it.
 */
final class Page193153DownloadListener implements DownloadListener {

    final Custompage193153 page;

    Page193153DownloadListener(Custompage193153 page) {
        this.page = page;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // Started from the page activity, so the viewer opens in the page's task.
        page.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
