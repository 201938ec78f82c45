// Hands on to Retrofit.
package ya;

import java.util.ArrayList;
import java.util.List;

import fa.z_2;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class v_2 {
    private final Retrofit a;

    private v_2(Retrofit a) {
        this.a = a;
    }

    public <T> T b(Class<T> service) {
        return a.create(service);
    }

    public static final class b_2 {
        public final List<Converter.Factory> d = new ArrayList<>();
        private final Retrofit.Builder e = new Retrofit.Builder();

        public void a(String baseUrl) {
            e.baseUrl(baseUrl);
        }

        public void c(z_2 client) {
            e.client(client.a);
        }

        public v_2 b() {
            d.forEach(e::addConverterFactory);
            return new v_2(e.addCallAdapterFactory(d_2.FACTORY).build());
        }
    }
}
