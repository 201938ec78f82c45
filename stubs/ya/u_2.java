// Wraps Retrofit's Response.
package ya;

import retrofit2.Response;

/**
 * Only the body and success are exposed, not Retrofit's code, headers or errorBody.
 */
public final class u_2<T> {
    public final T b;
    private final Response<T> c;

    u_2(Response<T> response) {
        c = response;
        b = response.body();
    }

    public boolean a() {
        return c.isSuccessful();
    }
}
