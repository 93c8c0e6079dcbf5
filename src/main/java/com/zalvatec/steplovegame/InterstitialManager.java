/*
 * Owns one AdMob interstitial, built and first loaded in the constructor, and shows it when
 * showOfferWall is called. _isInterstitialDisplaying marks an ad on screen: it is set on a
 * successful show and cleared by the close or dismiss callbacks. After a close, the host's exit
 * dialog is requested when isShowExitDialogAfterOfferWall is set; otherwise a new ad is loaded.
 * Load timestamps are static and shared across instances. The AdMob timestamp limits reloads
 * started from showOfferWall to one per 30 s. The Facebook and InMobi listener classes follow the
 * same dismiss pattern.
 */
package com.zalvatec.steplovegame;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public class InterstitialManager {

    private static final String TAG = "InterstitialManager";

    Context _context;

    /**
     * True from a successful show until a close or dismiss callback; while true, showOfferWall
     * returns true without showing again.
     */
    boolean _isInterstitialDisplaying = false;

    /**
     * Static and shared; starting at 0 means the first 30 s check in showAdmobOfferWall passes.
     */
    private static long _admobLastLoadADTime = 0;
    private static long _inmobiLastLoadADTime = 0;
    private static long _facebookLastLoadADTime = 0;

    /**
     * Ad unit id of the admob interstitial.
     */
    private String _admobInterstitialID = null;

    /**
     * When true, closing an interstitial calls MainActivity.CPP_showExitDialog instead of
     * preloading the next ad.
     */
    public boolean isShowExitDialogAfterOfferWall = false;

    private InterstitialAd _admobInterstitial = null;

    private InMobiInterstitial _inmobiInterstitial = null;

    public InterstitialManager(Context ctx, String admobInterstitialID) {
        _context = ctx;
        _admobInterstitialID = admobInterstitialID;

        // The first ad request goes out during construction, so the context must be usable by
        // then.
        init();
    }

    private void init() {
        try {
			// Failures are printed, not thrown. If the interstitial was not assigned, the
			// initAdmob call in showAdmobOfferWall tries again.
			initAdmob();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFacebook() {

    }

    private void initInmobi() {

    }

    private void initAdmob() {
        // Builds only once, so repeated calls from showAdmobOfferWall keep the existing ad and its
        // load state.
        if (_admobInterstitial == null) {
            _admobInterstitial = new InterstitialAd(_context);
            _admobInterstitial.setAdUnitId(_admobInterstitialID);
            _admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "admob interstitial onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e(TAG, "admob interstitial onAdFailedToLoad");
                    showInmobiOfferWall();
                }

                @Override
                public void onAdOpened() {
                    Log.d(TAG, "onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Log.d(TAG, "admob interstitial onAdClosed");
                    // Cleared before branching so a later showOfferWall can show again whichever
                    // branch runs.
                    _isInterstitialDisplaying = false;
                    if (isShowExitDialogAfterOfferWall) {
                        MainActivity.CPP_showExitDialog();
                    } else {
                        AdRequest adRequest = new AdRequest.Builder()
                                .addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D")
                                .build();
                        // Preloads the next ad right after a close, so it can be ready for the
                        // next showOfferWall.
                        _admobInterstitial.loadAd(adRequest);
                        _admobLastLoadADTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "onAdLeftApplication");
                }
            });

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D")
                    .build();
            _admobInterstitial.loadAd(adRequest);
            // Stamping this load lets the 30 s check in showAdmobOfferWall hold off a duplicate
            // request while this one is pending.
            _admobLastLoadADTime = System.currentTimeMillis();
        }
    }

    /** Called when the activity resumes */
    public void onResume() {
    }

    /** Called when leaving the activity */
    public void onPause() {
    }

    /** Called before the activity is destroyed */
    public void onDestroy() {
    }

    public boolean showOfferWall() {
        // True here means an interstitial is already on screen, not that a new one was shown.
        if (_isInterstitialDisplaying) {
            return true;
        }

        return showAdmobOfferWall();
    }

    private boolean showFacebookOfferWall() {
        return false;
    }

    private boolean showInmobiOfferWall() {
        return false;
    }

    private boolean showAdmobOfferWall() {
        boolean showSuccess = false;
        try {
            Log.d(TAG, "showAdmobOfferWall: admob interstitial");
            // Ensures the interstitial exists in case construction failed; otherwise it does
            // nothing.
            initAdmob();

            // isLoaded is false while a request is pending or after a failed load.
            if (_admobInterstitial.isLoaded()) {
                _admobInterstitial.show();
                _isInterstitialDisplaying = true;

                showSuccess = true;
            } else {
                showSuccess = false;
                // Re-requests only if 30 s have passed since the last load. For example, last load
                // at 50000: at 70000, 80000 < 70000 is false, so no request; at 85000 it is true
                // and a new request is sent.
                if ((_admobLastLoadADTime + 30000) < System.currentTimeMillis()) {
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D")
                            .build();
                    _admobInterstitial.loadAd(adRequest);
                    _admobLastLoadADTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            // show() comes before the flag and result are set, so if it throws, false is returned
            // and the displaying flag is unchanged.
            e.printStackTrace();
        }

        return showSuccess;
    }

    /**
     * Facebook interstitial callbacks: load results are only logged. Dismissal clears the
     * displaying flag, then either requests the exit dialog or calls initFacebook and stamps the
     * Facebook load time.
     */
    class FacebookInterstitialListener implements InterstitialAdListener {

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(TAG, "facebook interstitial failed! " + adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, "facebook interstitial succeed");
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            _isInterstitialDisplaying = false;
            if (isShowExitDialogAfterOfferWall) {
                MainActivity.CPP_showExitDialog();
            } else {
                initFacebook();
                _facebookLastLoadADTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * InMobi interstitial callbacks: most only log. Dismissal clears the displaying flag, then
     * either requests the exit dialog or reloads the InMobi interstitial and stamps its load time.
     */
    class InmobiAdInterstitialListener implements InMobiInterstitial.InterstitialAdListener {

        @Override
        public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            Log.d(TAG, "inmobi onDismissInterstitialScreen");
            _isInterstitialDisplaying = false;
            if (isShowExitDialogAfterOfferWall) {
                MainActivity.CPP_showExitDialog();
            } else {
                _inmobiInterstitial.load();
                _inmobiLastLoadADTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
            Log.e(TAG, "inmobi Interstitial onAdLoadFailed request status =" + inMobiAdRequestStatus);
        }

        @Override
        public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
            Log.d(TAG, "inmobi interstitial onAdInteraction");
        }

        @Override
        public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

        }

        @Override
        public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

        }

        @Override
        public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            Log.d(TAG, "inmobi interstitial onAdDisplayed");
        }

        @Override
        public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
            Log.d(TAG, "inmobi onInterstitialLoaded");
        }

    }
}
