/*
 * Part of the stand-in for the Prabhu Pay wallet SDK (billing; no registry serves it): ties a
 * transaction-data request to the checkout screen it fills.
 */
package app.ui.fragment;

public class DataHandler {

    public final CartFragment fragment;

    public DataHandler(CartFragment fragment) {
        this.fragment = fragment;
    }
}
