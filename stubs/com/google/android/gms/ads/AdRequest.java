// Stand-in for the Google Mobile Ads SDK (AdMob is an outside service, not rebuilt): a request that
// carries no targeting, as the app sets none.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {

    private static final String TAG = "AdRequest";

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /** The code AdListener.onAdFailedToLoad receives for a request without an ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {

        /** Every ad of this stand-in is a test ad, so the device ids change nothing. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers on the main looper: without an ad unit id it fails, otherwise it runs fill and reports the load. */
    void send(final String adUnitId, final AdListener adListener, final Runnable fill) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    Log.e(TAG, "ad failed: the request has no ad unit id");
                    adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                // Any non-empty id fills here; the SDK fails unknown ad unit ids.
                fill.run();
                adListener.onAdLoaded();
            }
        });
    }
}
