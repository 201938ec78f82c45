// Retrofit's Callback: a the answer, b the failure.
package ya;

public interface f_2<T> {
    void a(d_2<T> call, u_2<T> response);

    void b(d_2<T> call, Throwable th);
}
