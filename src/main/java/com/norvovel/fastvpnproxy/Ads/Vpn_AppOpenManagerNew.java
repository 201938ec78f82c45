/*
 * One process-wide static flag, false until some code sets it.
 */
package com.norvovel.fastvpnproxy.Ads;

public class Vpn_AppOpenManagerNew {
    public static boolean isSplashScreen;
}
