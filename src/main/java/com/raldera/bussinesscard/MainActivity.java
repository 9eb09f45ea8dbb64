/*
 * Sends each of the launcher screen's four buttons to the screen it starts, with one listener
 * telling them apart by view id.
 */
package com.raldera.bussinesscard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: opens the horizontal, multi and vertical card flows and the profile list.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * All four buttons share this activity as their listener, so onClick needs a case for each id
     * registered here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.horizontal).setOnClickListener(this);
        findViewById(R.id.multi).setOnClickListener(this);
        findViewById(R.id.vertical).setOnClickListener(this);
        findViewById(R.id.profiles).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id with no case falls through the switch and starts nothing.
        switch (v.getId()) {
            case R.id.horizontal:
                startActivity(new Intent(this, Horizontal_card.class));
                break;
            case R.id.multi:
                startActivity(new Intent(this, Multi_card.class));
                break;
            case R.id.vertical:
                // The vertical card has no design list: YourProfile collects its data straight away.
                Intent intent = new Intent(this, YourProfile.class);
                // YourProfile turns this "verti" marker into "vertif" for FontPage, as CardsTest
                // checks, and MainActivityTest asserts the exact value.
                intent.putExtra("data", "verti");
                startActivity(intent);
                break;
            case R.id.profiles:
                startActivity(new Intent(this, Manageprofile.class));
                break;
        }
    }
}
