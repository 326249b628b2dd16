/*
 * Part of the stand-in for the Prabhu Pay wallet SDK (billing; no registry serves it): an action
 * run when the user closes a dialog.
 */
package app.sdk.core.callback;

public interface Callback {
    void call();
}
