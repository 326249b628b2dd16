/*
 * Two purchase modes: Cart and Buy.
 */
package app.auth;

public enum PurchaseMode {
    Cart,
    Buy
}
