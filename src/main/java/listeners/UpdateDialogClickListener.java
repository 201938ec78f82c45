/*
 * Acts exactly like UpdateAppClickListener under a second name.
 */
package listeners;

import com.norvovel.fastvpnproxy.activity.SplashActivity;

public class UpdateDialogClickListener extends UpdateAppClickListener {
    public UpdateDialogClickListener(SplashActivity activity) {
        super(activity);
    }
}
