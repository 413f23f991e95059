// Stand-in for the Appodeal ad SDK: no network and no ad screens. cache marks an ad type loaded
// and destroy unmarks it; showing a loaded interstitial reports it shown and closed at once.
// Banners and native ads show nothing.
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_BOTTOM = 8;
    public static final int NATIVE = 512;

    private static final Set<Integer> loaded = new HashSet<>();
    private static InterstitialCallbacks interstitialCallbacks;

    public static void cache(Activity activity, int adType) {
        loaded.add(adType);
    }

    public static void destroy(int adType) {
        loaded.remove(adType);
    }

    public static boolean isLoaded(int adType) {
        return loaded.contains(adType);
    }

    public static void setBannerViewId(int bannerViewId) {
        // No banner is ever shown, so there is nothing to place in that view.
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean show(Activity activity, int adType) {
        if (adType != INTERSTITIAL || !isLoaded(INTERSTITIAL)) {
            return false;
        }
        if (interstitialCallbacks != null) {
            interstitialCallbacks.onInterstitialShown();
            interstitialCallbacks.onInterstitialClosed();
        }
        return true;
    }

    public static List<NativeAd> getNativeAds(int count) {
        List<NativeAd> ads = new ArrayList<>();
        while (isLoaded(NATIVE) && ads.size() < count) {
            ads.add(new NativeAd());
        }
        return ads;
    }
}
