/*
 * Reacts to a Facebook banner's load result by changing the visibility of the other providers'
 * banner views that a Banner2Manager holds, then re-applying the manager's stored gravity. On
 * failure the InMobi view is revealed as a fallback. On success the InMobi and AdMob views are
 * hidden, so only the Facebook banner is visible. The manager's fields are read directly rather
 * than through methods.
 */
package com.zalvatec.steplovegame;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {

    /**
     * Reuses the manager's tag so log lines from this listener are grouped with Banner2Manager's
     * own output.
     */
    private static final String TAG = "Banner2Manager";

    private final Banner2Manager _banner2Manager;

    FacebookBannerListener (Banner2Manager banner2Manager) {
        _banner2Manager = banner2Manager;
    }

    @Override
    public void onError (Ad ad, AdError adError) {
        Log.e(TAG, "facebook banner ad error:" + adError.getErrorMessage());
        // Any exception from the view updates or from repositioning is printed and swallowed, so
        // it is not thrown back into the ad SDK's callback.
        try {
            if (_banner2Manager._inmobiBannerView != null) {
                Log.e(TAG, "facebook banner failed to load, set inmobi banner view visible");
                _banner2Manager._inmobiBannerView.setVisibility(View.VISIBLE);
            }

            // Gravity is re-applied after the visibility change so the fallback banner takes the
            // manager's current position.
            _banner2Manager.resetBannerPosition(_banner2Manager._bannerGravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdClicked (Ad ad) {

    }

    @Override
    public void onAdLoaded (Ad ad) {
        Log.d(TAG, "facebook banner ad loaded");
        try {
            if (_banner2Manager._inmobiBannerView != null) {
                Log.e(TAG, "set inmobi banner view invisible");
                // Both other providers are hidden here, unlike the error path, which only reveals
                // InMobi.
                _banner2Manager._inmobiBannerView.setVisibility(View.INVISIBLE);
            }

            if (_banner2Manager._admobBannerView != null) {
                Log.e(TAG, "set admob banner view invisible");
                _banner2Manager._admobBannerView.setVisibility(View.INVISIBLE);
            }

            _banner2Manager.resetBannerPosition(_banner2Manager._bannerGravity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
