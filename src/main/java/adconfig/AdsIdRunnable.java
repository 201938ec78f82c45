/*
 * Marks ads as skipped; a config parsed by AdsIdCallback clears the flag again.
 */
package adconfig;

public class AdsIdRunnable implements Runnable {
    @Override
    public void run() {
        AdsConfig.skipAds = true;
    }
}
