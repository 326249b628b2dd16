/*
 * Callback that receives the category menu behind a tapped tile.
 */
package app.adapter;

import com.prilefen.marketplace.model.categorymodel.ChildMenu;

public interface CategoryClickListener {
    void onMenuClick(ChildMenu menu);
}
