/*
 * Stacks three ad banners (Facebook, InMobi and AdMob) in one FrameLayout at the same gravity and
 * starts all three loads together. Only the Facebook banner starts visible; the InMobi and AdMob
 * views are added invisible. The listeners on the Facebook and InMobi banners are built with this
 * manager, so they can change which view shows as each load answers. resetBannerPosition later
 * moves whichever banners exist to a new gravity.
 */
package com.zalvatec.steplovegame;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;

/**
 * Places a Facebook, an InMobi and an AdMob banner in the given FrameLayout; the banner listeners
 * keep one of them visible, falling back from Facebook to InMobi to AdMob.
 */
public class Banner2Manager {

    private static final String TAG = "Banner2Manager";
    /**
     * The banners are added here and never removed by this class.
     */
    private FrameLayout _parentLayout;

    com.facebook.ads.AdView _facebookBannerView;
    InMobiBanner _inmobiBannerView;
    AdView _admobBannerView;

    private Context _context = null;

    private String _facebook_banner_id = null;
    private long _inmobi_banner_id = 0;
    private String _admob_banner_id = null;

    int _bannerGravity;

    public Banner2Manager(Context ctx, FrameLayout parentLayout, String facebookBannerID, long inmobiBannerID, String admobBannerID) {
        _context = ctx;
        _parentLayout = parentLayout;

        _facebook_banner_id = facebookBannerID;
        _inmobi_banner_id = inmobiBannerID;
        _admob_banner_id = admobBannerID;
    }

    /**
     * Each call builds and adds three new views, so a second call adds three more on top of the
     * first three.
     */
    public void startBanner(int bannerGravity) {
        Log.d(TAG, "banner startBanner");
        _bannerGravity = bannerGravity;

        // This order fixes the child indexes in an empty parent: Facebook is child 0, InMobi 1 and
        // AdMob 2. FrameLayout draws later children over earlier ones.
        showFacebook(bannerGravity);
        showInmobi(bannerGravity);
        showAdMob(bannerGravity);
    }

    /**
     * Before startBanner the three views are null and skipped, so the call then only records the
     * gravity.
     */
    public void resetBannerPosition(int bannerGravity) {
        _bannerGravity = bannerGravity;

        if (_facebookBannerView != null) {
            _facebookBannerView.setLayoutParams(bannerLayoutParams(bannerGravity));
        }
        if (_inmobiBannerView != null) {
            _inmobiBannerView.setLayoutParams(bannerLayoutParams(bannerGravity));
        }
        if (_admobBannerView != null) {
            _admobBannerView.setLayoutParams(bannerLayoutParams(bannerGravity));
        }
    }

    /**
     * A new object on each call, so no two banners share one LayoutParams; each banner is sized by
     * its content.
     */
    private FrameLayout.LayoutParams bannerLayoutParams(int bannerGravity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = bannerGravity;
        return layoutParams;
    }

    private void showFacebook(int bannerGravity) {
        _facebookBannerView = new com.facebook.ads.AdView(_context, _facebook_banner_id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        _parentLayout.addView(_facebookBannerView, bannerLayoutParams(bannerGravity));

        _facebookBannerView.setAdListener(new FacebookBannerListener(this));
        _facebookBannerView.loadAd();
    }

    private void showInmobi(int bannerGravity) {
        _inmobiBannerView = new InMobiBanner(_context, _inmobi_banner_id);
        // Hidden until the Facebook banner fails.
        _inmobiBannerView.setVisibility(View.INVISIBLE);
        _parentLayout.addView(_inmobiBannerView, bannerLayoutParams(bannerGravity));

        _inmobiBannerView.setListener(new InmobiBannerListener(this));
        _inmobiBannerView.load();
    }

    private void showAdMob(int bannerGravity) {
        _admobBannerView = new AdView(_context);
        _admobBannerView.setAdSize(AdSize.BANNER);
        _admobBannerView.setAdUnitId(_admob_banner_id);
        // Hidden until the InMobi banner fails.
        _admobBannerView.setVisibility(View.INVISIBLE);
        _parentLayout.addView(_admobBannerView, bannerLayoutParams(bannerGravity));

        // The request registers the emulator as a test device.
        _admobBannerView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build());
    }

}
