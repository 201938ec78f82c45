/*
 * Test helpers: start runs a local Backends and points the app's ads_api and servers_api
 * preferences at it along with a Key, and waitFor spins the main looper until a condition holds.
 */
package com.norvovel.fastvpnproxy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backends;

public final class Host {
    public static final String KEY = "local-backends-key";

    public static Backends start(Context context, String key) throws IOException {
        // The backend always encrypts with KEY, while the key argument only goes into preferences,
        // so passing a different one makes the app's decryption disagree with the backend.
        Backends backends = new Backends(KEY);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("ads_api", backends.url).putString("servers_api", backends.url).putString("Key", key).apply();
        return backends;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds with a 5 ms sleep each, about five seconds plus idle time,
        // before it fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
