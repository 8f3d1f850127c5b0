/*
 * Prefs is initialised with the Application instance at startup so that later Prefs reads anywhere
 * in the app work.
 */
package com.evradex.CommonClasses;

import android.app.Application;

import com.evradex.utility.Prefs;

public class GlobalClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Prefs.init(this);
    }
}
