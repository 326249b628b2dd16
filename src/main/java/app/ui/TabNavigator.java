/*
 * Lets a fragment ask its host to switch to a tab by index.
 */
package app.ui;

public interface TabNavigator {
    void navigateTo(int index);
}
