// Wraps Retrofit's Call, answering on the main looper.
package ya;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Only enqueue, as N, is offered; Retrofit's Call also has execute, cancel, clone and isExecuted,
 * which this wrapper lacks.
 */
public final class d_2<T> {
    private final Call<T> a;

    private d_2(Call<T> a) {
        this.a = a;
    }

    public void N(f_2<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        a.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                main.post(() -> callback.a(d_2.this, new u_2<>(response)));
            }

            @Override
            public void onFailure(Call<T> call, Throwable th) {
                main.post(() -> callback.b(d_2.this, th));
            }
        });
    }

    static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != d_2.class) {
                return null;
            }
            Type body = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, d_2<Object>>() {
                @Override
                public Type responseType() {
                    return body;
                }

                @Override
                public d_2<Object> adapt(Call<Object> call) {
                    return new d_2<>(call);
                }
            };
        }
    };
}
