/*
 * Passes an update-button tap to SplashActivity.openBrowser; SplashActivityTest expects a VIEW
 * intent for AdsConfig.updateUrl to follow.
 */
package listeners;

import android.view.View;

import com.norvovel.fastvpnproxy.activity.SplashActivity;

public class UpdateAppClickListener implements View.OnClickListener {
    private final SplashActivity activity;

    public UpdateAppClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openBrowser();
    }
}
