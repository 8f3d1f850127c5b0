/*
 * Binds a list of LiveCommentModel entries to comment_view rows and chooses one of two layouts for
 * each row. If the model has a tweet id, the text views are hidden. The row's WebView then loads
 * an embed that is fetched asynchronously over HTTP. Otherwise the title and the cleaned comment
 * are shown and the WebView is hidden. The endpoint is read from Prefs, so Prefs must be
 * initialised before a tweet row binds.
 */
package com.evradex.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evradex.R;
import com.evradex.model.LiveCommentModel;
import com.evradex.utility.Prefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;

    ArrayList<LiveCommentModel> liveCommentModelArraylist;

    public CommentAdapter(ArrayList<LiveCommentModel> liveCommentModels, Context context) {
        this.liveCommentModelArraylist = liveCommentModels;
        this.context=context;

    }

    /**
     * Only the list reference is swapped, so the caller must call a notify method such as
     * notifyDataSetChanged for the rows to redraw.
     */
    public void updateData(ArrayList<LiveCommentModel> liveCommentModels) {
        this.liveCommentModelArraylist = liveCommentModels;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_view, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LiveCommentModel liveCommentModel=liveCommentModelArraylist.get(position);
        holder.timeTV.setText(liveCommentModel.getDate());
        // The WebView is tagged with this exact model object so that the response callback can use
        // an identity check to tell whether the holder has been rebound since the request started.
        holder.tweetWB.setTag(liveCommentModel);
        // A non-empty tweet id selects the embed layout, and getTweet_id must not return null
        // because length() is called on its result.
        if(liveCommentModel.getTweet_id().length()>0){
            holder.titleTV.setVisibility(View.GONE);
            holder.commentTV.setVisibility(View.GONE);

            holder.tweetWB.setVisibility(View.VISIBLE);
            holder.tweetWB.setWebViewClient(new MyWebViewClient());

            AsyncHttpClient client = new AsyncHttpClient();
            // The oEmbed request uses the oembed_url preference, or the public Twitter endpoint
            // when that preference is absent, and passes the status URL for this tweet id as the
            // url parameter. A new client is created on every bind.
            client.get(Prefs.getString("oembed_url", "https://publish.twitter.com/oembed") + "?url=https://twitter.com/Interior/status/" + liveCommentModel.getTweet_id(), new JsonHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("sdsds", String.valueOf(response));

                    try {
                        // A response without an html field throws JSONException, which is printed
                        // and leaves the WebView empty.
                        String tweet_html = response.getString("html");
                        Log.d("tweet_html", tweet_html);
                        if (holder.tweetWB.getTag() == liveCommentModel) // the row may show another item by now
                            holder.tweetWB.loadDataWithBaseURL("https://twitter.com", tweet_html, "text/html", "UTF-8", null);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    // A failure is only passed to the base handler, so the row keeps a visible but
                    // blank WebView.
                    super.onFailure(statusCode, headers, res, t);
                }

            });

        }else {
            holder.tweetWB.setVisibility(View.GONE);
            holder.titleTV.setVisibility(View.VISIBLE);
            holder.commentTV.setVisibility(View.VISIBLE);
            // A non-empty title is shown as plain text; otherwise the model's HTML is rendered as
            // styled text into the title view.
            if(liveCommentModel.getTitle().length()>0)
            holder.titleTV.setText(liveCommentModel.getTitle());
            else
                holder.titleTV.setText(Html.fromHtml(liveCommentModel.getHtml()));

            if(liveCommentModel.getComment().length()>0) {
                holder.commentTV.setVisibility(View.VISIBLE);
                // Every run of the listed punctuation characters is removed, so "Hi, there!"
                // becomes "Hi there".
                String comment = liveCommentModel.getComment().replaceAll("[-\\[\\]^/,'*:.!><~@#$%+=?|\"\\\\()]+", "");
                holder.commentTV.setText(comment);
            }else
                holder.commentTV.setVisibility(View.GONE);
        }
    }



    @Override
    public int getItemCount() {
        return liveCommentModelArraylist.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeTV;
        public TextView titleTV, commentTV;
        public WebView tweetWB;


        public ViewHolder(View itemView) {
            super(itemView);

            this.timeTV = itemView.findViewById(R.id.timeTV);
            this.titleTV = itemView.findViewById(R.id.titleTV);
            this.commentTV = itemView.findViewById(R.id.commentTV);
            this.tweetWB = itemView.findViewById(R.id.tweetWB);
        }
    }
    /**
     * Link navigation stays inside the row's WebView instead of the URL being handed to another
     * app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }
    }

}
