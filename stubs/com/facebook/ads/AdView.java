// Stand-in for Facebook's Audience Network SDK (an outside ad service, not rebuilt): a load answers
// on the main looper; with a placement id the banner fills with Facebook's blue, without one it fails.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {

    private final String _placementId;
    private final AdSize _adSize;
    private AdListener _adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        _placementId = placementId;
        _adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        _adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (_placementId == null || _placementId.isEmpty()) {
                    _adListener.onError(AdView.this, new AdError("the request has no placement id"));
                    return;
                }
                // Fills without any network request; the SDK fetches the ad over the network.
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth(Math.round(320 * density));
                setMinimumHeight(Math.round(_adSize._height * density));
                setBackgroundColor(0xFF1877F2);
                _adListener.onAdLoaded(AdView.this);
            }
        });
    }
}
