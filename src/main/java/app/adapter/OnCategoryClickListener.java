/*
 * Callback that receives a tapped category's id and link.
 */
package app.adapter;

public interface OnCategoryClickListener {
    void onCategoryClick(String id, String link);
}
