/*
 * Starts loading the splash ad when constructed and keeps it in a static slot; showAdIfAvailable
 * shows it full screen and, when the dialog closes, clears the slot and opens the main screen
 * through SplashActivity.
 */
package com.norvovel.fastvpnproxy.Ads;

import com.norvovel.fastvpnproxy.MyApp;
import com.norvovel.fastvpnproxy.activity.SplashActivity;

import adconfig.AdsConfig;
import adconfig.InterstitialAds;

import j4.k_2;

public class Vpn_splashOpenAds {
    public static k_2 appOpenAd;
    public static boolean mainActivityOpened, splashFinished, isShowingAd;

    public Vpn_splashOpenAds(MyApp app) {
        InterstitialAds.load(app, AdsConfig.appOpenSplashId, ad -> appOpenAd = ad);
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static void showAdIfAvailable(SplashActivity activity) {
        isShowingAd = true;
        InterstitialAds.show(activity, appOpenAd, dialog -> {
            isShowingAd = false;
            // Emptying the slot makes isAdAvailable false, so one ad is shown at most once.
            appOpenAd = null;
            SplashActivity.openMainActivity(activity);
        });
    }
}
