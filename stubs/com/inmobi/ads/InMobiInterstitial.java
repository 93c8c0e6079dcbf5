// Stand-in for the InMobi SDK (an outside ad service, not rebuilt): a load answers on the main
// looper, filling when the placement is above 0 and failing otherwise.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class InMobiInterstitial {

    public interface InterstitialAdListener {

        void onAdDismissed(InMobiInterstitial inMobiInterstitial);

        void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus);

        void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map);

        void onUserLeftApplication(InMobiInterstitial inMobiInterstitial);

        void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map);

        void onAdDisplayed(InMobiInterstitial inMobiInterstitial);

        void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial);
    }

    private final long _placementId;
    private final InterstitialAdListener _listener;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
        _placementId = placementId;
        _listener = listener;
    }

    /**
     * A load in this stub reports only success or failure and calls no other listener method,
     * whereas the InMobi SDK also reports display, dismissal and interactions for shown ads.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (_placementId <= 0) {
                    _listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus("no valid placement: " + _placementId));
                } else {
                    _listener.onAdLoadSucceeded(InMobiInterstitial.this);
                }
            }
        });
    }
}
