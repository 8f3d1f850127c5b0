/*
 * Binds CommentAdapter to a bare RecyclerView with no activity and checks how each kind of comment
 * row is shown, and that an embedded tweet lands only in the holder still showing it. show
 * attaches a layout manager and runs one measure and layout pass so that holders exist, and holder
 * reads them back by adapter position.
 */
package com.evradex.Adapters;

import static com.evradex.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evradex.StandIn;
import com.evradex.model.LiveCommentModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void eachCommentRowShowsWhatItHolds() throws Exception {
        // Three rows, each filling different fields: a title with a comment, only the third field
        // holding markup, and only a tweet id.
        RecyclerView list = show(new CommentAdapter(new ArrayList<>(Arrays.asList(
                new LiveCommentModel("Six!", "What a shot, Kohli! (again)", "", "10:01", ""),
                new LiveCommentModel("", "", "<b>Wicket</b> falls", "10:02", ""),
                new LiveCommentModel("", "", "", "10:03", "1234567890"))), RuntimeEnvironment.getApplication()));

        CommentAdapter.ViewHolder titled = holder(list, 0), untitled = holder(list, 1), tweet = holder(list, 2);
        assertEquals("10:01", titled.timeTV.getText().toString());
        assertEquals("Six!", titled.titleTV.getText().toString());
        // Punctuation is dropped from the comment: the commas, exclamation mark and parentheses of
        // the input are gone.
        assertEquals("What a shot Kohli again", titled.commentTV.getText().toString());
        assertEquals(View.GONE, titled.tweetWB.getVisibility());
        // With no title, the third field's text fills titleTV with its tags stripped, and the
        // empty comment hides commentTV.
        assertEquals("Wicket falls", untitled.titleTV.getText().toString());
        assertEquals(View.GONE, untitled.commentTV.getVisibility());

        assertEquals("10:03", tweet.timeTV.getText().toString());
        assertEquals(View.GONE, tweet.titleTV.getVisibility());
        assertEquals(View.GONE, tweet.commentTV.getVisibility());
        assertEquals(View.VISIBLE, tweet.tweetWB.getVisibility());
        ShadowWebView webView = shadowOf(tweet.tweetWB);
        assertNotNull(webView.getWebViewClient());
        // The tweet reaches the web view asynchronously, so the main looper is run until something
        // is loaded.
        waitUntil(() -> webView.getLastLoadDataWithBaseURL() != null);
        assertEquals("<blockquote class=\"twitter-tweet\"><a href=\"https://twitter.com/Interior/status/1234567890\">"
                + "https://twitter.com/Interior/status/1234567890</a></blockquote>", webView.getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aTweetGoesOnlyToTheRowStillShowingIt() throws Exception {
        LiveCommentModel tweet = new LiveCommentModel("", "", "", "10:03", "1234567890");
        CommentAdapter adapter = new CommentAdapter(new ArrayList<>(Arrays.asList(tweet)), RuntimeEnvironment.getApplication());
        RecyclerView list = show(adapter);
        CommentAdapter.ViewHolder recycled = holder(list, 0);

        // Inserting a comment row ahead of the tweet moves the tweet to position 1, so after the
        // relayout the holder that first bound the tweet binds the comment, as assertSame
        // confirms.
        adapter.updateData(new ArrayList<>(Arrays.asList(new LiveCommentModel("Six!", "", "", "10:04", ""), tweet)));
        adapter.notifyDataSetChanged();
        layout(list);
        assertSame(recycled, holder(list, 0));
        waitUntil(() -> shadowOf(holder(list, 1).tweetWB).getLastLoadDataWithBaseURL() != null);
        // Once the tweet has loaded into its new holder, the old holder's web view must still be
        // empty, so a late load is not applied to a holder rebound since.
        assertNull("the comment row now in the tweet's holder", shadowOf(recycled.tweetWB).getLastLoadDataWithBaseURL());
    }

    private static RecyclerView show(CommentAdapter adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // Exact specs of 480 by 2000 px give the list a fixed size that lays out all rows at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    private static CommentAdapter.ViewHolder holder(RecyclerView list, int position) {
        return (CommentAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
