// Hands on to OkHttp's RequestBody.
package fa;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class g0_2 extends RequestBody {
    private final RequestBody a;

    private g0_2(RequestBody a) {
        this.a = a;
    }

    public static g0_2 c(x_2 type, String content) {
        return new g0_2(RequestBody.create(content, type.a));
    }

    @Override
    public MediaType contentType() {
        return a.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return a.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        a.writeTo(sink);
    }
}
