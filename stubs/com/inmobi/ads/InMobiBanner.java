// Stand-in for the InMobi SDK (an outside ad service, not rebuilt): a load answers on the main
// looper; with a placement above 0 the banner fills with InMobi's orange, otherwise it fails.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InMobiBanner extends View {

    public interface BannerAdListener {

        void onAdLoadSucceeded(InMobiBanner inMobiBanner);

        void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus);
    }

    private final long _placementId;
    private BannerAdListener _listener;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        _placementId = placementId;
    }

    public void setListener(BannerAdListener listener) {
        _listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (_placementId <= 0) {
                    _listener.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus("no valid placement: " + _placementId));
                    return;
                }
                // Fills without a network request; the SDK fetches the ad over the network.
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth(Math.round(320 * density));
                setMinimumHeight(Math.round(50 * density));
                setBackgroundColor(0xFFFF8C00);
                _listener.onAdLoadSucceeded(InMobiBanner.this);
            }
        });
    }
}
