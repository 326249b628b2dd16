/*
 * Reports an item action with its data, position and view, or a selected position.
 */
package app.cart.dialog;

import android.view.View;

public interface ItemActionCallback {
    void onItemAction(Object data, int pos, View view);

    void onPositionSelected(int pos);
}
