package com.evradex;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.evradex.utility.Prefs;

import example.api.ApiServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/** Runs the API stand-in of stubs/ around a test, its URLs stored in the settings as a run does before a screen opens. */
public class StandIn extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Exception {
        server = new ApiServer();
        // The app reads these URLs from the settings, so they must be stored before any screen is
        // built.
        Prefs.putString("api_url", server.url("/webservices/api.php"));
        Prefs.putString("oembed_url", server.url("/oembed"));
    }

    @Override
    protected void after() {
        server.stop();
    }

    public static void setAdFreeApp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("addfreeapp", true).commit();
    }

    public static void disconnect() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The app treats an inactive default network as offline.
        shadowOf(cm).setDefaultNetworkActive(false);
    }

    /** Runs the main looper, where the app's HTTP answers arrive, until the condition holds or 10 s have passed. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // On timeout the loop just returns, and the caller's assert then fails.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // The sleep gives the server's threads real time to answer, and idleFor runs whatever
            // is posted to the paused main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
