package com.evradex.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evradex.R;
import com.evradex.utility.Prefs;

public class HomeScreen extends AppCompatActivity {

    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    RelativeLayout cricketLayout, footballLayout, nbaLayout, kabaddiLayout;
    Intent nextScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        ButterKnife.bind(this);
        cricketLayout = findViewById(R.id.cricketLayout);
        footballLayout = findViewById(R.id.footballLayout);
        nbaLayout = findViewById(R.id.nbaLayout);
        kabaddiLayout = findViewById(R.id.kabaddiLayout);

        cricketLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putString("category", "Cricket");
                Prefs.putString("prediction_id", "83");
                nextScreen = new Intent(HomeScreen.this, SelectedCategory.class);
                nextScreen.putExtra("category", "CRICKET");
                nextScreen.putExtra("id", "83");
                startActivity(nextScreen);
            }
        });

        footballLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putString("category", "Football");
                Prefs.putString("prediction_id", "1471");
                nextScreen = new Intent(HomeScreen.this, SelectedCategory.class);
                nextScreen.putExtra("category", "FOOTBALL");
                nextScreen.putExtra("id", "1471");
                startActivity(nextScreen);
            }
        });

        nbaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putString("category", "NBA");
                Prefs.putString("prediction_id", "17420");
                nextScreen = new Intent(HomeScreen.this, SelectedCategory.class);
                nextScreen.putExtra("category", "NBA");
                nextScreen.putExtra("id", "17426");
                startActivity(nextScreen);
            }
        });

        kabaddiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Prefs.putString("category", "Kabaddi");
                Prefs.putString("prediction_id", "17426");
                nextScreen = new Intent(HomeScreen.this, SelectedCategory.class);
                nextScreen.putExtra("category", "KABADDI");
                nextScreen.putExtra("id", "17420");
                startActivity(nextScreen);
            }
        });

    }
}
