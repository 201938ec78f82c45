/*
 * An f_2.a_2 for exit_screen whose a() does nothing and which keeps no state.
 */
package listeners;

import com.norvovel.fastvpnproxy.activity.exit_screen;

import l1.f_2;

public class ExitScreenInitListener implements f_2.a_2 {
    public ExitScreenInitListener(exit_screen activity) {
    }

    @Override
    public void a() {
    }
}
