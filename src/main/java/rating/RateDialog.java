/*
 * Shows a title-less dialog with two buttons: rate opens the app's Play Store page, and not-now
 * only closes the dialog. Each button first writes its own flag to the default preferences, then
 * dismisses the dialog.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Window;

import com.norvovel.fastvpnproxy.R;

public class RateDialog extends Dialog {
    public RateDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        findViewById(R.id.btn_rate).setOnClickListener(view -> {
            // apply writes in the background, so the store page opens without waiting; the stored
            // value is false, which ScreensTest reads back.
            prefs.edit().putBoolean("Rated", false).apply();
            // The page is built from the running package name, so the test build gives the
            // PLAY_PAGE that ScreensTest expects.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            dismiss();
        });
        findViewById(R.id.btn_not_now).setOnClickListener(view -> {
            prefs.edit().putBoolean("cancelAndNotNow", false).apply();
            dismiss();
        });
    }
}
