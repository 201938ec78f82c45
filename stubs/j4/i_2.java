// Plain stand-in for the ads SDK's ad view.
package j4;

import android.content.Context;

public class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }
}
