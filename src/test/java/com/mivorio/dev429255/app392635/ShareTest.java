/*
 * Drives ShareActionProvider against five send activities registered in the package manager. Two
 * accept text/plain and image/png, and three take image/png only. The tests check the submenu
 * listing, the see-all overflow past four entries, that a click starts the share aimed at the
 * chosen activity, the visibility veto and the popup chooser button. Every test works under a
 * history file name of its own, so no builder state carries over.
 */
package com.mivorio.dev429255.app392635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The share submenu and chooser view, through ShareActionProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private Activity host;
    private ShareActionProvider provider;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(About39251.class).setup().get();
        provider = new ShareActionProvider(host);
        // Builders live as long as the process, so each test shares under a name of its own.
        provider.setShareHistoryFileName("history-" + System.nanoTime() + ".xml");
        // Sharers 0 and 1 take text/plain and image/png, and 2 to 4 take image/png only, so
        // text/plain resolves to 2 activities and image/png to 5.
        for (int i = 0; i < 5; i++) {
            final ComponentName sharer = new ComponentName("com.example.share" + i, "com.example.share" + i + ".Send");
            shadowOf(host.getPackageManager()).addActivityIfNotPresent(sharer);
            final IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
            filter.addDataType(i < 2 ? "text/plain" : "image/png");
            if (i < 2) {
                filter.addDataType("image/png");
            }
            shadowOf(host.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        }
    }

    private static Intent share(String type) {
        return new Intent(Intent.ACTION_SEND).setType(type);
    }

    /**
     * A fresh submenu filled by the provider.
     */
    private SubMenu prepare() {
        final SubMenu subMenu = new MenuBuilder(host).addSubMenu("Share");
        provider.onPrepareSubMenu(subMenu);
        return subMenu;
    }

    @Test
    public void theSubMenuListsTheSharersOnceEachTimeItIsPrepared() {
        provider.setShareIntent(share("text/plain"));
        final SubMenu subMenu = prepare();
        // Preparing twice still leaves 2 items, so a second prepare replaces the first. Each
        // item's id and order equal its position.
        provider.onPrepareSubMenu(subMenu);
        assertEquals(2, subMenu.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(i, subMenu.getItem(i).getItemId());
            assertEquals(i, subMenu.getItem(i).getOrder());
        }
    }

    @Test
    public void moreThanFourSharersGoIntoASeeAllSubMenu() {
        provider.setShareIntent(share("image/png"));
        final SubMenu subMenu = prepare();
        // Five sharers give four direct items plus a see-all item whose own submenu lists all
        // five.
        assertEquals(5, subMenu.size());
        assertEquals(host.getString(R.string.activity_chooser_view_see_all), subMenu.getItem(4).getTitle());
        assertEquals(5, subMenu.getItem(4).getSubMenu().size());
        assertFalse(subMenu.getItem(3).hasSubMenu());
    }

    @Test
    public void choosingASharerStartsTheShareAimedAtIt() {
        provider.setShareIntent(share("text/plain"));
        final SubMenu subMenu = prepare();
        // Item id 1 stands for activity index 1, so the started component must be that activity.
        assertTrue(subMenu.performIdentifierAction(1, 0));
        final Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, started.getAction());
        // create with the provider's name returns the same shared builder, so its list names the
        // expected target.
        assertEquals(ShareIntentBuilder.create(host, provider.historyFileName).getActivity(1).activityInfo.name,
                started.getComponent().getClassName());
    }

    @Test
    public void theHistoryObserverHidesTheShareTargetsWhileUnavailable() {
        final boolean[] available = {false};
        provider.historyObserver = () -> available[0];
        provider.setShareHistoryFileName("observed-" + System.nanoTime() + ".xml");
        // Under this new name, with no intent set yet, the submenu is empty.
        assertEquals(0, prepare().size());
        provider.setShareIntent(share("text/plain"));
        final SubMenu subMenu = prepare();

        // Nothing starts, but the click still counts as handled.
        assertTrue(subMenu.performIdentifierAction(0, 0));
        assertNull(shadowOf(host).getNextStartedActivity());

        // Turning the flag on lets the same item start the send.
        available[0] = true;
        assertTrue(subMenu.performIdentifierAction(0, 0));
        assertEquals(Intent.ACTION_SEND, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void theChooserViewShowsTheThemesShareIconAndAPopupOfSharers() {
        provider.setShareIntent(share("text/plain"));
        final ImageButton chooser = (ImageButton) provider.onCreateActionView();
        final TypedValue shareDrawable = new TypedValue();
        // The button's image must come from the theme's share drawable attribute.
        host.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, shareDrawable, true);
        assertEquals(shareDrawable.resourceId, shadowOf(chooser.getDrawable()).getCreatedFromResId());
        assertTrue(chooser.isEnabled());

        final boolean[] subUiVisible = {false};
        // The listener must hear that the popup opened.
        provider.setSubUiVisibilityListener((visible) -> subUiVisible[0] = visible);
        assertTrue(chooser.performClick());
        final PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(subUiVisible[0]);
        assertEquals(2, popup.getMenu().size());
        // Clicking the second popup item must start the share aimed at activity index 1.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals(ShareIntentBuilder.create(host, provider.historyFileName).getActivity(1).activityInfo.name,
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // No sharer takes audio/ogg, so the chooser button comes up disabled.
        provider.setShareIntent(share("audio/ogg"));
        assertFalse(provider.onCreateActionView().isEnabled());
    }
}
