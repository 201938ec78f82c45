// Plain stand-in for the ads SDK's ad size.
package j4;

public final class g_2 {
    /**
     * Carries no width or height, unlike the SDK's sizes.
     */
    public static final g_2 e = new g_2();
}
