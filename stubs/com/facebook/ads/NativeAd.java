// Stand-in for Facebook Audience Network's NativeAd: the ad network can't be reached here,
// so NativeAdsManager never hands one out and these members only let the app's code compile.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public abstract class NativeAd implements Ad {
    public enum MediaCacheFlag { ALL }

    public static class Image {
    }

    public abstract String getAdTitle();

    public abstract String getAdBody();

    public abstract String getAdSocialContext();

    public abstract String getAdCallToAction();

    public abstract Image getAdIcon();

    public abstract void registerViewForInteraction(View view);

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }
}
