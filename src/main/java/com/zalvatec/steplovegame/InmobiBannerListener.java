/*
 * Reacts to an InMobi banner's load result by changing the AdMob banner view that a Banner2Manager
 * holds, then re-applying the manager's stored gravity. On failure the AdMob view is revealed. On
 * success it is hidden so the InMobi banner shows. With FacebookBannerListener this forms a chain:
 * a Facebook failure reveals InMobi, and an InMobi failure reveals AdMob. The other callbacks do
 * nothing.
 */
package com.zalvatec.steplovegame;

import android.util.Log;
import android.view.View;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

class InmobiBannerListener implements InMobiBanner.BannerAdListener {

    /**
     * Same tag as the manager and the Facebook listener, so the whole banner chain logs under one
     * name.
     */
    private static final String TAG = "Banner2Manager";

    private final Banner2Manager _banner2Manager;

    InmobiBannerListener (Banner2Manager banner2Manager) {
        _banner2Manager = banner2Manager;
    }

    public void onAdLoadFailed (InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        Log.d(TAG, "inmobi banner ad failed!" + inMobiAdRequestStatus.getMessage());
        // Exceptions from the view update or the reposition are printed and swallowed so they are
        // not thrown back into the InMobi SDK's callback.
        try {
            if (_banner2Manager._admobBannerView != null) {
                Log.e(TAG, "inmobi banner failed to load, set admob banner view visible");
                _banner2Manager._admobBannerView.setVisibility(View.VISIBLE);
            }

            // Repositioning after the change places the revealed AdMob view at the manager's
            // current gravity.
            _banner2Manager.resetBannerPosition(_banner2Manager._bannerGravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAdDismissed (InMobiBanner inMobiBanner) {

    }

    public void onAdInteraction (InMobiBanner inMobiBanner, Map<Object, Object> objectObjectMap) {

    }

    public void onAdLoadSucceeded (InMobiBanner inMobiBanner) {
        Log.d(TAG, "inmobi banner ad succeed");
        try {
            if (_banner2Manager._admobBannerView != null) {
                Log.e(TAG, "set admob banner view invisible");
                // Only the AdMob view is hidden here; the Facebook view's visibility is left as it
                // was.
                _banner2Manager._admobBannerView.setVisibility(View.INVISIBLE);
            }

            // Gravity is re-applied after every success as well as every failure.
            _banner2Manager.resetBannerPosition(_banner2Manager._bannerGravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onAdRewardActionCompleted (InMobiBanner inMobiBanner, Map<Object, Object> objectObjectMap) {

    }

    public void onUserLeftApplication (InMobiBanner inMobiBanner) {

    }

    public void onAdDisplayed (InMobiBanner inMobiBanner) {

    }

}
