// Plain stand-in for the ads SDK's ad view: a load reports "no fill", or a label when a test set l1.f_2.fill.
package j4;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class k_2 extends FrameLayout {
    private String adUnitId;
    private c_2 listener;

    public k_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored, unlike the SDK's view, which keeps it.
     */
    public void setAdSize(g_2 size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /**
     * The request goes unused, and no network call is made.
     */
    public void a(f_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!l1.f_2.fill) {
                if (listener != null) listener.c(new m_2());
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad " + adUnitId);
            label.setBackgroundColor(Color.YELLOW);
            addView(label);
            if (listener != null) listener.e();
        });
    }
}
