/*
 * Shows a paged list of prediction posts fetched from a JSON API, with native ad rows mixed in
 * unless the ad-free preference is set. onCreateView sets up the list and the ad manager, then
 * requests page 1. getForumTopicDetails posts a request and turns the returned data into
 * Getforumtopic rows appended to arrayList, then creates or refreshes the inner adapter. The
 * adapter shows posts, ad rows and a trailing footer whose button fetches the next page, while
 * pull-to-refresh starts again at page 1. pageno and arrayList are fragment state shared by the
 * fetch, the adapter and both listeners.
 */
package com.evradex.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.evradex.Activities.DetailActivity;
import com.evradex.R;
import com.evradex.model.Getforumtopic;
import com.evradex.utility.Prefs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the ad manager's listener so that ad load errors are logged; ads themselves are
 * pulled lazily while rows are bound.
 */
public class PredictionFragment extends Fragment implements NativeAdsManager.Listener {
    @BindView(R.id.multi_activity)
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Unbinder unbinder;
    /**
     * Rows for every page loaded so far; replaced by a new list when page 1 is requested and
     * appended to for later pages. The adapter is given this same list.
     */
    ArrayList<Getforumtopic> arrayList;
    /**
     * Each of these holder fields keeps the most recently created holder of its kind; only
     * footerViewHolder is read again, when the server reports no more data.
     */
    PredictionListAdapter.ItemViewHolder viewHolder;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.relative)
    RelativeLayout relative;
    /**
     * Page number sent to the API; the footer button raises it by one and pull-to-refresh sets it
     * back to 1.
     */
    private int pageno=1;
    LinearLayoutManager mLayoutManager;
    private PredictionListAdapter predictionListAdapter;
    PredictionListAdapter.AdHolder adviewholder;
    PredictionListAdapter.FooterViewHolder footerViewHolder;
    private NativeAdsManager mNativeAdsManager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_prediction, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views.
        unbinder= ButterKnife.bind(this,view);
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setMessage("Image Loading ...");
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Requests up to 5 native ads; rows take them one by one through nextNativeAd when bound.
        mNativeAdsManager = new NativeAdsManager(getActivity(),
                "YOUR_PLACEMENT_ID", 5);
        mNativeAdsManager.loadAds(NativeAd.MediaCacheFlag.ALL);
        mNativeAdsManager.setListener(this);
        try {
            // Without a connected network no request is made and the list stays empty until a
            // refresh.
            if (isConnectingToInternet()){
                getForumTopicDetails(pageno,true);
            }else {
                Toast.makeText(getActivity(), "Sorry! Not connected to internet pleace check your Internet", Toast.LENGTH_LONG).show();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark, R.color.yellow);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Refresh always restarts at page 1, which makes the fetch replace arrayList
                    // instead of appending, and skips the blocking dialog because the swipe
                    // spinner is already showing.
                    pageno=1;
                    getForumTopicDetails(pageno,false);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        return  view;
    }
    /**
     * Sends one page request and returns the client at once; all list updates happen later in the
     * response callbacks. The body carries the category id from Prefs "prediction_id", the page
     * number as text and a limit of 5 posts.
     */
    private AsyncHttpClient getForumTopicDetails(final Integer page, Boolean showDialog) throws UnsupportedEncodingException {
        if (showDialog) {
            progressDialog.show();
        }
        // Only page 1 starts a fresh list, so a later page adds its rows after the ones already
        // shown.
        if (page==1){
            arrayList=new ArrayList<>();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        JSONObject jsonParams = new JSONObject();
        client.addHeader("Connection", "Keep-Alive");
        client.setEnableRedirects(true, true, true);
        // Timeout of 8000 ms; when it expires the failure callback dismisses the dialog and shows
        // the connection toast.
        client.setTimeout(8000);
        StringEntity entity = null;
        try {
            jsonParams.put("catid", Prefs.getString("prediction_id",""));
            jsonParams.put("method", "getDetailsViewFin");
            jsonParams.put("pageno", String.valueOf(page));
            jsonParams.put("limit", "5");
            entity = new StringEntity(jsonParams.toString());
            // The endpoint comes from Prefs "api_url" and falls back to the api_url string
            // resource when that preference is unset.
            client.post(getActivity(), Prefs.getString("api_url", getString(R.string.api_url)),entity,
                    "application/json", new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            if (!isAdded()) return; // the screen was left while the request ran
                            Log.d("sdsds", String.valueOf(response));
                            // Dismissed before parsing, so the dialog also closes when parsing
                            // throws or success is not "1".
                            progressDialog.dismiss();
                            try {
                                String mess= response.getString("message");

                                // "1" means data was returned, "0" means no more data, and any
                                // other value is reported as a server error. The swipe spinner is
                                // stopped only in the "1" branch.
                                if (response.getString("success").equalsIgnoreCase("1")) {
                                JSONArray jsonArray=response.getJSONArray("data");
                                    swipeToRefresh.setRefreshing(false);
                                    if (jsonArray.length()>0){
                                        // Ad-free mode: every returned post becomes a type "1" row
                                        // and no ad slots are inserted.
                                        if (Prefs.getBoolean("addfreeapp",false)){
                                            for (int i=0;i<jsonArray.length();i++){
                                                Getforumtopic getforumtopic=new Getforumtopic();
                                                getforumtopic.setSetType("1");
                                                JSONObject catitems=jsonArray.getJSONObject(i);
                                                getforumtopic.setID(catitems.getString("ID"));
                                                // post_title is stored with all non-ASCII characters
                                                // removed, while Post__title keeps the raw title;
                                                // the list rows display the raw one.
                                                getforumtopic.setPost_title(catitems.getString("post_title").replaceAll("[^\\p{ASCII}]", ""));
                                                getforumtopic.setPost_content(catitems.getString("post_content"));
                                                getforumtopic.setGuid(catitems.getString("guid"));
                                                getforumtopic.setPost_name(catitems.getString("post_name"));
                                                getforumtopic.setPost_date(catitems.getString("post_date"));
                                                getforumtopic.setAuthorname(catitems.getString("authorname"));
                                                Log.d("guid", catitems.getString("guid"));
                                                getforumtopic.setPost_thumbnailimage(catitems.getString("thumbnailimge"));
                                                getforumtopic.setPost__title(catitems.getString("post_title"));
                                                getforumtopic.setPost_authr(catitems.getString("authorname"));
                                                arrayList.add(getforumtopic);
                                            }

                                        }else {
                                            // Every add_after-th row is an ad slot; k tracks how many slots were inserted
                                            int k=1;
                                            // i counts output rows from 1 and k-1 counts ad rows
                                            // added, so i-k is the index of the next post. For
                                            // example, with add_after of 3 and 4 posts: i=1 and
                                            // i=2 take posts 0 and 1, i=3 adds an ad (k becomes
                                            // 2), i=4 and i=5 take posts 2 and 3, and i=6 stops
                                            // because 6-2 is not below 4. No ad follows the last
                                            // post.
                                            for (int i=1;i-k<jsonArray.length();i++){
                                                Getforumtopic getforumtopic=new Getforumtopic();

                                                // Row type "0" marks an ad slot and type "1" a post;
                                                // getItemViewType maps these strings to view types 0
                                                // and 1.
                                                if(i % getActivity().getResources().getInteger(R.integer.add_after) == 0){
                                                    getforumtopic.setSetType("0");
                                                    k++;
                                                }else {
                                                    getforumtopic.setSetType("1");
                                                    JSONObject catitems=jsonArray.getJSONObject(i-k);
                                                    getforumtopic.setID(catitems.getString("ID"));
                                                    getforumtopic.setPost_title(catitems.getString("post_title").replaceAll("[^\\p{ASCII}]", ""));
                                                    getforumtopic.setPost_content(catitems.getString("post_content"));
                                                    getforumtopic.setGuid(catitems.getString("guid"));
                                                    getforumtopic.setPost_name(catitems.getString("post_name"));
                                                    getforumtopic.setPost_date(catitems.getString("post_date"));
                                                    getforumtopic.setAuthorname(catitems.getString("authorname"));
                                                    Log.d("guid", catitems.getString("guid"));
                                                    getforumtopic.setPost_thumbnailimage(catitems.getString("thumbnailimge"));
                                                    getforumtopic.setPost__title(catitems.getString("post_title"));
                                                    getforumtopic.setPost_authr(catitems.getString("authorname"));
                                                }
                                                arrayList.add(getforumtopic);
                                            }
                                        }

                                    if (arrayList.size()>0) {
                                      // Later pages reuse the existing adapter, so scroll position
                                      // and fetched ads are kept; the first successful response
                                      // creates it.
                                      if (predictionListAdapter != null) {
                                       predictionListAdapter.updateData(arrayList, mNativeAdsManager);
                                            // The recycled pool is cleared so that holders created
                                            // for the old contents are not reused after the full
                                            // data change.
                                            recyclerView.getRecycledViewPool().clear();
                                        predictionListAdapter.notifyDataSetChanged();

                                    } else {
                                       // Guards the adapter's Context argument, which the adapter
                                       // uses to look up its inflater and to load thumbnails.
                                       if (getActivity() != null) {
                                            predictionListAdapter= new PredictionListAdapter(arrayList, getActivity(), false, mNativeAdsManager);
                                            recyclerView.getRecycledViewPool().clear();
                                        recyclerView.setAdapter(predictionListAdapter);

                                          }
                                     }
                                  }

                                    }
                                }
                                else if (response.getString("success").equalsIgnoreCase("0")){
                                    if (footerViewHolder != null) footerViewHolder.lodmore.setVisibility(View.GONE); // no footer when the first page is empty
                                }else {

                                    Toast.makeText(getActivity(),"Server error",Toast.LENGTH_LONG).show();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            if (!isAdded()) return;
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Sorry! Not connected to internet pleace check your Internet", Toast.LENGTH_LONG).show();
                        }
                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // Routes JSON error responses through the String overload so both
                            // failure paths dismiss the dialog and show the same toast.
                            onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return client;
    }
    @Override

    public void onAdError(AdError adError) {
        Log.d("fbadError", adError.getErrorMessage()+"," +adError.getErrorCode());
    }

    @Override
    public void onAdsLoaded() {

    }

    /**
     * Inner class so that it can read the fragment's arrayList and pageno and call
     * getForumTopicDetails. View types are 0 for ads, 1 for posts and TYPE_FOOTER for the
     * load-more row, which is always last.
     */
    public class PredictionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private LayoutInflater inflater = null;
        Context context;
        ArrayList<Getforumtopic> getforumtopicArrayList;
        int TYPE_FOOTER =2;
        boolean is_blog_type;
        private NativeAdsManager mNativeAdsManager;
        private List<NativeAd> mAdItems;
        /**
         * Ad rows at positions 0 to 2 share mAdItems index 0, positions 3 to 5 share index 1, and
         * so on.
         */
        private int adDisplayFrequency=3;
        public PredictionListAdapter(ArrayList<Getforumtopic> getforumtopicArrayList1, Context context,boolean is_blog_type,NativeAdsManager mNativeAdsManager) {
            this.getforumtopicArrayList = getforumtopicArrayList1;
            this.context = context;
            this.mNativeAdsManager=mNativeAdsManager;
            this.is_blog_type=is_blog_type;
            inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mAdItems=new ArrayList<>();
        }
        /**
         * Only swaps the list reference and the ad manager; the caller must call
         * notifyDataSetChanged afterwards.
         */
        public void updateData(ArrayList<Getforumtopic> getforumtopicArrayList1,NativeAdsManager mNativeAdsManager) {
            getforumtopicArrayList = getforumtopicArrayList1;
            this.mNativeAdsManager=mNativeAdsManager;
        }

        @Override
        public int getItemCount() {
            // One extra row for the footer, so an empty list still shows the load-more button.
            return getforumtopicArrayList.size()+1;
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A view type that matches none of the three branches gets no holder.
            if (viewType == 0) {
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_ad_layout, parent, false);
                adviewholder = new AdHolder(view);
                return adviewholder;
            }else if (viewType==1){
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_datail_items, null);
                viewHolder = new ItemViewHolder(view);
                return viewHolder;
            }else if (viewType==TYPE_FOOTER){
                View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.button_layout, null);
                footerViewHolder = new FooterViewHolder(view);
                return footerViewHolder;
            } else
                return null;
        }
        @Override
        public int getItemViewType(int position) {
            // Row types are read from the fragment's arrayList, which is the list passed to this
            // adapter in the fetch. A type string other than "0" or "1" yields -1.
            if (position==getforumtopicArrayList.size()){
                return TYPE_FOOTER ;
            }else if (arrayList.get(position).getSetType().equals("0")) {
                return 0;
            }else if (arrayList.get(position).getSetType().equals("1")){
                return 1;
            }
            return -1;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof FooterViewHolder){
                ((FooterViewHolder) holder).lodmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each tap requests the next page with the dialog shown; the new rows
                            // are appended and the adapter is refreshed in onSuccess.
                            pageno++;
                            getForumTopicDetails(pageno,true);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }  else if (holder instanceof AdHolder){
                AdHolder holder1= (AdHolder) holder;
                NativeAd ad;
                // Reuses the ad already fetched for this bucket so that rebinding shows the same
                // ad. Otherwise the next ad from the manager is appended; for example, the first
                // ad row at position 2 finds mAdItems empty, takes a new ad and stores it at index
                // 0.
                if (mAdItems.size() > position/adDisplayFrequency) {
                    ad = mAdItems.get(position/adDisplayFrequency);
                } else {
                    ad = mNativeAdsManager.nextNativeAd();
                    mAdItems.add(ad);
                }
               // nextNativeAd can return null, in which case the ad row is left unfilled.
               if (ad != null) {
                    holder1.tvAdTitle.setText(ad.getAdTitle());
                    holder1.tvAdBody.setText(ad.getAdBody());
                    holder1.tvAdSocialContext.setText(ad.getAdSocialContext());
                    holder1.mvAdMedia.setNativeAd(ad);
                    holder1.btnAdCallToAction.setText(ad.getAdCallToAction());
                    NativeAd.downloadAndDisplayImage(ad.getAdIcon(), holder1.ivAdIcon);
                    // Registers the whole row, so a tap anywhere on it counts as an ad
                    // interaction.
                    ad.registerViewForInteraction(holder1.itemView);
                }
            }else {
                Log.d("pos",position+" ");
                ItemViewHolder holder1= (ItemViewHolder) holder;
                final Getforumtopic getforumtopic=getforumtopicArrayList.get(position);
                    holder1.date.setTag(position);
                    holder1.tital.setText(getforumtopic.getPost__title());
                    // An empty thumbnail URL skips Glide, so the image view keeps whatever its
                    // layout shows.
                    if (!"".equals(getforumtopic.getPost_thumbnailimage())){
                        Glide.with(context)
                                .load(getforumtopic.getPost_thumbnailimage())
                                .into(holder1.imageView3);
                    }
                parseDateToddMMyyyy(getforumtopic.getPost_date(),holder1);
                // Post holders are not recycled, so each post row gets its own holder and its
                // Glide image and date are never carried into another row.
                holder1.setIsRecyclable(false);
                holder1.relativel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the post's image, id and blog flag. "title"
                        // is put twice, so the later value "PREDICTION" is the one delivered.
                        startActivity(new Intent(context,DetailActivity.class).putExtra("img",getforumtopic.getPost_thumbnailimage())
                                .putExtra("post_id",getforumtopic.getID())
                                .putExtra("is_blog_type",is_blog_type)
                                .putExtra("title",getforumtopic.getPost__title())
                                .putExtra("title","PREDICTION"));
                    }
                });
            }
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        private class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView tital, date;
            ImageView imageView3;
            RelativeLayout relativel;
            public ItemViewHolder(View view) {
                super(view);
                tital = view.findViewById(R.id.textView5);
                date = view.findViewById(R.id.name);
                imageView3 = view.findViewById(R.id.imageView3);
                relativel = view.findViewById(R.id.relativel);
            }
        }
        private class FooterViewHolder extends RecyclerView.ViewHolder {
            TextView lodmore;
            public FooterViewHolder(View view) {
                super(view);
                lodmore=view.findViewById(R.id.lodmore);
            }
        }
        private class AdHolder extends RecyclerView.ViewHolder  {
            MediaView mvAdMedia;
            TextView tvAdTitle;
            TextView tvAdBody;
            TextView tvAdSocialContext;
            Button btnAdCallToAction;
            ImageView ivAdIcon;
            AdHolder(View view) {
                super(view);
                mvAdMedia = view.findViewById(R.id.native_ad_media);
                tvAdTitle = view.findViewById(R.id.native_ad_title);
                tvAdBody = view.findViewById(R.id.native_ad_body);
                tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
                btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
                ivAdIcon = view.findViewById(R.id.native_ad_icon);
            }
        }
    }

    /**
     * The date shown comes from the device's default date and time formats, not from
     * outputPattern. The returned string uses outputPattern, and it stays null when parsing fails,
     * in which case the row's date text is left unchanged.
     */
    public String parseDateToddMMyyyy(String time,  PredictionListAdapter.ItemViewHolder holder1) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
            holder1. date.setText(DateFormat.getDateInstance().format(date) + "  " + DateFormat.getTimeInstance().format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    public boolean isConnectingToInternet(){
        // Returns true as soon as any network reports CONNECTED. A missing ConnectivityManager or
        // network list yields false.
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null. Response callbacks that arrive later return early through
        // their isAdded checks.
        unbinder.unbind();
    }
}
