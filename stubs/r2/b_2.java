// Stand-in for an image loader (not served as a jar): fetches l(url) and sets it on z(view).
package r2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class b_2 {
    private final Activity a;
    private String url;

    private b_2(Activity a) {
        this.a = a;
    }

    public static b_2 d(Activity activity) {
        return new b_2(activity);
    }

    public b_2 l(String url) {
        this.url = url;
        return this;
    }

    public void z(ImageView view) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                a.runOnUiThread(() -> view.setImageBitmap(bitmap));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
