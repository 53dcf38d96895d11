/*
 * Lists cricket categories in English or Hindi, chosen by the "Position" extra, and opens CricLive
 * for the tapped row. A value of 0 picks English and any other value picks Hindi. onCreate fills a
 * list of CricName entries from one of two parallel title arrays, starts a native banner ad and a
 * banner ad, and wires the list. A tap shows a loading overlay, stores a CricLive intent built
 * from the title and address at the tapped index, and calls showInterstitial. The next screen
 * starts only from the interstitial's dismiss or error callback, which also hides the overlay.
 */
package com.services.crickets.cricsportstv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class CricSelect extends AppCompatActivity {

    ImageView iv_back_cs;
    TextView tv_head_cs;
    /**
     * Language flag from the starting intent: 0 means English, anything else means Hindi. It is
     * also passed on to CricLive as "Position".
     */
    int positions;
    private ListView listView_cs;
    /**
     * Titles shown when positions is 0. Row i pairs with cricUrl[i].
     */
    String[] cataE = {"IPL 2019", "ICC Cricket World Cup 2019", "One-Day Internation",
            "Twenty 20 International", "Test Match", "Twenty 20", "T10 Matches", "Super Sixes", "Indoor Cricket", "Blind Cricket"};
    /**
     * Hindi titles in the same order as cataE, so an index names the same category in both arrays.
     */
    String[] cataH = {"आईपीएल  २०१९ ", "आईसीसी  क्रिकेट वर्ल्ड कप २०१९", "वन-डे इंटरनेशनल",
            "ट्वेंटी २० इंटरनेशनल", "टेस्ट मैच", "ट्वेंटी २०", "टी१० मैचेस", "सुपर सीक्षेस", "इंडोर क्रिकेट", "ब्लाइंड क्रिकेट"};
    /**
     * Looked up by the tapped row's index in both languages, so row i of cataE or cataH opens the
     * address at cricUrl[i].
     */
    String[] cricUrl = {"https://www.iplt20.com/", "https://www.cricbuzz.com/cricket-match/live-scores",
            "http://www.espncricinfo.com/", "https://www.cricbuzz.com/cricket-match/live-scores",
            "https://sports.ndtv.com/cricket/live-scores", "https://www.cricbuzz.com/cricket-match/live-scores",
            "http://www.espncricinfo.com/", "https://www.cricbuzz.com/cricket-match/live-scores",
            "https://sports.ndtv.com/cricket/live-scores", "https://www.cricbuzz.com/cricket-match/live-scores",
            "http://www.espncricinfo.com/", "https://www.cricbuzz.com/cricket-match/live-scores",
            "https://sports.ndtv.com/cricket/live-scores"};

    List<CricName> cricNameList = new ArrayList<>();
    /**
     * Written on each tap and read later by the interstitial callbacks, so CricLive opens with the
     * latest selection.
     */
    private Intent intent;
    private InterstitialAd interstitialAd;
    private NativeBannerAd nativeBannerAd;
    LinearLayout add_nb_cs;
    private com.facebook.ads.AdView adView;
    LinearLayout native_banner_container_cs, ll_main_pd_cs;
    private ProgressBar spinner;
    LinearLayout banner_ads_cs, banner_ll_cs, ll_pd_cs;
    TextView tv_pb_cs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_cric_select);

        // The caller must start this screen with extras. A bundle without "Position" gives 0,
        // which selects English.
        Bundle bund = getIntent().getExtras();
        positions = bund.getInt("Position");

        iv_back_cs = findViewById(R.id.iv_back_cs);
        tv_head_cs = findViewById(R.id.tv_head_cs);
        add_nb_cs = findViewById(R.id.add_nb_cs);
        native_banner_container_cs = findViewById(R.id.native_banner_container_cs);

        banner_ads_cs = findViewById(R.id.banner_ads_cs);
        banner_ll_cs = findViewById(R.id.banner_ll_cs);

        spinner = findViewById(R.id.progressBar_cs);
        // The loading overlay's four views start hidden. They are shown together on a tap and
        // hidden together when the interstitial closes or fails.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_cs = findViewById(R.id.tv_pb_cs);
        tv_pb_cs.setVisibility(View.INVISIBLE);
        ll_pd_cs = findViewById(R.id.ll_pd_cs);
        ll_pd_cs.setVisibility(View.INVISIBLE);
        ll_main_pd_cs = findViewById(R.id.ll_main_pd_cs);
        ll_main_pd_cs.setVisibility(View.INVISIBLE);

        listView_cs = findViewById(R.id.listView_cs);

        // Both ads load in the background, and the native banner is added to its container only
        // when its load callback fires.
        Shownativebanner();
        showBanner1();

        if (positions == 0) {
            tv_head_cs.setText("Live Cricket Match");
        } else {
            tv_head_cs.setText("लाइव क्रिकेट मैच");
        }

        iv_back_cs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds one CricName per title of the chosen language in array order, so list position i
        // matches cataE[i] or cataH[i].
        if (positions == 0) {
            for (int i = 0; i < cataE.length; i++) {
                CricName name = new CricName();
                name.setNameCric(cataE[i]);
                cricNameList.add(name);
            }
        } else {
            for (int i = 0; i < cataH.length; i++) {
                CricName name = new CricName();
                name.setNameCric(cataH[i]);
                cricNameList.add(name);
            }
        }
        CricAdapter adapter = new CricAdapter(CricSelect.this, cricNameList);
        listView_cs.setAdapter(adapter);
        listView_cs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // The overlay stays up while the interstitial loads and shows, so the user sees
                // that the tap was taken.
                ll_main_pd_cs.setVisibility(View.VISIBLE);
                ll_pd_cs.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_cs.setVisibility(View.VISIBLE);

                // The intent is only stored here, not started. Starting it waits for one of the
                // interstitial callbacks.
                intent = new Intent(CricSelect.this, CricLive.class);
                if (positions == 0) {
                    intent.putExtra("Position", positions);
                    intent.putExtra("Name", cataE[i]);
                    intent.putExtra("Urls", cricUrl[i]);
                } else {
                    intent.putExtra("Position", positions);
                    intent.putExtra("Name", cataH[i]);
                    intent.putExtra("Urls", cricUrl[i]);
                }
                showInterstitial();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // interstitialAd exists only after a tap, which is why it is checked. The two banner ads
        // are created in onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        nativeBannerAd.destroy();
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Each tap destroys the previous interstitial and loads a fresh one, using the placement id
     * from resources.
     */
    private void showInterstitial() {
        String str_interestial = getString(R.string.interestial_add2);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, str_interestial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Closing the ad hides the overlay and opens CricLive with the stored intent.
                ll_main_pd_cs.setVisibility(View.INVISIBLE);
                ll_pd_cs.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_cs.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed ad load still leads to CricLive after a toast with the ad error, so a
                // missing ad does not block the selection.
                Toast.makeText(CricSelect.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_cs.setVisibility(View.INVISIBLE);
                ll_pd_cs.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_cs.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, and the user reaches CricLive only after
                // dismissing it.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

        });
        interstitialAd.loadAd();
    }

    private void Shownativebanner() {
        String str_native_banner = getResources().getString(R.string.native_banner);
        nativeBannerAd = new NativeBannerAd(this, str_native_banner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Renders the loaded native banner in the HEIGHT_100 layout and adds it to its
                // container. The border is applied only once an ad has actually arrived.
                View adView = NativeBannerAdView.render(CricSelect.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_cs.addView(adView);
                add_nb_cs.setBackgroundResource(R.drawable.ads_border);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        nativeBannerAd.loadAd();
    }

    public void showBanner1() {
        // The banner view is added to its container before loadAd, so the slot is in place when
        // the ad arrives. Its border is set without waiting for the load.
        adView = new com.facebook.ads.AdView(this, getResources().getString(R.string.banner_add), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        banner_ads_cs.addView(adView);
        adView.loadAd();
        if (adView != null) {
            banner_ll_cs.setBackgroundResource(R.drawable.ads_border);
        }
    }
}
