/*
 * Five cart key constants: s, cs, c, r and cr.
 */
package app.auth;

public enum CartKey {
    s,
    cs,
    c,
    r,
    cr
}
