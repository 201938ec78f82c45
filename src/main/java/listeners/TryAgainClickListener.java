/*
 * Closes the dialog on a tap only while SplashActivity.isNetworkAvailable() is true, so taps made
 * offline leave it showing, as SplashActivityTest checks.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.norvovel.fastvpnproxy.activity.SplashActivity;

public class TryAgainClickListener implements View.OnClickListener {
    private final SplashActivity activity;
    private final Dialog dialog;

    public TryAgainClickListener(SplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkAvailable()) {
            dialog.dismiss();
        }
    }
}
