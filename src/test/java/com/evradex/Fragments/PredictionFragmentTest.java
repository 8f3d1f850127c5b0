/*
 * Drives the prediction list inside SelectedCategory against the StandIn ApiServer: paging through
 * the footer row, ad rows, the ad-free setting, pull to refresh, failure toasts, an empty category
 * and a screen destroyed mid-load. Each call to open builds a new screen and replaces the
 * controller, activity and list fields that the row helpers read. awaitRows waits for a given row
 * count and encodes the row types as a string.
 */
package com.evradex.Fragments;

import static com.evradex.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evradex.Activities.HomeScreen;
import com.evradex.Activities.SelectedCategory;
import com.evradex.R;
import com.evradex.StandIn;
import com.evradex.utility.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PredictionFragmentTest {
    private static final String OFFLINE = "Sorry! Not connected to internet pleace check your Internet";
    @Rule
    public StandIn standIn = new StandIn();
    private ActivityController<SelectedCategory> screen;
    private SelectedCategory category;
    private RecyclerView list;

    @Test
    public void cricketListShowsItsPagesWithAdRowsUntilTheLastOne() throws Exception {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.findViewById(R.id.cricketLayout).performClick();
        open(shadowOf(home).getNextStartedActivity());
        // Reading 11011012: posts at 0, 1, 3, 4 and 6, ad rows at 2 and 5, and the footer at 7, so
        // the first page holds five posts.
        assertEquals("posts, with an ad row every third row, and the footer", "11011012", awaitRows(8));
        assertEquals("India vs Australia prediction", text(0, R.id.textView5));
        assertEquals("Nov 1, 2026  10:30:00 AM", text(0, R.id.name));
        waitUntil(() -> image(0).getDrawable() != null);
        assertNotNull("the post's thumbnail", image(0).getDrawable());
        assertNull("no thumbnail", image(1).getDrawable());
        // The NativeAdsManager stub never hands out an ad, so the ad row's title stays empty.
        assertEquals("", text(2, R.id.native_ad_title));

        row(7).performClick();
        // Clicking the footer loads page 2, which adds four rows before the footer: posts at 7, 8
        // and 10 and an ad row at 9.
        assertEquals("page 2, a short one, appended", "110110111012", awaitRows(12));
        assertEquals("Afghanistan vs Ireland prediction", text(7, R.id.textView5));
        assertEquals("Kolkata vs Delhi prediction", text(10, R.id.textView5));
        // After this short page, a footer click hides the footer instead of adding rows.
        row(11).performClick();
        waitUntil(() -> row(11).getVisibility() == View.GONE);
        assertEquals(View.GONE, row(11).getVisibility());
    }

    @Test
    public void adFreeAppListsEveryPostOfThePageAndNoAdRows() throws Exception {
        StandIn.setAdFreeApp();
        openCricket("83");
        assertEquals("111112", awaitRows(6));
        assertEquals("India vs Australia prediction", text(0, R.id.textView5));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPageAndStopsTheSpinner() throws Exception {
        openCricket("83");
        awaitRows(8);
        row(7).performClick();
        awaitRows(12);
        SwipeRefreshLayout swipe = category.findViewById(R.id.swipeToRefresh);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout has no getter for its listener, so onRefresh is called through
        // reflection as a swipe would call it; setting refreshing beforehand lets assertFalse show
        // that the spinner is stopped.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The refresh replaces the twelve rows with the first page's eight.
        assertEquals("11011012", awaitRows(8));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void failuresShowTheirToasts() throws Exception {
        // Nothing has stored prediction_id in this test, so the request ends in the Server error
        // toast.
        openCricket(null);
        waitUntil(() -> "Server error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no prediction_id stored", "Server error", ShadowToast.getTextOfLatestToast());

        standIn.server.stop();
        openCricket("83");
        waitUntil(() -> OFFLINE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("the request fails", OFFLINE, ShadowToast.getTextOfLatestToast());

        // Clearing the toasts keeps the previous offline toast from satisfying the last assertion.
        ShadowToast.reset();
        StandIn.disconnect();
        openCricket("83");
        // With no network the toast is shown during setup, so no waiting is needed.
        assertEquals("no network", OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyCategoryOrALeftScreenBreaksNothing() throws Exception {
        openCricket("17430");
        // For this id the API returns no predictions; once the progress dialog is dismissed, still
        // no adapter has been set.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull("no predictions yet", list.getAdapter());

        openCricket("83");
        awaitRows(8);
        row(7).performClick();
        // The first screen is destroyed while its page 2 request is still pending; the reopened
        // screen must still show only the first page.
        screen.pause().stop().destroy();
        openCricket("83");
        assertEquals("left while page 2 loaded, then opened again", "11011012", awaitRows(8));
    }

    private void openCricket(String predictionId) {
        if (predictionId != null) {
            Prefs.putString("prediction_id", predictionId);
        }
        open(new Intent().putExtra("category", "CRICKET"));
    }

    private void open(Intent intent) {
        screen = Robolectric.buildActivity(SelectedCategory.class, intent).setup();
        category = screen.get();
        list = category.findViewById(R.id.multi_activity);
    }

    /** Waits for the list to hold count rows, and gives their view types: 1 a post, 0 an ad, 2 the footer. */
    private String awaitRows(int count) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && row(count - 1) != null);
        assertEquals("Load more", text(count - 1, R.id.lodmore));
        String types = "";
        for (int i = 0; i < count; i++) {
            types += list.getAdapter().getItemViewType(i);
        }
        return types;
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    private ImageView image(int position) {
        return row(position).findViewById(R.id.imageView3);
    }
}
