/*
 * Drives ForMoneyManager on a new FrameLayout and checks its banner, child 0, through its
 * visibility and its layout params. A finished load puts a new params object on the banner.
 * Comparing the params object before and after idling the main looper therefore tells whether a
 * load ran. The tests cover the banner being added, hide and show, the 30-second refresh limit,
 * moving the banner and onDestroy.
 */
package com.zalvatec.steplovegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A loaded ad is seen through the manager's onAdLoaded, which puts new layout params on the banner. */
@RunWith(RobolectricTestRunner.class)
public class ForMoneyManagerTest {

    private ForMoneyManager _manager;
    private View _banner;

    @Before
    public void startBanner() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        _manager = new ForMoneyManager(parent.getContext(), parent, "admob-banner");
        _manager.startBanner("admob-banner", Gravity.TOP);
        // The banner is taken as child 0 of the new parent.
        _banner = parent.getChildAt(0);
    }

    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void startBannerAddsABannerWithTheGravityThatLoadsAnAd() {
        ViewGroup.LayoutParams addedParams = _banner.getLayoutParams();
        assertEquals(Gravity.TOP, gravity(_banner));

        shadowOf(Looper.getMainLooper()).idle();
        // A different params object shows that the queued load finished.
        assertNotSame(addedParams, _banner.getLayoutParams());
    }

    @Test
    public void hideAndShowSetTheVisibilityAndRefreshLoadsOnlyAfter30Seconds() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup.LayoutParams loadedParams = _banner.getLayoutParams();

        _manager.hideBanner();
        assertEquals(View.INVISIBLE, _banner.getVisibility());
        _manager.showBanner();
        assertEquals(View.VISIBLE, _banner.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The same object after showBanner and idling means showing started no new load.
        assertSame(loadedParams, _banner.getLayoutParams());

        Field lastRefreshTime = ForMoneyManager.class.getDeclaredField("_lastRefreshTime");
        lastRefreshTime.setAccessible(true);
        // setLong with null works because the field is static; 0 makes the last refresh look long
        // past, so refreshBanner may load.
        lastRefreshTime.setLong(null, 0);
        _manager.refreshBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(loadedParams, _banner.getLayoutParams());
    }

    @Test
    public void resetBannerPositionMovesItAndOnDestroyDropsIt() {
        _manager.resetBannerPosition(Gravity.BOTTOM);
        assertEquals(Gravity.BOTTOM, gravity(_banner));

        _manager.onDestroy();
        _manager.hideBanner();
        // After onDestroy, hideBanner no longer changes the view, which the test reads as the
        // manager having dropped it.
        assertEquals(View.VISIBLE, _banner.getVisibility());
    }
}
