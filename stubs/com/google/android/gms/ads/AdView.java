// Stand-in for the Google Mobile Ads SDK (AdMob is an outside service, not rebuilt): a load answers
// on the main looper; with an ad unit id the banner fills with AdMob's green, without one it fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private AdSize _adSize = AdSize.BANNER;
    private String _adUnitId;
    private AdListener _adListener = new AdListener() {};

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        _adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        _adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.send(_adUnitId, _adListener, new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth(Math.round(_adSize._width * density));
                setMinimumHeight(Math.round(_adSize._height * density));
                setBackgroundColor(0xFF34A853);
            }
        });
    }

    /** Nothing runs between loads here, so there is nothing to resume, pause or release. */
    public void resume() {
    }

    public void pause() {
    }

    /**
     * Empty here; the SDK's destroy releases the banner's resources.
     */
    public void destroy() {
    }
}
