/*
 * Covers banners, their fallback chain and the interstitial gates as the pages join them.
 * Reflection reads and replaces static state in AdNetworkManager and AdManager, and fires AdMob
 * listener events directly. Interstitial gates live in a preferences file holding a countdown of
 * events and a cooldown expiration; each test starts with a fresh InterstitialManager and an empty
 * file, so no state leaks between tests. The fallback index is static and shared by all banners,
 * so its values are checked in sequence within one test.
 */
package com.mivorio.dev429255.app392635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * Banners, their fallback chain and the interstitial gates, as the pages join them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private Activity page;
    private SharedPreferences prefs;

    /**
     * Reads a declared field, private or not, by reflection. A null target reads a static field.
     */
    private static Object field(Class<?> owner, Object target, String name) throws Exception {
        final Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /**
     * Writes a declared field by reflection. setUp uses it to swap in a fresh static
     * InterstitialManager.
     */
    private static void setField(Class<?> owner, Object target, String name, Object value) throws Exception {
        final Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * The static position in the fallback chain. 0 means the chain is at its start.
     */
    private static int fallbackIndex() throws Exception {
        return (Integer) field(AdNetworkManager.class, null, "currentFallbackIndex");
    }

    /**
     * The controller held by AdManager's static manager, which is the one the pages themselves
     * use.
     */
    private static InterstitialController controller() throws Exception {
        return ((InterstitialManager) field(AdManager.class, null, "interstitialManager")).getController();
    }

    /**
     * The AdMob view keeps its listener in a field, so tests can fire load, failure and close
     * events on it directly.
     */
    private static AdListener listenerOf(View adView) throws Exception {
        return (AdListener) field(AdView.class, adView, "adListener");
    }

    @Before
    public void setUp() throws Exception {
        // Replaced before the page is built, so the page's create hook makes its controller on
        // this fresh manager and not on one left by an earlier test.
        setField(AdManager.class, null, "interstitialManager", new InterstitialManager());
        page = Robolectric.buildActivity(Custompage193149.class).setup().get();
        prefs = page.getSharedPreferences("com.mivorio.dev429255.app392635.interstitial", Context.MODE_PRIVATE);
        // Clearing the file removes both the countdown and the cooldown, so every gate starts
        // unset.
        prefs.edit().clear().commit();
    }

    @Test
    public void aPageOpensWithTheAdMobBannerBelowIt() {
        final ViewGroup content = (ViewGroup) page.findViewById(R.id.contentLayout);
        // Two children, and the banner must be the second one, at index 1.
        assertEquals(2, content.getChildCount());
        final View banner = content.getChildAt(1);
        assertTrue(banner instanceof AdView);
        // The tag carries the view's priority, which is what AdViewHelper.findAdView matches on.
        assertEquals(1, banner.getTag());
        // The height is 50 dp in pixels; at density 1.5, for example, Math.round(75.0) gives 75.
        assertEquals(Math.round(50 * page.getResources().getDisplayMetrics().density),
                banner.getLayoutParams().height);

        final LinearLayout other = new LinearLayout(page);
        // showBanner works on any container, adding the view as its first child.
        assertTrue(AdManager.showBanner(page, other));
        assertTrue(other.getChildAt(0) instanceof AdView);
    }

    @Test
    public void theWeightedDrawGivesAdMobAllHundredPercent() throws Exception {
        // selectNetwork makes a weighted draw. With AdMob at 100 percent and the cutoff at 100,
        // all 50 draws must land on it.
        final AdNetworkManager manager = new AdNetworkManager();
        for (int i = 0; i < 50; i++) {
            assertTrue(manager.selectNetwork() instanceof AdMobNetwork);
        }
        assertEquals(100, field(AdNetworkManager.class, null, "adMobPercentage"));
        assertEquals(100, field(AdNetworkManager.class, null, "adMobCutOff"));
    }

    @Test
    public void networksWithoutAnSdkNeverShow() {
        // None of these puts anything into the parent. Each show must return false, and the child
        // count is checked once after all twelve.
        final AdNetwork[] inert = {
            new EmptyAdBanner(), new AdZerkNetwork(), new AmazonNetwork(), new AppLovinNetwork(),
            new AirpushNetwork(), new LeadBoltNetwork(), new Media152Network(),
            new MillennialMediaNetwork(), new MobPartnerNetwork(), new SamsungAdHubNetwork(),
            new StartAppNetwork(), new StaticAdNetwork(),
        };
        final LinearLayout parent = new LinearLayout(page);
        for (AdNetwork network : inert) {
            assertFalse(network.show(page, parent, SlideDirection.NONE));
        }
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void aFailedBannerWalksTheFallbackChainAndAClosedOneRestartsIt() throws Exception {
        final LinearLayout parent = new LinearLayout(page);
        // A fresh banner starts the chain at index 0.
        assertTrue(AdManager.showBannerAt(page, parent, SlideDirection.NONE));
        final View banner = parent.getChildAt(0);
        assertEquals(0, fallbackIndex());

        // The first fallback takes index 1, AdMob again, which finds its view by priority.
        assertSame(banner, AdViewHelper.findAdView(parent, 1));
        listenerOf(banner).onAdFailedToLoad(3);
        assertEquals(1, fallbackIndex());
        // Later ones find nothing but still advance; a null view leaves the index alone.
        listenerOf(banner).onAdFailedToLoad(3);
        assertEquals(2, fallbackIndex());
        new AdNetworkManager().loadNextFallbackNetwork(null);
        assertEquals(2, fallbackIndex());

        // Closing the ad sends the chain back to its start, ready for the next failure.
        listenerOf(banner).onAdClosed();
        assertEquals(0, fallbackIndex());

        // No view in the parent carries priority 4.
        assertNull(AdViewHelper.findAdView(parent, 4));
    }

    @Test
    public void aBannerWithNoFallbackDoesNotReportItsFailure() throws Exception {
        final LinearLayout parent = new LinearLayout(page);
        AdManager.showBannerAt(page, parent, SlideDirection.NONE);
        // The shared AdMob instance the manager uses. Once noFallback is set, a failure must leave
        // the index at 0.
        final AdMobNetwork adMob = (AdMobNetwork) field(AdNetworkManager.class, null, "adMobNetwork");
        adMob.noFallback = true;
        listenerOf(parent.getChildAt(0)).onAdFailedToLoad(3);
        assertEquals(0, fallbackIndex());
    }

    @Test
    public void theInterstitialLoadsOnPauseAndShowsOnStartOncePastBothGates() throws Exception {
        // The page's create hook made it; nothing is loaded before a pause.
        final InterstitialController controller = controller();
        assertNotNull(controller);
        assertFalse(AdManager.tryShowInterstitial(page));
        AdManager.onCreate(page);
        assertSame(controller, controller());

        // Pausing a page is what starts the interstitial load.
        Robolectric.buildActivity(Custompage193153.class).setup().pause();
        assertTrue(controller.isReady());
        // A count of 0 and no stored expiration pass both gates, so this show succeeds.
        prefs.edit().putInt("interstitialAdEventCount", 0).commit();
        final long before = System.currentTimeMillis();
        assertTrue(AdManager.tryShowInterstitial(page));

        // Shown and closed: both gates are rearmed and the next ad is loaded.
        assertTrue(controller.isReady());
        // The cooldown is 15 minutes: the expiration is at least the time before showing plus
        // 900000 ms.
        assertTrue(prefs.getLong("interstitialAdExpiration", 0) >= before + 15 * 60 * 1000);
        final int count = prefs.getInt("interstitialAdEventCount", -1);
        // A new countdown from 2 to 4 is drawn after the show.
        assertTrue(count >= 2 && count <= 4);
    }

    @Test
    public void eachGateOfTryShowHoldsTheAdBack() throws Exception {
        final InterstitialController controller = controller();

        // Not ready: refused, the stored state stays.
        prefs.edit().putInt("interstitialAdEventCount", 0).putLong("interstitialAdExpiration", -1L).commit();
        assertFalse(controller.isReady());
        assertFalse(controller.tryShow(page));
        assertEquals(0, prefs.getInt("interstitialAdEventCount", -1));
        assertEquals(-1L, prefs.getLong("interstitialAdExpiration", 0));
        prefs.edit().clear().commit();
        // Loading makes the controller ready, so every refusal below comes from the gates alone.
        AdManager.loadInterstitial();

        // A null activity refuses and stores nothing.
        assertFalse(controller.tryShow(null));
        assertFalse(prefs.contains("interstitialAdEventCount"));

        // The first event draws a countdown of 2 to 4 and spends one of it.
        assertFalse(controller.tryShow(page));
        final int drawn = prefs.getInt("interstitialAdEventCount", -1);
        // The stored value is the drawn count minus the one event spent, so a draw of 2 to 4 is
        // stored as 1 to 3.
        assertTrue(drawn >= 1 && drawn <= 3);

        // A count of N refuses and stores N - 1.
        prefs.edit().putInt("interstitialAdEventCount", 1).commit();
        assertFalse(controller.tryShow(page));
        assertEquals(0, prefs.getInt("interstitialAdEventCount", -1));

        // The cooldown refuses before the count is touched.
        final long later = System.currentTimeMillis() + 60000;
        prefs.edit().putLong("interstitialAdExpiration", later).commit();
        assertFalse(controller.tryShow(page));
        assertEquals(0, prefs.getInt("interstitialAdEventCount", -1));

        prefs.edit().remove("interstitialAdExpiration").commit();
        // With the cooldown removed and the count at 0, every gate passes.
        assertTrue(controller.tryShow(page));
    }

    @Test
    public void closingStartsTheNextLoadAndAFailureEndsItWithoutRetry() {
        final InterstitialHolder holder = new InterstitialHolder();
        // loadAd sets the holder's loading flag, which stays set until that load ends.
        holder.controller.loadAd();
        assertTrue(holder.loading);
        holder.controller.showAd(page);
        // The close ended that load, and the next one is under way.
        assertTrue(holder.loading);
        assertTrue(holder.controller.isReady());

        final InterstitialHolder failed = new InterstitialHolder();
        failed.loading = true;
        // A failed load clears the flag and leaves the controller not ready, and the holder's
        // loading flag stays false, so no new load is under way.
        new InterstitialAdListener(failed).onAdFailedToLoad(3);
        assertFalse(failed.loading);
        assertFalse(failed.controller.isReady());
    }

    @Test
    public void aPageRunsItsWholeLifeThroughTheAdManager() {
        // One page runs create, pause and resume and then takes a back press, while another runs
        // its whole life through destroy. No AdManager hook may throw on the way.
        final Custompage193153 other = Robolectric.buildActivity(Custompage193153.class)
                .setup().pause().resume().get();
        other.onBackPressed();
        Robolectric.buildActivity(Custompage193149.class).setup().pause().stop().destroy();
        // The static hooks must also hold up when called directly after the pages are gone.
        AdManager.onPause();
        AdManager.onDestroy();
        // Back on a page with nothing to go back to must still finish it.
        assertTrue(other.isFinishing());
    }
}
