/*
 * Enum of product types, holding only the DEFAULT constant.
 */
package app.auth;

public enum ProductType {
    DEFAULT
}
