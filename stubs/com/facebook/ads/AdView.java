// Stand-in for Facebook Audience Network's banner AdView: the ad network can't be reached here,
// so loadAd gets no fill and the banner stays empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * This requests nothing and never calls back, unlike the SDK.
     */
    public void loadAd() {
    }
}
