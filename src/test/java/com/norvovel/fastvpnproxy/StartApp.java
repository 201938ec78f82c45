/*
 * Walks the app from its launch intent, one screen at a time. Each started activity is built and
 * its visible texts and list rows are printed. The intent that screen started next becomes the
 * next screen, until a screen starts none.
 */
package com.norvovel.fastvpnproxy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.norvovel.fastvpnproxy.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The start (README): prints each screen that opens with its texts. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend and its preferences must be in place before the splash screen starts
        // fetching.
        Host.start(app, Host.KEY);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            if (screen instanceof SplashActivity) {
                // The splash screen moves on only after the servers arrive and 12 seconds of
                // main-loop time pass, the same timing SplashActivityTest uses.
                Host.waitFor(() -> !SplashActivity.servers.isEmpty());
                ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            // Returns null when the screen started nothing, which ends the loop.
            intent = Shadows.shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // Buttons are TextViews and print their labels; an AdapterView prints its adapter items
        // rather than its child views, and other groups are walked depth first.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("   " + ((TextView) view).getText());
        } else if (view instanceof AdapterView) {
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) {
                System.out.println("   - " + ((AdapterView<?>) view).getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
