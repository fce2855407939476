/*
 * Drives gm_iron_source through Init and then ironsource_init with a fixed key, and checks the ad
 * events it queues and the banner view it places in the runner layout's R.id.ad AbsoluteLayout.
 * Banner changes are read after events(), which idles the main looper before the view is
 * inspected.
 */
package com.dalroza.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

public class GmIronSourceTest extends RunnerHarness {
    gm_iron_source startAds() {
        gm_iron_source ads = start(new gm_iron_source());
        ads.ironsource_init("app_key");
        return ads;
    }

    AbsoluteLayout adLayout() {
        return activity.findViewById(R.id.ad);
    }

    @Test
    public void initMakesARewardedVideoAvailableAndShowRewardsIt() {
        gm_iron_source ads = startAds();
        // Init alone queues a single availability event for the rewarded video; showing it then
        // yields a reward event with sta 0.
        assertEquals("[{id=iron_source, type=rewarded, action=availability, sta=1.0}]", events());
        ads.show_rewarded();
        assertEquals("[{id=iron_source, type=rewarded, action=reward, sta=0.0}]", events());
    }

    @Test
    public void bannerLoadsHiddenThenShowsMovesAndGoes() {
        gm_iron_source ads = startAds();
        events();
        ads.add_banner();
        assertEquals("[{id=iron_source, type=banner, action=load, sta=1.0}]", events());
        View banner = adLayout().getChildAt(0);
        // The banner is added hidden (GONE) and shows only after set_banner_vis(1).
        assertEquals(View.GONE, banner.getVisibility());
        ads.set_banner_vis(1);
        ads.set_banner_pos(10.9, 20);
        events();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) banner.getLayoutParams();
        // An x of 10.9 lands at 10, so the fractional part is cut off.
        assertEquals("10,20", params.x + "," + params.y);
        float density = activity.getResources().getDisplayMetrics().density;
        // Width and height come back in pixels: 320 by 50 scaled by the display density.
        assertEquals(320 * density, ads.get_banner_width(), 0);
        assertEquals(50 * density, ads.get_banner_height(), 0);
        ads.delete_banner();
        events();
        assertEquals(0, adLayout().getChildCount());
    }

    @Test
    public void aSecondBannerReplacesTheFirstAndOnlyVisOneShows() {
        gm_iron_source ads = startAds();
        events();
        ads.add_banner();
        ads.add_banner();
        // The second add_banner replaces the first, so there is still one load event and one child
        // view.
        assertEquals("[{id=iron_source, type=banner, action=load, sta=1.0}]", events());
        assertEquals(1, adLayout().getChildCount());
        ads.set_banner_vis(1);
        // A visibility of 2 hides the banner again, since only 1 shows it.
        ads.set_banner_vis(2);
        events();
        assertEquals(View.GONE, adLayout().getChildAt(0).getVisibility());
    }

    @Test
    public void anInterstitialShowsOnlyOnceLoaded() {
        gm_iron_source ads = startAds();
        events();
        ads.load_inter();
        ads.show_inter();
        // The second show finds no loaded interstitial and reports sta 0.
        ads.show_inter();
        assertEquals("[{id=iron_source, type=inter, action=load, sta=1.0}, {id=iron_source, type=inter, action=show, sta=1.0}, "
                + "{id=iron_source, type=inter, action=show, sta=0.0}]", events());
        assertTrue(ShadowLog.getLogsForTag("yoyo").stream().anyMatch(log -> log.msg.equals("onImpressionSuccess ImpressionData{adUnit=interstitial}")));
    }

    @Test
    public void onABadBoardTheGuardedCallsDoNothing() {
        // With Build.DEVICE set to HWBG2, none of the guarded calls queue an event or add a banner
        // view.
        ShadowBuild.setDevice("HWBG2");
        gm_iron_source ads = startAds();
        ads.add_banner();
        ads.load_inter();
        ads.show_inter();
        assertEquals("[]", events());
        assertEquals(0, adLayout().getChildCount());
    }
}
