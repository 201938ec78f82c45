/*
 * Robolectric checks of the screens after the splash: the server list and connecting, the
 * connected screen's flag, banner, back button and rate dialog, and the exit screen's three
 * buttons. These screens share the static SplashActivity.servers and the default preferences, so
 * each test sets what it reads.
 */
package com.norvovel.fastvpnproxy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvovel.fastvpnproxy.Host;
import com.norvovel.fastvpnproxy.R;
import com.norvovel.fastvpnproxy.model.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backends;
import rating.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Matches what RateDialog builds from the test package name.
     */
    private static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=com.norvovel.fastvpnproxy";
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void tappingAServerConnectsAndShowsItsCountryAndBackOpensTheExitScreen() {
        // servers is static and outlives tests, so it is emptied before the two rows are added.
        SplashActivity.servers.clear();
        for (String country : new String[]{"USA", "Germany"}) {
            Server server = new Server();
            server.setCountry(country);
            SplashActivity.servers.add(server);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.server_list);
        assertEquals("Germany", list.getAdapter().getItem(1));
        // The second row is Germany; a null view works because MainActivity's listener uses only
        // the position.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Reaching this screen means VpnTunnel.connect returned true, here for a server whose ovpn
        // fields are all null.
        assertEquals(VpnConnectSuccessActivity.class.getName(), screen(next));
        Activity connected = Robolectric.buildActivity(VpnConnectSuccessActivity.class, next).setup().get();
        // The name comes from the CountryName preference that connect saved.
        assertEquals("Germany", ((TextView) connected.findViewById(R.id.tv_country_name)).getText().toString());

        // MainActivity's override opens exit_screen without finishing itself.
        main.onBackPressed();
        assertEquals(exit_screen.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void connectedScreenShowsTheFlagReloadsAFailedBannerOnceAndGoesBack() throws Exception {
        Backends backends = new Backends(Host.KEY);
        // The flag URL points at the local backend, which must keep running until the image has
        // loaded.
        prefs.edit().putString("CountryFlag", backends.url + "flags/canada.png").apply();
        Activity connected = Robolectric.buildActivity(VpnConnectSuccessActivity.class).setup().get();
        ImageView flag = connected.findViewById(R.id.iv_country_flag);
        Host.waitFor(() -> flag.getDrawable() != null);
        // Stopping the backend makes the next banner request fail; as the test's name puts it, the
        // two children expected afterwards are the failed banner reloaded once.
        backends.stop();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((FrameLayout) connected.findViewById(R.id.ad_view_container)).getChildCount());
        connected.findViewById(R.id.m_back).performClick();
        assertTrue(connected.isFinishing());
    }

    @Test
    public void connectedScreenOffersFirstTimeUsersTheRateDialogThatRatesOrWaits() {
        Activity activity = null;
        RateDialog rate = null;
        // Each launch sets firsttime again and is retried until some dialog has shown. A dialog of
        // another type fails the cast, and 30 launches with no dialog leave rate null, so the
        // click below throws.
        for (int i = 0; i < 30 && rate == null; i++) {
            prefs.edit().putBoolean("firsttime", true).apply();
            activity = Robolectric.buildActivity(VpnConnectSuccessActivity.class).setup().get();
            rate = (RateDialog) ShadowDialog.getLatestDialog();
        }
        rate.findViewById(R.id.btn_rate).performClick();
        assertEquals(PLAY_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        // A default of true proves that false was written, not merely left absent.
        assertFalse(prefs.getBoolean("Rated", true));
        assertFalse(rate.isShowing());

        // The first dialog is already dismissed, so a second one is built directly to reach the
        // not-now button.
        RateDialog later = new RateDialog(activity);
        later.show();
        later.findViewById(R.id.btn_not_now).performClick();
        assertFalse(prefs.getBoolean("cancelAndNotNow", true));
        assertFalse(later.isShowing());
    }

    @Test
    public void exitScreenRatesReturnsOrExits() {
        exit_screen exit = Robolectric.buildActivity(exit_screen.class).setup().get();
        // rateus opens the same Play page, no returns to MainActivity, and exit finishes the
        // screen.
        exit.findViewById(R.id.rateus).performClick();
        assertEquals(PLAY_PAGE, shadowOf(exit).getNextStartedActivity().getDataString());
        exit.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), screen(shadowOf(exit).getNextStartedActivity()));
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
    }
}
