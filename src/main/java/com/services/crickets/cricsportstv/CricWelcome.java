/*
 * Shows a splash screen full screen for a fixed delay, then opens CricFirst and finishes itself so
 * that back does not return here. A test device is registered with the ad SDK's settings before
 * the delay starts, and the pending switch is cancelled in onDestroy.
 */
package com.services.crickets.cricsportstv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;

public class CricWelcome extends AppCompatActivity {

    /**
     * Delay in milliseconds before CricFirst opens: 3300 ms, a little over three seconds.
     */
    private final int SPLASH_DISPLAY_LENGTH = 3300;
    /**
     * Created with the activity on the main thread, so the delayed runnable runs on that thread
     * and can start activities.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cric_welcome);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        handler.postDelayed(new Runnable() {
            public void run() {

                Intent mainIntent = new Intent(CricWelcome.this, CricFirst.class);
                CricWelcome.this.startActivity(mainIntent);
                CricWelcome.this.finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends must not open the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
