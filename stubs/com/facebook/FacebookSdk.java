// Stand-in for the Facebook SDK, which can't be had here: initialising it does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * This does nothing, unlike the SDK, which initialises itself.
     */
    public static void sdkInitialize(Context context) {
    }
}
