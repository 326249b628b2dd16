/*
 * Click handler for one category menu entry: it looks up the entry at its stored position in the
 * first child's menu list of a CategorizedModel and passes it to a CategoryClickListener.
 */
package app.product.adapter;

import android.view.View;

import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.model.categorymodel.Child;
import com.prilefen.marketplace.model.categorymodel.ChildMenu;

import app.adapter.CategoryClickListener;

import java.util.List;

public final class CategoryItemClickListener implements View.OnClickListener {
    public final CategorizedModel model;
    public final int position;
    public final CategoryClickListener listener;

    public CategoryItemClickListener(CategorizedModel model, int position, CategoryClickListener listener) {
        this.model = model;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        List<Child> children;
        ChildMenu menu;
        // A null anywhere along model, data, child list, first child or its menu gives a null
        // menu, which is still passed to the listener.
        children = this.model!=null && this.model.getData()!=null?this.model.getData().getChild():null;
        if(children !=null && children.get(0) != null && children.get(0).getChildMenu() != null)
            menu = children.get(0).getChildMenu().get(this.position);
        else
            menu = null;

        // A null listener makes the click a no-op.
        if (this.listener != null) {
            this.listener.onMenuClick(menu);
        }

    }
}
