// Stand-in for the Appodeal ad SDK (no network): a native ad with nothing to show.
package com.appodeal.ads;

public class NativeAd {

    public void destroy() {
        // A stand-in ad holds no resources.
    }
}
