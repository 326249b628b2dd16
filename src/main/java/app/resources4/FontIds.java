/*
 * Holds one font resource id, set once when the class initializes.
 */
package app.resources4;

public final class FontIds {
    public static final int robotomedium;

    static {
        robotomedium = 2131296260;
    }
}
