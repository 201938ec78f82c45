/*
 * Checks InterstitialAds pacing under Robolectric. Each scenario resets the static counters, calls
 * showInterstitial six times on one MainActivity and records whether a new dialog appeared after
 * each call.
 */
package adconfig;

import static org.junit.Assert.*;

import android.app.Activity;

import com.norvovel.fastvpnproxy.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private static List<Boolean> calls(int max, int gap, boolean firstTime) {
        // The counters are static, so without this reset the second scenario would inherit the
        // first one's shown and skipped values.
        InterstitialAds.shown = InterstitialAds.skipped = 0;
        InterstitialAds.called = false;
        InterstitialAds.maxInterAdsShow = max;
        InterstitialAds.gapBetweenTwoInter = gap;
        InterstitialAds.firstTime = firstTime;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            int before = ShadowDialog.getShownDialogs().size();
            InterstitialAds.showInterstitial(activity);
            ShadowLooper.idleMainLooper();
            shown.add(ShadowDialog.getShownDialogs().size() > before);
        }
        return shown;
    }

    @Test
    public void showsOnTheFirstCallWhenFirstTimeElseAfterTheGapUpToTheMax() {
        l1.f_2.fill = true;
        assertEquals(List.of(true, false, true, false, false, false), calls(2, 1, true));
        // Gap 2 with firstTime false: call 1 only sets called, skipped climbs to 2 over calls 1
        // and 2, call 3 shows and resets it, and call 6 shows again.
        assertEquals(List.of(false, false, true, false, false, true), calls(5, 2, false));
        l1.f_2.fill = false;
        // maxInterAdsShow 0 makes every later showInterstitial in this process skip, whichever
        // test runs next.
        InterstitialAds.maxInterAdsShow = 0;
    }
}
