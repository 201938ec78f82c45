/*
 * Paces interstitials with static counters shared by the whole process: showInterstitial decides
 * whether a call is due, then load fetches an ad and show puts it in a full-screen dialog that
 * closes itself after countDownTimer seconds. Vpn_splashOpenAds reuses load and show for the
 * splash ad.
 */
package adconfig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import j4.c_2;
import j4.f_2;
import j4.i_2;
import j4.k_2;

public class InterstitialAds {
    public static int maxInterAdsShow, gapBetweenTwoInter, countDownTimer;
    public static boolean firstTime;
    static int shown, skipped;
    static boolean called;

    /** Due when fewer than maxInterAdsShow have shown and gapBetweenTwoInter calls have passed since the last. */
    public static void showInterstitial(Activity activity) {
        // E.g. max 2, gap 1, firstTime true: call 1 is due, call 2 is not (skipped 0 is below 1),
        // and call 3 is due and makes shown 2, so every later call is skipped.
        boolean due = shown < maxInterAdsShow && (called ? skipped >= gapBetweenTwoInter : firstTime);
        called = true;
        if (!due) {
            skipped++;
            return;
        }
        // Reset even if no ad ever loads, while shown only grows when an ad reaches show on an
        // activity that is not finishing.
        skipped = 0;
        load(activity, AdsConfig.interstitialId, ad -> {
            if (!activity.isFinishing()) {
                shown++;
                show(activity, ad, null);
            }
        });
    }

    /** Loads a full-screen ad from the ads SDK; onLoaded gets it once it has come. */
    public static void load(Context context, String adUnitId, Consumer<k_2> onLoaded) {
        k_2 ad = new i_2(context);
        ad.setAdUnitId(adUnitId);
        ad.setAdListener(new c_2() {
            @Override
            public void e() {
                onLoaded.accept(ad);
            }
        });
        ad.a(new f_2(new f_2.a_2()));
    }

    public static void show(Activity activity, k_2 ad, DialogInterface.OnDismissListener onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(onClose);
        dialog.show();
        // 1000L keeps the product a long, so 5 gives 5000 ms; the dismiss then runs onClose, which
        // the splash ad needs in order to move on.
        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, countDownTimer * 1000L);
    }
}
