/*
 * Keeps the ad unit IDs and update flags as process-wide static fields, which start empty or "no"
 * until code assigns them. It also offers typed reads of the private "ads_config" preferences that
 * AdsIdCallback fills from the fetched config.
 */
package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsConfig {
    public static String appOpenId = "", appOpenSplashId = "", interstitialId = "", interstitialExtraId = "";
    public static String bannerId = "", bannerExtraId = "", exitBannerId = "";
    public static String nativeId = "", nativeExtraId = "", nativeBannerId = "", nativeBannerExtraId = "";
    public static String updateRequired = "no", updateUrl = "", splashAdEnabled = "no";
    /**
     * skipAds is set true by AdsIdRunnable and back to false when AdsIdCallback parses a config.
     */
    public static boolean skipAds, appOpenInitialized;

    /**
     * Each read reopens the same file; a key never stored gives false, an empty string or 0.
     */
    public static class prefs {
        public static SharedPreferences of(Context context) {
            return context.getSharedPreferences("ads_config", Context.MODE_PRIVATE);
        }

        public static boolean getBoolean(Context context, String key) {
            return of(context).getBoolean(key, false);
        }

        public static String getString(Context context, String key) {
            return of(context).getString(key, "");
        }

        public static int getInt(Context context, String key) {
            return of(context).getInt(key, 0);
        }
    }
}
