package com.evradex.Activities;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.evradex.Adapters.ViewPagerAdapter;
import com.evradex.Fragments.PredictionFragment;
import com.evradex.R;
import com.evradex.utility.Prefs;

public class SelectedCategory extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;
    String categoryTitle;
    TextView tool_text_TV;
    LinearLayout dividerline;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_category);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        FacebookSdk.sdkInitialize(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        initializeVariables();
        tool_text_TV.setText(categoryTitle);
        if (!Prefs.getBoolean("addfreeapp", false)) {
            Log.e("ADDDDDDDDDDDDDD", "ADDDDDDDDDDDDDDDDD");
            interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("CODEEEE", "" + adError.getErrorCode());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e("ADDD LOADED", "AD LOADED");
                    // Ad loaded, show it!
                    if (interstitialAd != null)
                        interstitialAd.show();

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked - this event can be used to pause your app
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                    Log.e("Interstitial display", "Interstitial display");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e("Interstitial dismissed", "Interstitial dismissed");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Impression logged callback
                }
            });
            interstitialAd.loadAd();
        }
        //添加测试设备
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
    }

    private void initializeVariables() {
        categoryTitle = getIntent().getStringExtra("category").trim();
        tool_text_TV = findViewById(R.id.tool_text_TV);
        dividerline = (LinearLayout) tabLayout.getChildAt(0);
        dividerline.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setSize(1, 1);
        dividerline.setDividerDrawable(drawable);


        tabLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragments(new PredictionFragment(), "Prediction");
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

}
