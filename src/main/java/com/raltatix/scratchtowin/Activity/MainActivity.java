/*
 * Launcher screen. Each time it is created it runs PrefManager.CheckDate before wiring its
 * buttons. StartTest expects CheckDate to reset the scratch counters when the stored date changes.
 * The two buttons start ScratchActivity and RedeemActivity with plain explicit intents that carry
 * no extras.
 */
package com.raltatix.scratchtowin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.raltatix.scratchtowin.CommonClass.PrefManager;
import com.raltatix.scratchtowin.R;

/*
 * Java class
 * Activity name-Main Activity (launcher): resets the daily counters and opens the two screens
 *
 * */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs in onCreate, before any click can happen, so the counters are checked for the day
        // before ScratchActivity can be opened from here.
        new PrefManager(this).CheckDate();
        findViewById(R.id.btnScratch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed; ScratchTest also opens ScratchActivity with a null intent,
                // and the card it shows then comes from the stored scratch position.
                startActivity(new Intent(MainActivity.this, ScratchActivity.class));
            }
        });
        findViewById(R.id.btnRedeem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RedeemActivity.class));
            }
        });
    }
}
