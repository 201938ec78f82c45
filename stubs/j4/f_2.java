// Plain stand-in for the ads SDK's ad request.
package j4;

public final class f_2 {
    /**
     * The builder is ignored, so the request carries no settings.
     */
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
