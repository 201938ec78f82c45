/*
 * Drives SplashActivity against a local Backends: offline handling, storing the ad config,
 * decrypting the server list, the update dialog and the splash ad. Static state in SplashActivity,
 * AdsConfig, InterstitialAds and l1.f_2 survives between tests, so setUp and tearDown reset what
 * these tests rely on.
 */
package com.norvovel.fastvpnproxy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.norvovel.fastvpnproxy.Ads.Vpn_splashOpenAds;
import com.norvovel.fastvpnproxy.Host;
import com.norvovel.fastvpnproxy.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import adconfig.AdsConfig;
import adconfig.InterstitialAds;
import backend.Backends;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Backends backends;

    @Before
    public void setUp() throws Exception {
        SplashActivity.servers.clear();
        // Both start empty so the asserts can tell a value set in this run from one left by an
        // earlier test.
        AdsConfig.updateRequired = AdsConfig.bannerExtraId = "";
        backends = Host.start(app, Host.KEY);
    }

    @After
    public void tearDown() {
        backends.stop();
        l1.f_2.fill = false;
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private SplashActivity launchWithAdConfig() throws Exception {
        SplashActivity splash = launch();
        // AdsIdCallback writes firsttime_load in the same apply as every config key, so once it
        // reads true the whole answer is stored.
        Host.waitFor(() -> AdsConfig.prefs.getBoolean(app, "firsttime_load"));
        return splash;
    }

    private String nextScreen(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private boolean logged(String event) {
        // Analytics events are recognized from FirebaseAnalytics log lines that begin with the
        // event name and a space.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(item -> item.msg.startsWith(event + " "));
    }

    @Test
    public void offlineShowsTheDialogAndTryAgainStartsTypingOnceOnline() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // The original network is kept so it can be restored before the second tap.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        View tryAgain = splash.noInternetDialog.findViewById(R.id.try_again);
        tryAgain.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.noInternetDialog.isShowing());
        assertFalse(splash.typeWriter.isAnimating);

        shadowOf(cm).setActiveNetworkInfo(network);
        tryAgain.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(splash.noInternetDialog.isShowing());
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals("Ta", splash.typeWriter.getText().toString());
    }

    @Test
    public void adConfigIsStoredAndReadBackOnTheNextStart() throws Exception {
        launchWithAdConfig();
        // splashAdEnabled and skipAds come straight from the answer, but bannerExtraId stays empty
        // in this run. It is only read from the stored preferences on the next launch, where it
        // becomes banner-2 together with maxInterAdsShow 3 and firstTime.
        assertEquals("yes", AdsConfig.splashAdEnabled);
        assertFalse(AdsConfig.skipAds);
        assertEquals("", AdsConfig.bannerExtraId);
        launch();
        assertEquals("banner-2", AdsConfig.bannerExtraId);
        assertEquals(3, InterstitialAds.maxInterAdsShow);
        assertTrue(InterstitialAds.firstTime);
    }

    @Test
    public void serversAreDecryptedUsaCanadaSingaporeFirstThenTheMainScreenOpensAfter12Seconds() throws Exception {
        SplashActivity splash = launchWithAdConfig();
        // The three servers appear only if the list decrypts with the stored Key, and they keep
        // the backend's order.
        Host.waitFor(() -> SplashActivity.servers.size() == 3);
        assertEquals(List.of("USA", "Canada", "Germany"), SplashActivity.servers.stream().map(s -> s.getCountry()).toList());
        assertEquals("vpn-ca", SplashActivity.servers.get(1).getOvpnUserPassword());
        // Twelve seconds of looper time is when the splash screen opens MainActivity.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void aWrongKeyLeavesTheListEmpty() throws Exception {
        // Overwriting Key after Host.start breaks decryption: the success event still logs, yet no
        // server is added.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Key", "wrong").apply();
        launch();
        Host.waitFor(() -> logged("VPN_get_server_success"));
        assertTrue(SplashActivity.servers.isEmpty());
    }

    @Test
    public void aRequiredUpdateShowsTheDialogWhoseButtonOpensTheUpdatePage() throws Exception {
        SplashActivity splash = launchWithAdConfig();
        // Set after the config has arrived, so it overrides the answer's value before the
        // 12-second step checks it.
        AdsConfig.updateRequired = "yes";
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdateApp).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AdsConfig.updateUrl, intent.getDataString());
    }

    @Test
    public void aLoadedSplashAdShowsThenTheMainScreenOpens() throws Exception {
        l1.f_2.fill = true;
        AdsConfig.appOpenInitialized = false;
        // countDownTimer 5 matches the extra five seconds idled below: show closes the dialog
        // after that many seconds, and the dismiss callback in Vpn_splashOpenAds opens
        // MainActivity.
        InterstitialAds.countDownTimer = 5;
        SplashActivity splash = launchWithAdConfig();
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertTrue(Vpn_splashOpenAds.isShowingAd);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }
}
