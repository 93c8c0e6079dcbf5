// Stand-in for Facebook's Audience Network SDK: banner heights in dp.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int _height;

    private AdSize(int height) {
        _height = height;
    }
}
