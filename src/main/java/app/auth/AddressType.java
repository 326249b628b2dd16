/*
 * The two address kinds passed to AddressListener.onAddressAction.
 */
package app.auth;

public enum AddressType {
    billing,
    shipping,
}
