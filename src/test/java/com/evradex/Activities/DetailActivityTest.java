/*
 * Follows a prediction from the cricket list into DetailActivity and checks its toolbar title, the
 * post HTML given to its web view and its back arrow, then checks that an unknown post id ends in
 * the API's toast. Both tests run against the ApiServer that the StandIn rule starts and stores in
 * the settings before each test.
 */
package com.evradex.Activities;

import static com.evradex.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evradex.R;
import com.evradex.StandIn;
import com.evradex.utility.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappingAPredictionShowsItsFullTextAndTheBackArrowClosesIt() throws Exception {
        // SelectedCategory reads the prediction id from Prefs, so it must be stored before the
        // screen is built.
        Prefs.putString("prediction_id", "83");
        SelectedCategory category = Robolectric.buildActivity(SelectedCategory.class,
                new Intent().putExtra("category", "CRICKET")).setup().get();
        RecyclerView list = category.findViewById(R.id.multi_activity);
        // Rows arrive only after the HTTP answer reaches the main looper, so the first holder
        // stays null until then.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        assertEquals("101", intent.getStringExtra("post_id"));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("PREDICTION", detail.toolTextTV.getText().toString());
        waitUntil(() -> shadowOf(detail.htmlTextView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Our cricket tip for <b>India vs Australia</b>.</p>",
                shadowOf(detail.htmlTextView).getLastLoadDataWithBaseURL().data);
        // The toolbar's home item is the back arrow; clicking it must finish the activity.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnknownPostShowsTheApisMessage() throws Exception {
        Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("post_id", "999").putExtra("title", "PREDICTION")).setup();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Post not found", ShadowToast.getTextOfLatestToast());
    }
}
