/*
 * Single callback that hands four string values to its receiver in one call.
 */
package app.cart.dialog;

public interface DataCallback {
    void onResult(String first, String second, String third, String fourth);
}
