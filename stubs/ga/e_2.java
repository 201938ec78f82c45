// Stand-in for OkHttp's duration check.
package ga;

import java.util.concurrent.TimeUnit;

public final class e_2 {
    public static int c(String name, long duration, TimeUnit unit) {
        // The name goes unused, a negative duration passes, and overflow throws
        // ArithmeticException, unlike OkHttp's IllegalArgumentException.
        return Math.toIntExact(unit.toMillis(duration));
    }
}
