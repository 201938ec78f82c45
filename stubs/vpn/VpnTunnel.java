// Plain stand-in for the VPN tunnel: builds no tunnel, reports connected.
package vpn;

import android.content.Context;

public final class VpnTunnel {
    public static boolean connect(Context context, String ovpn, String userName, String password) {
        return true;
    }
}
