/*
 * Shows the post-connection screen, which displays the country name and flag saved in preferences.
 * It also shows an interstitial on entry and on back, loads a banner with one retry on a second ad
 * unit, and sometimes offers a rate dialog. The banner card is shown only after its ad listener
 * reports back.
 */
package com.norvovel.fastvpnproxy.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvovel.fastvpnproxy.R;

import adconfig.AdsConfig;
import adconfig.InterstitialAds;

import g.j_2;

import listeners.VpnConnectedInitListener;

import j4.c_2;
import j4.i_2;
import j4.k_2;
import j4.m_2;

import java.util.Random;

import l1.f_2;

import rating.RateDialog;

public class VpnConnectSuccessActivity extends j_2 {
    public TextView countryName;
    public ImageView countryFlag;
    public CardView adCard;
    public FirebaseAnalytics analytics;
    /**
     * Makes sure the banner falls back to bannerExtraId only once, so at most two loads happen for
     * each screen.
     */
    public boolean bannerReloaded = false;

    public String screenName = "VpnConnected";


    public void onBackPressed() {
        super.onBackPressed();
        InterstitialAds.showInterstitial(this);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vpn_connected);

        // The interstitial is requested both here and in onBackPressed, so both entering and
        // leaving this screen can trigger one.
        InterstitialAds.showInterstitial(this);
        this.adCard = findViewById(R.id.google_ads);
        f_2.n(this, new VpnConnectedInitListener(this));

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        // A banner is requested only when a connected network exists at creation; otherwise adCard
        // stays in its layout state.
        if (isConnected) {
            loadBannerAd(AdsConfig.bannerId);
        }

        findViewById(R.id.m_back).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The country name and flag address are read from preferences and default to empty strings
        // when they are not set.
        String country = prefs.getString("CountryName", "");
        String flagUrl = prefs.getString("CountryFlag", "");
        countryName = findViewById(R.id.tv_country_name);
        countryFlag = findViewById(R.id.iv_country_flag);
        countryName.setText(country);


        r2.b_2.d(this).l(flagUrl)
                .z(countryFlag);

        // nextInt(6) yields 0 to 5. On the first run (where "firsttime" defaults to true), a roll
        // of 0 only clears "firsttime", and a roll of 1 to 5 shows the dialog. After that the
        // dialog is shown only on a roll of 0, so about one visit in six.
        int random_rate_us = new Random().nextInt(6);
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("firsttime", true)) {
            if (random_rate_us == 0) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("firsttime", false).apply();
            } else {
                boolean rated = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Rated", true);
                // The dialog is shown only while both "cancelAndNotNow" and "Rated" are true, and
                // both default to true when they are missing.
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("cancelAndNotNow", true) && rated) {
                    try {
                        RateDialog d = new RateDialog(this);
                        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        d.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else if (random_rate_us == 0) {
            boolean rated = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Rated", true);
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("cancelAndNotNow", true) && rated) {
                try {
                    RateDialog d = new RateDialog(this);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a("VPN_VpnConnectSuccessActivity", new Bundle());

    }


    /**
     * Each call adds a new i_2 view to the container, so after a retry the container holds two
     * views. The listener is attached after the request has been passed to a.
     */
    public final void loadBannerAd(String adUnitId) {
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        k_2 adView = new i_2(this);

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
                if (!bannerReloaded) {
                    bannerReloaded = true;
                    // A retry uses bannerExtraId whatever unit was tried first, and the
                    // bannerReloaded flag stops any further retries.
                    loadBannerAd(AdsConfig.bannerExtraId);
                }
            }

            @Override
            public void b() {
            }

            @Override
            public void e() {
                // The card holding the banner is made visible only from this callback.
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
