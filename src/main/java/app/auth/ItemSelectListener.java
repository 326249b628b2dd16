/*
 * Single-method callback that hands back the chosen value as a string.
 */
package app.auth;

public interface ItemSelectListener {
    void onItemSelected(String value);
}
