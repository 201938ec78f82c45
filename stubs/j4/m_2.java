// Plain stand-in for the ads SDK's load error.
package j4;

/**
 * Carries no code or message, unlike the SDK's error.
 */
public final class m_2 {
}
