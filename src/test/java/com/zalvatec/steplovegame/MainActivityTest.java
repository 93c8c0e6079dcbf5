/*
 * Starts MainActivity under Robolectric and checks its banner layout and the back key. The
 * back-key tests expect an interstitial to be loaded after setupActivity. After
 * buildActivity().create() alone, its load is still queued. The tests use that difference to reach
 * the exit dialog either directly or after the interstitial closes.
 */
package com.zalvatec.steplovegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithTheThreeBannersAtTheBottomOfItsFrame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The content view's first child is the FrameLayout passed to setContentView.
        ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // The frame holds the three banners Banner2Manager adds, and each has the gravity
        // MainActivity passed.
        assertEquals(3, frame.getChildCount());
        for (int i = 0; i < 3; i++) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) frame.getChildAt(i).getLayoutParams();
            assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layoutParams.gravity);
        }
    }

    @Test
    public void backKeyWithNoAdLoadedShowsTheExitDialogWhoseOkFinishes() {
        // create() leaves the interstitial's load queued, so no ad is loaded yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        activity.onBackPressed();
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exitDialog.isShowing());

        // OK calls finish(), which isFinishing then reports.
        exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyShowsALoadedInterstitialAndItsCloseOpensTheExitDialogWhoseCancelStays() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.onBackPressed();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        // The exit dialog stays closed while the interstitial is open.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

        interstitial.dismiss();
        // Idling lets the close handling open the exit dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exitDialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exitDialog.isShowing());

        // Cancel has no listener, so it only dismisses the dialog and the activity keeps running.
        exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exitDialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
