// Plain stand-in for the ads SDK's entry point; only a test sets fill.
package l1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public static boolean fill;

    public interface a_2 {
        void a();
    }

    public static void n(Context context, a_2 listener) {
        // The context goes unused, and the listener gets no initialization status.
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
