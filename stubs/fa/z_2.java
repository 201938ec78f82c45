// Hands on to OkHttp's OkHttpClient.
package fa;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class z_2 {
    public final OkHttpClient a;

    public z_2(b_2 builder) {
        a = new OkHttpClient.Builder()
                .connectTimeout(builder.x, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.z, TimeUnit.MILLISECONDS)
                .build();
    }

    /** x, y, z: connect, read and write timeouts in ms. */
    public static final class b_2 {
        public int x = 10000, y = 10000, z = 10000;
    }
}
