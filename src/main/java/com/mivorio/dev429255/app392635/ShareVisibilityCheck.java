package com.mivorio.dev429255.app392635;

final class ShareVisibilityCheck implements VisibilityCheck {

    final ShareActionProvider provider;

    private ShareVisibilityCheck(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    ShareVisibilityCheck(ShareActionProvider shareActionProvider, byte unused) {
        this(shareActionProvider);
    }

    @Override
    public boolean isVisible() {
        // Without a history observer, the item is reported not visible.
        return (provider.historyObserver != null)? provider.historyObserver.isAvailable() : false;
    }

}
