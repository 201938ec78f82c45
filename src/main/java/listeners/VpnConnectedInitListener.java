/*
 * An f_2.a_2 for VpnConnectSuccessActivity whose a() does nothing and which keeps no state.
 */
package listeners;

import com.norvovel.fastvpnproxy.activity.VpnConnectSuccessActivity;

import l1.f_2;

public class VpnConnectedInitListener implements f_2.a_2 {
    public VpnConnectedInitListener(VpnConnectSuccessActivity activity) {
    }

    @Override
    public void a() {
    }
}
