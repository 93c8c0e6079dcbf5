/*
 * Creates one AdMob banner, adds it to a caller-supplied FrameLayout and positions it by a Gravity
 * value. startBanner must run first: its first call builds the view, request and listener and
 * starts a load, and later calls only show and refresh. showBanner and hideBanner change
 * visibility and a hidden flag, and the flag also blocks refreshBanner. refreshBanner allows at
 * most one reload per 30 seconds, using a static timestamp that every instance shares. The host
 * forwards onResume, onPause and onDestroy to the banner view.
 */
package com.zalvatec.steplovegame;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ForMoneyManager {

    private static final String TAG = "ForMoneyManager";
    private FrameLayout _parentLayout;

    private AdView _admobBannerView;

    private AdRequest _admobAdRequest;

    private Context _context = null;

    private boolean _isBannerInitialized = false;
    private boolean _isBannerHide = false;

    private String _admob_banner_id = null;
    /**
     * Static, so the 30-second refresh window is shared by all instances; 0 means no load has
     * happened yet.
     */
    private static long _lastRefreshTime = 0;

    /**
     * Last gravity applied; the load listener reads it to reposition the banner after each load.
     */
    private int _bannerGravity;

    public ForMoneyManager(Context ctx, FrameLayout parentLayout, String admobBannerID) {
        _context = ctx;
        _parentLayout = parentLayout;

        _admob_banner_id = admobBannerID;
    }

    public void startBanner(String admobBannerID, int bannerGravity) {
        Log.d(TAG, "banner startBanner");

        // Later calls ignore both arguments, so a changed gravity here has no effect;
        // resetBannerPosition is used for that.
        if (_isBannerInitialized) {
            showBanner();
        } else {
            _isBannerInitialized = true;
            _bannerGravity = bannerGravity;

            // Stamping the time at the first load makes refreshes in the next 30 s no-ops. For
            // example, start at t=0 and refresh at t=10000: 0+30000 > 10000, so the refresh is
            // skipped. The stamp is set even when no id is given.
            _lastRefreshTime = System.currentTimeMillis();

            if (admobBannerID != null) {
                // The id here only decides whether a banner is built; showAdMob takes the ad unit
                // from the constructor's id.
                showAdMob(admobBannerID, _bannerGravity);
            }
        }
    }

    public void showBanner() {
        _isBannerHide = false;

        if (_admobBannerView != null) {
            _admobBannerView.setVisibility(View.VISIBLE);
        }

        // Clearing the hidden flag first lets this refresh pass the flag check; it is still
        // subject to the 30 s throttle.
        refreshBanner();
    }

    public void hideBanner() {
        _isBannerHide = true;

        // INVISIBLE keeps the view in the layout and holding its space, so showBanner can reveal
        // it without re-adding it.
        if (_admobBannerView != null) {
            _admobBannerView.setVisibility(View.INVISIBLE);
        }
    }

    public void refreshBanner() {
        if (_isBannerHide) {
            return;
        }

        // at most one refresh every 30 seconds
        if (_lastRefreshTime + 30000 > System.currentTimeMillis()) {
			// Logs elapsed milliseconds; e.g. last refresh at 100000 and now 120000 logs 20000.
			Log.e("refresh", "refresh too fast " + (System.currentTimeMillis() - _lastRefreshTime));
            return;
        }
        // The window restarts even when there is no view to load into.
        _lastRefreshTime = System.currentTimeMillis();
        if (_admobBannerView != null) {
            // Reuses the request built in showAdMob rather than building a new one.
            _admobBannerView.loadAd(_admobAdRequest);
        }
    }

    public void resetBannerPosition(int bannerGravity) {
        // Gravity is stored even with no view yet, so the load listener applies it once a banner
        // exists.
        _bannerGravity = bannerGravity;

        // Fresh WRAP_CONTENT params replace the old ones, so only the gravity carries over.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = bannerGravity;

        if (_admobBannerView != null) {
            _admobBannerView.setLayoutParams(layoutParams);
        }
    }

    private void showFacebook() {
    }

    private void showInmobi(int bannerGravity) {
    }

    private void showAdMob(String admobBannerID, int bannerGravity) {
        _admobBannerView = new AdView(_context);
        _admobBannerView.setAdSize(AdSize.BANNER);
        _admobBannerView.setAdUnitId(_admob_banner_id);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = bannerGravity;

        // The view's initial position comes from the gravity passed in; later loads reposition it
        // through the listener.
        _parentLayout.addView(_admobBannerView, layoutParams);

        // The emulator and one listed device are registered as test devices, so they get test ads
        // instead of live ones.
        _admobAdRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("CC56E7BCECDB28B68E5C60DC05CDE204")
                .build();

        _admobBannerView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("admob", "admob banner ad onAdLoaded");

                // Re-applying the stored gravity on each load keeps any position set through
                // resetBannerPosition.
                resetBannerPosition(_bannerGravity);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure is only logged; the next allowed refreshBanner call is what retries.
                Log.d("admob", "admob banner ad onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });

        _admobBannerView.loadAd(_admobAdRequest);
    }

    private int toPixelUnits(int dipUnit) {
        float density = _context.getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    public void onResume() {
        if (_admobBannerView != null) {
            _admobBannerView.resume();
        }
    }

    public void onPause() {
        if (_admobBannerView != null) {
            _admobBannerView.pause();
        }
    }

    /**
     * Nulling the reference turns show, hide, refresh and reposition into no-ops afterward.
     * startBanner will not rebuild it, because _isBannerInitialized stays true.
     */
    public void onDestroy() {
        if (_admobBannerView != null) {
            _admobBannerView.destroy();
            _admobBannerView = null;
        }
    }

}
