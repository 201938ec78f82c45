/*
 * Runs the launch screen: it resets the shared ad and navigation flags, checks connectivity, then
 * starts a loading pass that plays the typing animation, requests ad unit ids, gets the server key
 * and then the server list, and arms a 12-second timer. When the timer fires it shows a forced
 * update dialog, shows the splash ad, or opens MainActivity through openMainActivity. The
 * lifecycle methods stop the animation and the timer on pause, and on resume either repost the
 * timer or rerun the whole loading pass. Many flags are static and are shared with the
 * Vpn_splashOpenAds and AdsConfig classes, so the order of the resets in onCreate matters.
 */
package com.norvovel.fastvpnproxy.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvovel.fastvpnproxy.Ads.Vpn_AppOpenManagerNew;
import com.norvovel.fastvpnproxy.Ads.Vpn_splashOpenAds;
import com.norvovel.fastvpnproxy.MyApp;
import com.norvovel.fastvpnproxy.R;
import com.norvovel.fastvpnproxy.animation.TypeWriterView;
import com.norvovel.fastvpnproxy.model.Server;

import adconfig.AdsConfig;
import adconfig.AdsIdCallback;
import adconfig.AdsIdLoader;
import adconfig.AdsIdRunnable;
import adconfig.InterstitialAds;

import api.ApiService;

import callback.DecodeCallback;

import decode.DecodeTask;
import decode.EncodedImage;

import fa.g0_2;
import fa.x_2;
import fa.z_2;

import g.j_2;

import listeners.InternetDialogDismissListener;
import listeners.TryAgainClickListener;
import listeners.UpdateAppClickListener;
import listeners.UpdateDialogClickListener;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import typing.TypingListener;

import x8.n4_2;

import ya.u_2;
import ya.v_2;

/**
 * The activity is passed to DecodeTask as its DecodeCallback, so the result of decoding the key
 * comes back to this instance.
 */
public class SplashActivity extends j_2 implements DecodeCallback {
    public TypeWriterView typeWriter;
    /**
     * Static and empty until startLoading copies the stored "Key" preference into it; getServers
     * uses it as the key for decrypting the server response.
     */
    public static String apiKey = "";
    /**
     * Set in onPause and cleared in onResume, so only a resume that follows a pause reruns the
     * loading logic.
     */
    public static boolean wasPaused;

    public Dialog updateDialog, noInternetDialog;
    /**
     * Static list shared with other screens; getServers rebuilds it in place, with the priority
     * countries first.
     */
    public static List<Server> servers = new ArrayList<>();
    /**
     * Reset to false in onCreate; onResume reads it to decide between reposting timerTask and
     * running startLoading again.
     */
    public static boolean timerPaused;
    public Handler handler;
    public Runnable timerTask;
    public FirebaseAnalytics analytics;
    public boolean initialized = false;


    /**
     * Guarded by the static mainActivityOpened flag, so only the first call launches MainActivity
     * and finishes the splash, and later calls do nothing until onCreate resets the flag.
     */
    public static void openMainActivity(SplashActivity splashActivity) {
        if (!Vpn_splashOpenAds.mainActivityOpened) {
            Vpn_splashOpenAds.splashFinished = true;
            Vpn_AppOpenManagerNew.isSplashScreen = false;
            Vpn_splashOpenAds.mainActivityOpened = true;
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
            splashActivity.finish();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Clears the static splash ad so it is not shown after the user has left the splash
        // screen.
        Vpn_splashOpenAds.appOpenAd = null;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_splash);
        // These static flags may still hold values from an earlier launch in the same process, so
        // they are reset before any loading starts; otherwise openMainActivity would skip the
        // launch.
        Vpn_splashOpenAds.mainActivityOpened = false;
        Vpn_splashOpenAds.splashFinished = false;
        wasPaused = false;
        Vpn_AppOpenManagerNew.isSplashScreen = true;
        timerPaused = false;
        Vpn_splashOpenAds.appOpenAd = null;


        {

            // The static appOpenInitialized guard means the splash ad object is built only once
            // per process, even when the splash is created again.
            if (!AdsConfig.appOpenInitialized) {
                AdsConfig.appOpenInitialized = true;
                if (Vpn_splashOpenAds.appOpenAd == null) {
                    new Vpn_splashOpenAds(MyApp.instance);
                }
            }


            // Only when "firsttime_load" is stored as true are the cached ad unit ids and
            // interstitial limits copied into AdsConfig and InterstitialAds; otherwise those
            // static fields keep whatever values they already hold.
            if (AdsConfig.prefs.getBoolean(this, "firsttime_load")) {
                AdsConfig.appOpenId = AdsConfig.prefs.getString(this, "google_appopen");
                AdsConfig.appOpenSplashId = AdsConfig.prefs.getString(this, "google_appopensplash");
                AdsConfig.interstitialId = AdsConfig.prefs.getString(this, "google_interstitial");
                AdsConfig.interstitialExtraId = AdsConfig.prefs.getString(this, "google_interstitialextra");
                AdsConfig.bannerId = AdsConfig.prefs.getString(this, "google_banner");
                AdsConfig.bannerExtraId = AdsConfig.prefs.getString(this, "google_bannerextra");
                AdsConfig.exitBannerId = AdsConfig.prefs.getString(this, "google_exitbanner");
                AdsConfig.nativeId = AdsConfig.prefs.getString(this, "google_native");
                AdsConfig.nativeExtraId = AdsConfig.prefs.getString(this, "google_nativeextra");
                AdsConfig.nativeBannerId = AdsConfig.prefs.getString(this, "google_native_banner");
                AdsConfig.nativeBannerExtraId = AdsConfig.prefs.getString(this, "google_native_bannerextra");

                InterstitialAds.maxInterAdsShow = AdsConfig.prefs.getInt(this, "ginter_max_inter_ads_show");
                InterstitialAds.gapBetweenTwoInter = AdsConfig.prefs.getInt(this, "ginter_gapbetweentwointer");
                InterstitialAds.countDownTimer = AdsConfig.prefs.getInt(this, "ginter_CountDownTimer");
                InterstitialAds.firstTime = AdsConfig.prefs.getBoolean(this, "firsttime");

            }
        }

        typeWriter = findViewById(R.id.typeWriterView);
        // The dialog is built before the network check because showNoInternetDialog and
        // dismissNoInternetDialog both need it.
        this.noInternetDialog = new Dialog(this, R.style.dialog);
        this.noInternetDialog.setContentView(R.layout.check_internet);
        this.noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.noInternetDialog.findViewById(R.id.try_again).setOnClickListener(new TryAgainClickListener(this, this.noInternetDialog));
        this.noInternetDialog.setOnDismissListener(new InternetDialogDismissListener(this));

        // Without a connection, nothing is loaded and no timer is armed; loading waits for the
        // dialog's listeners or for a later onResume.
        if (isNetworkAvailable()) {
            startLoading();
        } else {
            showNoInternetDialog();
        }
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a("VPN_SplashActivity", new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typeWriter != null) {
            typeWriter.stopAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.updateDialog != null && this.updateDialog.isShowing()) {
            this.updateDialog.dismiss();
        }

        wasPaused = true;
        typeWriter.stopAnimation();


        // Pause the handler when the activity is paused
        if (handler != null && timerTask != null) {
            // Cancels the pending 12-second timer so it cannot fire while the screen is hidden.
            handler.removeCallbacks(timerTask);
        }
        dismissNoInternetDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, after a pause with timerPaused false and the network up, the dialog is
        // dismissed and startLoading runs again, arming a new 12-second timer.
        if (wasPaused) {
            wasPaused = false;
            if (timerPaused) {

                if (handler != null && timerTask != null) {
                    // Resume the handler when the activity is resumed
                    dismissNoInternetDialog();
                    // Reposts the cancelled timer with 3 seconds instead of the full 12, then
                    // returns so startLoading does not run a second time.
                    handler.postDelayed(timerTask, 3000); // Resume after a delay
                    return;
                }
            } else {
                if (!isNetworkAvailable()) {
                    showNoInternetDialog();
                    return;
                }
                dismissNoInternetDialog();
            }
            // Also reached when timerPaused is true but no handler or timerTask exists yet, so a
            // full loading pass replaces the missing timer.
            startLoading();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        typeWriter.stopAnimation();
    }


    public void startLoading() {

        // Sets a 500 ms delay between typed characters, and the value is reused below as the first
        // post delay.
        typeWriter.setDelay(500);

        // Start the typing animation unless one is already running
        if (!typeWriter.isAnimating) {
            typeWriter.isAnimating = true;
            typeWriter.text = "Tap to connect strong network";
            typeWriter.printingText = "Tap to connect strong network";
            typeWriter.index = 0;
            typeWriter.setText("");
            // Any pending characterAdder is removed before it is posted again, so only one chain
            // of callbacks types the text.
            typeWriter.typingHandler.removeCallbacks(typeWriter.characterAdder);
            TypingListener listener = typeWriter.listener;
            if (listener != null) {
                listener.onTypingStart(typeWriter.printingText);
            }
            typeWriter.typingHandler.postDelayed(typeWriter.characterAdder, typeWriter.delay);
        } else {
            Toast.makeText(this, "Typewriter busy typing: " + typeWriter.text, Toast.LENGTH_SHORT).show();
        }

        // Request the ad unit ids from the config server
        AdsIdLoader.analytics = FirebaseAnalytics.getInstance(this);
        AdsIdLoader.analytics.a("GetAdsId_LOADDATA", new Bundle());
        // A fresh AdsIdRunnable replaces any earlier one in the static AdsIdLoader.task before it
        // is posted to the shared handler.
        AdsIdLoader.task = new AdsIdRunnable();
        AdsIdLoader.handler.post(AdsIdLoader.task);
        z_2.b_2 clientBuilder = new z_2.b_2();
        TimeUnit unit = TimeUnit.MINUTES;
        // The same five-minute duration is built three times and stored in three separate builder
        // fields.
        clientBuilder.x = ga.e_2.c("timeout", 5L, unit);
        clientBuilder.z = ga.e_2.c("timeout", 5L, unit);
        clientBuilder.y = ga.e_2.c("timeout", 5L, unit);
        z_2 client = new z_2(clientBuilder);
        v_2.b_2 retrofitBuilder = new v_2.b_2();
        // The base address comes from the "ads_api" preference, and the built-in default is used
        // only when that preference is not set.
        retrofitBuilder.a(PreferenceManager.getDefaultSharedPreferences(this).getString("ads_api", "http://203.0.113.10/firebase/api/"));
        retrofitBuilder.d.add(za.a_2.c());
        retrofitBuilder.c(client);
        AdsIdLoader.apiService = retrofitBuilder.b().b(ApiService.class);
        AdsIdLoader.context = this;
        // The request body is a JSON object that carries only this app's package name.
        JSONObject object = new JSONObject();
        try {
            object.put("package_name", AdsIdLoader.context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        g0_2 body = g0_2.c(x_2.c("application/json"), object.toString());
        // The response is handled by an AdsIdCallback bound to this activity, so it runs after
        // onCreate has finished.
        AdsIdLoader.apiService.getAdsIds(body).N(new AdsIdCallback(this));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String key = prefs.getString("Key", "");
        // An empty stored key means it has not been saved yet, so decodeKey builds it from the
        // bundled image and the server request waits for that. Otherwise the key is used at once.
        if (key.isEmpty()) {
            decodeKey();
        } else {
            apiKey = key;
            getServers();
        }


        handler = new Handler();

        // The checks run in a fixed order: a forced update comes first, then every reason to skip
        // the ad, and the splash ad is shown only when none of them applies.
        timerTask = new Runnable() {
            @Override
            public void run() {
                // updateRequired is compared with "yes" exactly, so any other value, including an
                // empty one, goes on to the ad checks.
                if (AdsConfig.updateRequired.equals("yes")) {
                    Vpn_splashOpenAds.splashFinished = true;
                    showAppUpdateDialog();
                } else if (Vpn_splashOpenAds.isShowingAd || !Vpn_splashOpenAds.isAdAvailable() || !AdsConfig.splashAdEnabled.matches("yes") || AdsConfig.skipAds) {
                    openMainActivity(SplashActivity.this);
                } else {
                    Vpn_splashOpenAds.showAdIfAvailable(SplashActivity.this);
                }
            }
        };

        // A 12-second wait gives the ad id request, the key decoding and the server list time to
        // finish before the next screen is chosen.
        handler.postDelayed(timerTask, 12000);
    }

    /**
     * Builds the dialog as not cancelable, so it can only be left through the click listeners
     * given this activity, such as the one that calls openBrowser.
     */
    private void showAppUpdateDialog() {
        this.updateDialog = new Dialog(this);
        this.updateDialog.setContentView(R.layout.dialog_update);
        this.updateDialog.getWindow().setGravity(Gravity.CENTER);
        this.updateDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.updateDialog.setCancelable(false);
        this.updateDialog.findViewById(R.id.lytDialog).setOnClickListener(new UpdateDialogClickListener(this));
        this.updateDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new UpdateAppClickListener(this));
        if (!this.updateDialog.isShowing()) {
            this.updateDialog.show();
        }
    }

    /**
     * Takes a SHA digest of the first signing certificate and Base64-encodes it; any failure
     * leaves the hash empty.
     */
    private void decodeKey() {
        String signatureHash = "";
        Bitmap bitmap = null;

        try {
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                signatureHash = Base64.encodeToString(digest.digest(), Base64.DEFAULT);
            }
        } catch (Exception unused) {
        }


        signatureHash.substring(0, 6);
        try {
            // The bitmap is read from the bundled drawable "enc"; if reading fails, it stays null
            // and is still passed to DecodeTask.
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("android.resource://" + getPackageName() + "/drawable/" + "enc"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Decode the key hidden in the bundled image
        EncodedImage encodedImage = new EncodedImage("DECODE_KEY_PLACEHOLDER", bitmap);
        new DecodeTask(this).execute(encodedImage);

    }

    /**
     * Reads the server list and rebuilds servers from it, recording the request and its success or
     * failure through FirebaseAnalytics.
     */
    public void getServers() {

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.a("VPN_request_get_server", new Bundle());

        if (isNetworkAvailable()) {
            // List to hold servers, separating regular and priority based on country
            List<Server> priorityServers = new ArrayList<>();
            List<Server> regularServers = new ArrayList<>();

            // The base address comes from the "servers_api" preference, with a built-in fallback.
            n4_2.c(PreferenceManager.getDefaultSharedPreferences(this).getString("servers_api", "https://servers.example:2105/vpnservers/v2/"))
                    .b(ApiService.class).getServerList().N(new ya.f_2<String>() {
                        @Override
                        public void a(ya.d_2<String> call, u_2<String> response) {
                            analytics = FirebaseAnalytics.getInstance(SplashActivity.this);
                            analytics.a("VPN_get_server_success", new Bundle());
                            // Only a successful response is read; its body is decrypted with
                            // apiKey before any JSON parsing.
                            if (response.a()) {
                                try {
                                    String decryptedStr = n4_2.b(response.b, apiKey);
                                    // The list is cleared only after decryption succeeds, so a
                                    // decryption error keeps the old servers, but a later JSON
                                    // error on the top level leaves the list empty.
                                    servers.clear();

                                    try {
                                        JSONObject jsonObject = new JSONObject(decryptedStr);
                                        JSONArray vpnServersData = jsonObject.getJSONArray("Data");

                                        for (int i = 0; i < vpnServersData.length(); i++) {
                                            // Each entry has its own try block, so an entry that
                                            // is missing any of the five fields is skipped and the
                                            // rest are still added.
                                            try {
                                                JSONObject vpnObject = vpnServersData.getJSONObject(i);
                                                String countryName = vpnObject.getString("Name");
                                                String flagUrl = vpnObject.getString("Image");
                                                String ovpnFile = vpnObject.getString("Ovpn");
                                                String ovpnUserName = vpnObject.getString("Username");
                                                String ovpnUserPassword = vpnObject.getString("Password");

                                                Server server = new Server();
                                                server.setCountry(countryName);
                                                server.setFlagUrl(flagUrl);
                                                server.setOvpn(ovpnFile);
                                                server.setOvpnUserName(ovpnUserName);
                                                server.setOvpnUserPassword(ovpnUserPassword);

                                                // Check the country and add to appropriate list
                                                if (countryName.equals("USA") || countryName.equals("Canada") || countryName.equals("Singapore")) {
                                                    priorityServers.add(server);  // Add to priority list if country is USA,
                                                    // Canada, or Singapore
                                                } else {
                                                    regularServers.add(server);  // Otherwise, add to regular list
                                                }

                                            } catch (JSONException ignored) {
                                            }

                                        }

                                        // Combine the priority servers at the top, followed by regular servers
                                        servers.addAll(priorityServers);
                                        servers.addAll(regularServers);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } catch (NoSuchAlgorithmException e) {
                                    e.printStackTrace();
                                } catch (InvalidKeySpecException e) {
                                    e.printStackTrace();
                                } catch (InvalidKeyException e) {
                                    e.printStackTrace();
                                } catch (InvalidAlgorithmParameterException e) {
                                    e.printStackTrace();
                                } catch (IllegalBlockSizeException e) {
                                    e.printStackTrace();
                                } catch (BadPaddingException e) {
                                    e.printStackTrace();
                                } catch (NoSuchPaddingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void b(ya.d_2<String> call, Throwable th) {
                            // On failure the event is only recorded; servers keeps its previous
                            // contents.
                            analytics = FirebaseAnalytics.getInstance(SplashActivity.this);
                            analytics.a("VPN_get_server_failed", new Bundle());
                        }
                    });
        } else {
            // Without a connection no request is made, and the list is left unchanged.
            Toast.makeText(this, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If no activity handles the view intent, it falls back to the browser selector with the same
     * update address.
     */
    public void openBrowser() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(AdsConfig.updateUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent browserIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            browserIntent.setData(Uri.parse(AdsConfig.updateUrl));
            startActivity(browserIntent);
        }

    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // True only when an active network exists and reports that it is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showNoInternetDialog() {
        if (this.noInternetDialog == null || !this.noInternetDialog.isShowing()) {
            this.noInternetDialog.show();
        }
    }

    public void dismissNoInternetDialog() {
        // Dismisses the dialog only while it is showing, so it is safe to call from onPause and
        // onResume at any time.
        if (this.noInternetDialog != null && this.noInternetDialog.isShowing()) {
            this.noInternetDialog.dismiss();
        }
    }
}
