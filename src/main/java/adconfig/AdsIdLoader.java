/*
 * Static slots shared by the config fetch; only the main-looper Handler is created here, and the
 * rest stay null until assigned.
 */
package adconfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;

import api.ApiService;

public class AdsIdLoader {
    public static FirebaseAnalytics analytics;
    public static Runnable task;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static ApiService apiService;
    public static Context context;
}
