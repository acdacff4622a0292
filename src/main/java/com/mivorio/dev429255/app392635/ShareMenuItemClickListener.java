/*
 * Handles a share menu click: it builds an intent for the clicked item's id from the provider's
 * context and history file name, and starts it if one was built. The click is always reported as
 * handled.
 */
package com.mivorio.dev429255.app392635;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    final ShareActionProvider provider;

    ShareMenuItemClickListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Intent launchIntent = ShareIntentBuilder.create(provider.context, provider.historyFileName)
            .buildIntent(item.getItemId());
        if (launchIntent != null) {
            provider.context.startActivity(launchIntent);
        }
        return true;
    }

}
