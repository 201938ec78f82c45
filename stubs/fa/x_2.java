// Hands on to OkHttp's MediaType.
package fa;

import okhttp3.MediaType;

public final class x_2 {
    public final MediaType a;

    private x_2(MediaType a) {
        this.a = a;
    }

    public static x_2 c(String type) {
        return new x_2(MediaType.get(type));
    }
}
