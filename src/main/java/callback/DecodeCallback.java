/*
 * Empty interface taken by the DecodeTask constructor.
 */
package callback;

public interface DecodeCallback {
}
