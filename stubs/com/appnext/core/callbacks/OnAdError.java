// Stand-in for the Appnext SDK (com.appnext): no network, no real ads.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
