package com.zalvatec.steplovegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * The game's activity: a FrameLayout where the game draws, a fallback banner at the bottom and an
 * interstitial shown before the exit dialog.
 */
public class MainActivity extends Activity {

    private static final String TAG = "MainActivity";

    // Placeholder ids: the AdMob ones are AdMob's public test units; put the app's own in their place.
    static final String FACEBOOK_BANNER_ID = "YOUR_PLACEMENT_ID";
    static final long INMOBI_BANNER_ID = 1000000000000L;
    static final String ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /** The running activity, for the static calls the C++ game makes. */
    private static MainActivity _activity;

    private Banner2Manager _banner2Manager;
    private InterstitialManager _interstitialManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Set before anything else: CPP_showExitDialog reads this field and throws a
        // NullPointerException if no onCreate has run yet.
        _activity = this;

        FrameLayout frameLayout = new FrameLayout(this);
        // Banner2Manager adds its three banner views to this layout.
        setContentView(frameLayout);

        _banner2Manager = new Banner2Manager(this, frameLayout, FACEBOOK_BANNER_ID, INMOBI_BANNER_ID, ADMOB_BANNER_ID);
        _banner2Manager.startBanner(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // The interstitial adds no view to the frame, so the frame holds only the three banners.
        _interstitialManager = new InterstitialManager(this, ADMOB_INTERSTITIAL_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        _interstitialManager.onResume();
    }

    @Override
    protected void onPause() {
        // The manager pauses before super.onPause and resumes only after super.onResume.
        _interstitialManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        _interstitialManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "back key: interstitial first, then the exit dialog");
        // Set before showOfferWall so that closing a shown interstitial opens the exit dialog.
        _interstitialManager.isShowExitDialogAfterOfferWall = true;
        // false means no ad was loaded, so the dialog opens at once. super.onBackPressed is never
        // called, so only OK in the dialog finishes the activity.
        if (!_interstitialManager.showOfferWall()) {
            CPP_showExitDialog();
        }
    }

    /** Asks whether to quit the game; OK finishes the activity. */
    public static void CPP_showExitDialog() {
        final MainActivity activity = _activity;
        // Called off the UI thread, this posts the work. On the UI thread runOnUiThread runs it at
        // once, so the dialog is showing before onBackPressed returns.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "show exit dialog");
                // Cancel has no listener, so it only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.exit_dialog_message)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

}
