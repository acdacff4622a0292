/*
 * ActionBarSherlock action provider for sharing, keyed by a history file name. Each method obtains
 * a ShareIntentBuilder through ShareIntentBuilder.create with the context and that name:
 * setShareIntent hands the intent to it, onCreateActionView wires it into an ActivityChooserView
 * with the theme's share drawable, and onPrepareSubMenu lists the activities it resolves.
 * setShareHistoryFileName swaps the name and re-attaches a change listener when an observer is
 * set.
 */
package com.mivorio.dev429255.app392635;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

public class ShareActionProvider extends ActionProvider {
    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Default history file; change it through setShareHistoryFileName so the change listener
     * follows the new name.
     */
    String historyFileName="share_history.xml";
    final Context context;
    /**
     * Number of activities listed directly in the submenu before a see-all entry is added.
     */
    private int maxVisibleItems = 4;
    /**
     * One listener instance serves every item in both the main and the see-all submenus.
     */
    private final ShareMenuItemClickListener menuItemClickListener = new ShareMenuItemClickListener(this);
    public final void setShareIntent(Intent shareIntent) 
    {
        ShareIntentBuilder intentBuilder = ShareIntentBuilder.create(context, historyFileName);
        intentBuilder.setIntent(shareIntent);
    }
    @Override
    public boolean hasSubMenu() {
        return true;
    }
    @Override
    public View onCreateActionView() {
        ShareIntentBuilder intentBuilder = ShareIntentBuilder.create(context,historyFileName);
        ActivityChooserView activityChooserView = new ActivityChooserView(context);
        activityChooserView.setIntentBuilder(intentBuilder);
        TypedValue outTypedValue = new TypedValue();
        // Resolving references makes resourceId point at the actual drawable used for the expand
        // button.
        context.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, outTypedValue , true);
        activityChooserView.setExpandButtonDrawable(context.getResources().getDrawable(outTypedValue.resourceId));
        activityChooserView.setProvider(this);
        activityChooserView.setupButtons();
        activityChooserView.updateAppearance();
        return activityChooserView;
    }
    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        // Clearing first keeps repeated preparation from piling up duplicate items.
        subMenu.clear();
        final ShareIntentBuilder intentBuilder = ShareIntentBuilder.create(context,historyFileName);
        PackageManager packageManager = context.getPackageManager();
        final int activityCount = intentBuilder.getActivityCount();
        // For example, 6 activities with a cap of 4 give items with ids 0 to 3 plus a see-all
        // submenu with id 4; 3 activities give 3 items and no see-all.
        final int collapseShareItemsCount = Math.min(activityCount, maxVisibleItems);
        for (int i = 0; i < collapseShareItemsCount; i++) {
            ResolveInfo activity = intentBuilder.getActivity(i);
            subMenu.add(0, i, i, activity.loadLabel(packageManager))
                    .setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(menuItemClickListener);
        }
        if (collapseShareItemsCount < activityCount) 
        {
        	SubMenu expandedShareItems = subMenu.addSubMenu(0, collapseShareItemsCount,collapseShareItemsCount, context.getString(R.string.activity_chooser_view_see_all));
            // The see-all submenu lists every activity from index 0, including those already shown
            // above it.
            for (int i = 0; i < activityCount; i++) 
            {
                ResolveInfo activity = intentBuilder.getActivity(i);
                expandedShareItems.add(0, i, i, activity.loadLabel(packageManager))
                        .setIcon(activity.loadIcon(packageManager))
                        .setOnMenuItemClickListener(menuItemClickListener);
            }
        }
    }
    Availability historyObserver;
    private VisibilityCheck historyChangeListener;
    public final void setShareHistoryFileName(String shareHistoryFileName)
    {
    	this.historyFileName=shareHistoryFileName;
        // The listener is only attached when an observer is set; it is created once and reused on
        // later name changes.
        if (historyObserver != null) 
        {
            if (historyChangeListener == null) 
            {
                historyChangeListener = new ShareVisibilityCheck(this);
            }
            ShareIntentBuilder intentBuilder = ShareIntentBuilder.create(context, historyFileName);
            intentBuilder.setOnChangeListener(historyChangeListener);
        }
    }
}
