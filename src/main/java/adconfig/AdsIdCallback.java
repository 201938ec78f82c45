/*
 * Stores a fetched ad config: when response.a() is true, response.b is parsed as one JSON object
 * and all its keys are copied into the "ads_config" preferences, with booleans and ints kept typed
 * and everything else written as text. The update and splash fields are also copied onto AdsConfig
 * for the current run, and skipAds is cleared; any failure is only printed.
 */
package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import ya.d_2;
import ya.f_2;
import ya.u_2;

public class AdsIdCallback implements f_2<String> {
    private final Context context;

    public AdsIdCallback(Context context) {
        this.context = context;
    }

    @Override
    public void a(d_2<String> call, u_2<String> response) {
        if (!response.a()) {
            return;
        }
        try {
            // A body that is not a JSON object throws here, before the editor exists, so nothing
            // is stored and AdsConfig keeps its old values.
            JSONObject answer = new JSONObject(response.b);
            SharedPreferences.Editor editor = AdsConfig.prefs.of(context).edit();
            for (Iterator<String> keys = answer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = answer.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else {
                    // Longs, doubles, arrays and objects land here as text, e.g. 2.5 becomes
                    // "2.5", which only getString can read back.
                    editor.putString(key, value.toString());
                }
            }
            // The marker goes in the same apply as the keys, so once firsttime_load reads true the
            // whole answer is in place; SplashActivityTest waits on it.
            editor.putBoolean("firsttime_load", true).apply();
            AdsConfig.updateRequired = answer.optString("update_required", "no");
            AdsConfig.updateUrl = answer.optString("update_url");
            AdsConfig.splashAdEnabled = answer.optString("splash_ad", "no");
            AdsConfig.skipAds = false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(d_2<String> call, Throwable th) {
        // On failure nothing is stored and skipAds keeps its value.
        th.printStackTrace();
    }
}
