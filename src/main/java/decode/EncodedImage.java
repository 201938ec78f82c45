/*
 * Pairs a key string with a Bitmap, both fixed at construction, as the input for
 * DecodeTask.execute.
 */
package decode;

import android.graphics.Bitmap;

public class EncodedImage {
    public final String key;
    public final Bitmap bitmap;

    public EncodedImage(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }
}
