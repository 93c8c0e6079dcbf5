/*
 * Checks the banner fallback order. The stub ad views answer their loads on the main looper, and
 * each test passes ids that make Facebook fill, make it fail, or make it and InMobi both fail.
 */
package com.zalvatec.steplovegame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Banner2ManagerTest {

    /** Starts the banners, lets the networks answer, and returns the InMobi and AdMob banners. */
    private static View[] startBanner(String facebookBannerID, long inmobiBannerID) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        new Banner2Manager(parent.getContext(), parent, facebookBannerID, inmobiBannerID, "admob-banner").startBanner(Gravity.TOP);
        // Runs the queued load answers so the listeners have set visibility before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Children 1 and 2 are InMobi and AdMob, because startBanner adds them after Facebook, in
        // that order.
        return new View[] {parent.getChildAt(1), parent.getChildAt(2)};
    }

    @Test
    public void facebookFillsAndTheOthersStayHidden() {
        View[] banners = startBanner("facebook-banner", 1);
        assertEquals(View.INVISIBLE, banners[0].getVisibility());
        assertEquals(View.INVISIBLE, banners[1].getVisibility());
    }

    @Test
    public void facebookFailsAndInmobiShows() {
        View[] banners = startBanner("", 1);
        assertEquals(View.VISIBLE, banners[0].getVisibility());
        assertEquals(View.INVISIBLE, banners[1].getVisibility());
    }

    @Test
    public void inmobiFailsTooAndAdmobShows() {
        // A null Facebook id and InMobi placement 0 make both loads fail.
        View[] banners = startBanner(null, 0);
        assertEquals(View.VISIBLE, banners[1].getVisibility());
    }
}
