// Stand-in for Facebook Audience Network's AdSize: only the banner size that the app asks for.
package com.facebook.ads;

public class AdSize {
    /**
     * This carries no size, unlike the SDK's 50 dp banner.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
