/*
 * A share button whose tap builds a popup of the activities ShareIntentBuilder reports and
 * launches the intent built for the chosen one. setIntentBuilder and setProvider must be called
 * before updateAppearance or a click, because both fields are used without a null check. The
 * provider is told true when the popup opens and false when it is dismissed.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

/**
 * Share button of the action bar: it opens a popup of the activities that take the share intent.
 */
final class ActivityChooserView extends ImageButton
        implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private ShareIntentBuilder intentBuilder;
    private ShareActionProvider provider;

    ActivityChooserView(Context context) {
        super(context);
    }

    void setIntentBuilder(ShareIntentBuilder intentBuilder) {
        this.intentBuilder = intentBuilder;
    }

    void setExpandButtonDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    void setProvider(ShareActionProvider provider) {
        this.provider = provider;
    }

    void setupButtons() {
        setOnClickListener(this);
    }

    /**
     * The button is enabled only when some activity takes the intent.
     */
    void updateAppearance() {
        setEnabled(intentBuilder.getActivityCount() > 0);
    }

    @Override
    public void onClick(View view) {
        final PopupMenu popup = new PopupMenu(getContext(), this);
        for (int i = 0; i < intentBuilder.getActivityCount(); i++) {
            // The item id and the order are both the activity index, so onMenuItemClick can pass
            // the id straight to buildIntent; e.g. the third entry has id 2.
            popup.getMenu().add(0, i, i, intentBuilder.getActivity(i).loadLabel(getContext().getPackageManager()));
        }
        popup.setOnMenuItemClickListener(this);
        popup.setOnDismissListener(this);
        popup.show();
        provider.subUiVisibilityChanged(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        final Intent launchIntent = intentBuilder.buildIntent(item.getItemId());
        // A null intent starts nothing, yet the item still counts as handled.
        if (launchIntent != null) {
            getContext().startActivity(launchIntent);
        }
        return true;
    }

    @Override
    public void onDismiss(PopupMenu popup) {
        provider.subUiVisibilityChanged(false);
    }

}
