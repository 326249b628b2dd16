/*
 * Callback pair for address taps: an address type with a change flag, or a no-address tap.
 */
package app.auth;

public interface AddressListener {
    void onAddressAction(AddressType addressType, boolean isChange);

    void onNoAddressAction();
}
