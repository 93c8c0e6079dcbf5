// Stand-in for the Google Mobile Ads SDK: the banner size in dp.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int _width;
    final int _height;

    private AdSize(int width, int height) {
        _width = width;
        _height = height;
    }
}
