// Stand-in for Facebook Audience Network's AdSettings: there are no test devices to register here.
package com.facebook.ads;

public class AdSettings {
    /**
     * The hash is ignored, unlike the SDK, which registers a test device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
