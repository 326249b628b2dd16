/*
 * An enum of two screen modes with no fields or behaviour.
 */
package app.auth;

public enum ScreenMode {
    Briefing,
    List;

    private ScreenMode() {
    }
}
