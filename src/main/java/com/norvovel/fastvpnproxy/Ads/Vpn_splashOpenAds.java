package com.norvovel.fastvpnproxy.Ads;

import com.norvovel.fastvpnproxy.MyApp;
import com.norvovel.fastvpnproxy.activity.SplashActivity;

import adconfig.AdsConfig;
import adconfig.InterstitialAds;

import j4.c_2;
import j4.f_2;
import j4.i_2;
import j4.k_2;

public class Vpn_splashOpenAds {
    public static k_2 appOpenAd;
    public static boolean mainActivityOpened, splashFinished, isShowingAd;

    public Vpn_splashOpenAds(MyApp app) {
        k_2 ad = new i_2(app);
        ad.setAdUnitId(AdsConfig.appOpenSplashId);
        ad.setAdListener(new c_2() {
            @Override
            public void e() {
                appOpenAd = ad;
            }
        });
        ad.a(new f_2(new f_2.a_2()));
    }

    public static boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public static void showAdIfAvailable(SplashActivity activity) {
        isShowingAd = true;
        InterstitialAds.show(activity, appOpenAd, dialog -> {
            isShowingAd = false;
            appOpenAd = null;
            SplashActivity.openMainActivity(activity);
        });
    }
}
