/*
 * Single-method callback through which a message string is passed on for display.
 */
package app.adapter;

public interface TextCallback {
    public void showMessage(String message) ;
}
