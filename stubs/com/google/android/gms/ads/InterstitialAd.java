// Stand-in for the Google Mobile Ads SDK (AdMob is an outside service, not rebuilt): a load answers
// on the main looper and fills when there is an ad unit id; show() opens a plain full-screen dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Context _context;
    private String _adUnitId;
    private AdListener _adListener = new AdListener() {};
    private boolean _isLoaded = false;

    public InterstitialAd(Context context) {
        _context = context;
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
                _isLoaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return _isLoaded;
    }

    public void show() {
        if (!_isLoaded) {
            Log.e(TAG, "show called before the interstitial loaded");
            return;
        }
        _isLoaded = false;
        // The SDK shows its own full-screen activity; here a dialog opens on _context.
        Dialog dialog = new Dialog(_context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                _adListener.onAdClosed();
            }
        });
        dialog.show();
        _adListener.onAdOpened();
    }
}
