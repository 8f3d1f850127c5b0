/*
 * Shows one post's HTML body in a WebView under a toolbar whose text is the intent's "title"
 * extra. onCreate sets up the views and toolbar, adds a banner ad unless the "addfreeapp"
 * preference is true, then requests the post named by the intent's "post_id". The request goes to
 * the "api_url" preference, or the R.string.api_url resource when that preference is unset. The
 * reply arrives asynchronously: success "1" loads data.post_content into the WebView, and any
 * other value shows the server's message in a toast.
 */
package com.evradex.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evradex.R;
import com.evradex.utility.Prefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {

    @BindView(R.id.tool_text_TV)
    TextView toolTextTV;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.htmlTextView)
    WebView htmlTextView;
    @BindView(R.id.banner_container)
    LinearLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout; bound earlier, the fields would stay null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolTextTV.setText(getIntent().getStringExtra("title"));
        // Prefs.init must already have run, or this call throws NullPointerException; with the
        // flag unset the default false means the ad is shown.
        if (!Prefs.getBoolean("addfreeapp", false)) {
            AdView adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
            bannerContainer.addView(adView);
            adView.loadAd();
        }
        getPostDetails(getIntent().getStringExtra("post_id"));
    }

    private void getPostDetails(String postId) {
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = new JSONObject();
        client.setTimeout(8000);
        try {
            jsonParams.put("method", "getPostDetails");
            jsonParams.put("post_id", postId);
            // Sends {"method":"getPostDetails","post_id":...} as application/json with an 8000 ms
            // timeout; the call returns at once and onSuccess runs later.
            client.post(this, Prefs.getString("api_url", getString(R.string.api_url)), new StringEntity(jsonParams.toString()),
                    "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            try {
                                // A reply without "success", "data" or "post_content" throws
                                // JSONException, which is only logged, so the WebView stays blank.
                                if (response.getString("success").equalsIgnoreCase("1")) {
                                    String html = response.getJSONObject("data").getString("post_content");
                                    htmlTextView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                                } else {
                                    Toast.makeText(DetailActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the activity, yet true is returned for every item, so other
        // items are consumed with no action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
