/*
 * Whenever the dialog closes, by any path, restarts SplashActivity's loading only if the network
 * is back; otherwise the splash screen stays idle.
 */
package listeners;

import android.content.DialogInterface;

import com.norvovel.fastvpnproxy.activity.SplashActivity;

public class InternetDialogDismissListener implements DialogInterface.OnDismissListener {
    private final SplashActivity activity;

    public InternetDialogDismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.isNetworkAvailable()) {
            activity.startLoading();
        }
    }
}
