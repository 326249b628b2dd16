/*
 * Two display modes for items: grid and list.
 */
package app.auth;

public enum ListMode {
    grid,
    list
}
