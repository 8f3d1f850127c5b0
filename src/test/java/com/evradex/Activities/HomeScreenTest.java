/*
 * Checks HomeScreen's four sport tiles and the SelectedCategory screen they open: its single
 * Prediction tab, its back arrow and whether it asks for an interstitial ad. No ApiServer is
 * started here, and every test runs with the network marked inactive.
 */
package com.evradex.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.evradex.Fragments.PredictionFragment;
import com.evradex.R;
import com.evradex.StandIn;
import com.evradex.utility.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void keepTheListOffline() {
        // An inactive default network makes the prediction list stop at its offline toast, so
        // these tests need no API.
        StandIn.disconnect();
    }

    @Test
    public void tappingASportStoresItAndOpensItsCategory() {
        int[] tiles = {R.id.cricketLayout, R.id.footballLayout, R.id.nbaLayout, R.id.kabaddiLayout};
        // Each row pairs a tile with the category name and prediction_id it must store and the
        // upper-case title the opened screen shows; for example the cricket tile stores Cricket
        // and 83, and its screen reads CRICKET.
        String[][] sports = {{"Cricket", "83", "CRICKET"}, {"Football", "1471", "FOOTBALL"},
                {"NBA", "17420", "NBA"}, {"Kabaddi", "17426", "KABADDI"}};
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(sports[i][0], Prefs.getString("category", ""));
            assertEquals(sports[i][1], Prefs.getString("prediction_id", ""));
            // getNextStartedActivity hands back each started intent once, so each pass reads the
            // intent started by its own click.
            SelectedCategory category = open(shadowOf(home).getNextStartedActivity());
            assertEquals(sports[i][2], ((TextView) category.findViewById(R.id.tool_text_TV)).getText().toString());
        }
    }

    @Test
    public void categoryScreenHoldsThePredictionTabAndClosesFromItsBackArrow() {
        SelectedCategory category = open(new Intent().putExtra("category", "CRICKET"));
        TabLayout tabs = category.findViewById(R.id.tabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("Prediction", tabs.getTabAt(0).getText());
        assertTrue(category.getSupportFragmentManager().getFragments().get(0) instanceof PredictionFragment);
        // The InterstitialAd stub answers every loadAd with a no-fill onError, and the screen
        // leaves exactly one log entry under the CODEEEE tag.
        assertEquals("the interstitial is requested and gets no fill", 1, ShadowLog.getLogsForTag("CODEEEE").size());
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());
    }

    @Test
    public void adFreeAppRequestsNoInterstitial() {
        StandIn.setAdFreeApp();
        open(new Intent().putExtra("category", "CRICKET"));
        // With addfreeapp set in the default preferences, no interstitial is requested, so nothing
        // is logged.
        assertTrue(ShadowLog.getLogsForTag("CODEEEE").isEmpty());
    }

    private static SelectedCategory open(Intent intent) {
        return Robolectric.buildActivity(SelectedCategory.class, intent).setup().get();
    }
}
