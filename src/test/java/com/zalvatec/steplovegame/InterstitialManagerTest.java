/*
 * Tests InterstitialManager against the stub InterstitialAd. A stub load finishes when the main
 * looper idles. The stub's show() opens a full-screen dialog that reports onAdClosed on dismiss.
 * The return value of showOfferWall and whether the latest dialog is a new one show whether an ad
 * was shown and whether a fresh one was loaded.
 */
package com.zalvatec.steplovegame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    private InterstitialManager _manager;

    @Before
    public void createManager() {
        // MainActivity is made so that the exit dialog has an activity to open on.
        _manager = new InterstitialManager(Robolectric.buildActivity(MainActivity.class).create().get(), "admob-interstitial");
    }

    @Test
    public void showOfferWallShowsALoadedAdOnceAndLoadsANewOneAfterClose() {
        // The first load has not answered yet because the looper has not idled.
        assertFalse(_manager.showOfferWall());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(_manager.showOfferWall());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // A second call while the ad is open returns true but opens no new dialog.
        assertTrue(_manager.showOfferWall());
        assertSame(ad, ShadowDialog.getLatestDialog());

        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the ad made the manager load another one, and idling completed that load.
        assertTrue(_manager.showOfferWall());
        assertNotSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noNewAdAfterTheExitDialogUntilARetry30SecondsAfterTheLastLoad() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        _manager.isShowExitDialogAfterOfferWall = true;
        _manager.showOfferWall();
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // With the exit-dialog flag set, the close starts no new load, so nothing shows even after
        // idling.
        assertFalse(_manager.showOfferWall());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(_manager.showOfferWall());

        Field lastLoadTime = InterstitialManager.class.getDeclaredField("_admobLastLoadADTime");
        lastLoadTime.setAccessible(true);
        // Zeroing the static last load time makes 30 seconds look past. The next call then
        // requests a load, and idling completes it.
        lastLoadTime.setLong(null, 0);
        assertFalse(_manager.showOfferWall());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(_manager.showOfferWall());
    }
}
