// Stand-in for Facebook's Audience Network SDK (an outside ad service, not rebuilt): an ad.
package com.facebook.ads;

public interface Ad {
}
