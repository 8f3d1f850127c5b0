// Stand-in for Facebook Audience Network's NativeAdsManager: the ad network can't be reached here,
// so it has no ads to hand out ("no fill") and nextNativeAd gives null.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void loadAds(NativeAd.MediaCacheFlag mediaCacheFlag) {
    }

    public void setListener(Listener listener) {
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
