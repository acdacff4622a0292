/*
 * Share visibility check that reports visible only when the provider's history observer exists and
 * says it is available; with no observer it returns false.
 */
package com.mivorio.dev429255.app392635;

final class ShareVisibilityCheck implements VisibilityCheck {

    final ShareActionProvider provider;

    ShareVisibilityCheck(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    @Override
    public boolean isVisible() {
        return (provider.historyObserver != null)? provider.historyObserver.isAvailable() : false;
    }

}
