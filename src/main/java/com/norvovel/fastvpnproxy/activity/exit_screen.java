/*
 * Shows the exit screen. It requests an interstitial and an exit banner, and it offers three
 * choices: rate the app on Google Play, go back to MainActivity, or close every activity in the
 * task. The banner works like the one on the connection screen, with one retry on bannerExtraId
 * before adCard is shown from the listener.
 */
package com.norvovel.fastvpnproxy.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvovel.fastvpnproxy.Ads.Vpn_splashOpenAds;
import com.norvovel.fastvpnproxy.R;

import adconfig.AdsConfig;
import adconfig.InterstitialAds;

import g.j_2;

import listeners.ExitScreenInitListener;

import j4.c_2;
import j4.k_2;
import j4.m_2;

import l1.f_2;

public class exit_screen extends j_2 {
    public ImageView rateUsView;
    public static final int defaultCode = 0;
    /**
     * Limits the banner to one fallback load, so a second failure does nothing more.
     */
    public boolean bannerReloaded = false;
    public FirebaseAnalytics analytics;
    public CardView adCard;


    /**
     * Clears the shared splash ad, then finishAffinity closes every activity in this task, so
     * pressing back here exits the app instead of returning to the previous screen.
     */
    public void onBackPressed() {
        super.onBackPressed();
        Vpn_splashOpenAds.appOpenAd = null;
        finishAffinity();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);

        InterstitialAds.showInterstitial(this);
        adCard = findViewById(R.id.google_ads);
        f_2.n(this, new ExitScreenInitListener(this));


        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // Without an active connection no banner is requested, and the card keeps its layout
        // visibility.
        if (isConnected) {
            loadBannerAd(AdsConfig.exitBannerId);
        }

        rateUsView = findViewById(R.id.rateus);
        rateUsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the Play Store details page built from this app's package name.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + exit_screen.this.getPackageName()));
                exit_screen.this.startActivity(intent);
            }
        });


        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // MainActivity is started first, and then finishAffinity clears the older
                // activities, so the new MainActivity is left as the screen the user sees.
                Intent mainIntent = new Intent(exit_screen.this, MainActivity.class);
                exit_screen.this.startActivity(mainIntent);
                exit_screen.this.finish();
                exit_screen.this.finishAffinity();
            }
        });

        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clears the shared splash ad before the task closes, so it is not shown on the
                // next launch in this process.
                finish();
                Vpn_splashOpenAds.appOpenAd = null;
                exit_screen.this.finishAffinity();
            }
        });


        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a("VPN_exitscreen", new Bundle());
    }

    /**
     * The first load uses exitBannerId, but the retry below falls back to bannerExtraId rather
     * than an exit-specific unit, and each call adds a new view to the container.
     */
    public final void loadBannerAd(String adUnitId) {
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        k_2 adView = new j4.i_2(this);

        adView.setAdUnitId(adUnitId);
        adContainer.addView(adView);

        // Create an ad request and load the banner ad
        j4.f_2.a_2 builder = new j4.f_2.a_2();
        j4.f_2 adRequest = new j4.f_2(builder);

        adView.setAdSize(j4.g_2.e);
        adView.a(adRequest);

        adView.setAdListener(new c_2() {

            @Override
            public void c(m_2 error) {
                // The bannerReloaded flag ensures only one retry, so a second failure leaves the
                // card hidden.
                if (!bannerReloaded) {
                    bannerReloaded = true;
                    loadBannerAd(AdsConfig.bannerExtraId);
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e() {
                adCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void g() {
            }

            @Override
            public void u() {
            }
        });
    }

}
