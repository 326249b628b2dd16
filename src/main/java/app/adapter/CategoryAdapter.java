/*
 * Fills a grid of category tiles from the menu list under the first child of the model's data;
 * that list sets the tile count, and each position binds one menu's title and image. Tapping a
 * tile hands the model, the position and the CategoryClickListener to a CategoryItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.AppUtils;
import app.product.adapter.CategoryItemClickListener;
import app.product.adapter.CategoryViewHolder;
import com.bumptech.glide.Glide;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.categorymodel.CategorizedModel;
import com.prilefen.marketplace.model.categorymodel.Child;
import com.prilefen.marketplace.model.categorymodel.ChildMenu;
import com.prilefen.marketplace.model.categorymodel.Data;
import com.prilefen.marketplace.model.homeheader.Image_;

import java.util.List;
import java.util.Objects;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public CategorizedModel categoryModel;
    public CategoryClickListener listener;


    public CategoryAdapter(Context context, CategorizedModel categoryLists, CategoryClickListener itemClickListener) {
        this.context = context;
        this.categoryModel = categoryLists;
        this.listener = itemClickListener;
    }

    public int getItemCount() {
        int count;
        try {
            int emptyCount = 0;
            // Any missing level along data, child list, first child and its menu list yields 0,
            // and so does any exception, such as get(0) on an empty child list. Binding is
            // therefore reached only when the menu list exists.
            count = (this.categoryModel != null ? (this.categoryModel.getData() != null ? (this.categoryModel.getData().getChild() != null ? (this.categoryModel.getData().getChild().get(0) != null ? (this.categoryModel.getData().getChild().get(0).getChildMenu() != null ? this.categoryModel.getData().getChild().get(0).getChildMenu().size() : emptyCount) : emptyCount) : emptyCount) : emptyCount) : emptyCount);
        } catch (Exception e) {
            count = 0;
        }
        return count;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_category_grid, parent, false);
        return new CategoryViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            Data data = categoryModel.getData();
            String imagePath = null;
            List<Child> children;
            Child firstChild;
            List<ChildMenu> childMenu;
            ChildMenu menu;
            // Walks the same path as getItemCount; if any level is missing, menu stays null and
            // both title and image path stay null.
            if (data != null && (children = data.getChild()) != null && (firstChild = children.get(0)) != null
                    && (childMenu = firstChild.getChildMenu()) != null) {
                menu = childMenu.get(position);
            } else {
                menu = null;
            }
            String title = menu != null ? menu.getTitle() : null;
            if (menu != null) {
                Image_ image = menu.getImage();
                if (image != null) {
                    imagePath = image.getPath();
                }
            }
            // Each holder view is null-checked before use, so a tile missing its text or container
            // view still binds the rest.
            if (categoryHolder.tvCategory != null) {
                categoryHolder.tvCategory.setText(title);
            }
            if (categoryHolder.containerCategory != null) {
                categoryHolder.containerCategory.setOnClickListener(new CategoryItemClickListener(categoryModel, position, listener));
            }
            try {
                // A null image path is passed as an empty string, and the result decides between
                // loading a URL and the placeholder.
                String imageUrl = AppUtils.companion.buildImageUrl(300, 300, imagePath == null ? "" : imagePath);
                // An empty URL falls back to the placeholder drawable
                Object model = imageUrl.length() == 0 ? Integer.valueOf(R.drawable.ic_placeholder) : imageUrl;
                Glide.with(context)
                        .load(model)
                        .placeholder(R.drawable.ic_default_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(Objects.requireNonNull(categoryHolder.ivCategory));
            } catch (Exception ex) {
                // If building the URL or starting the load throws, the tile falls back to the
                // plain placeholder drawable.
                Glide.with(context)
                        .load(R.drawable.ic_placeholder)
                        .into(Objects.requireNonNull(categoryHolder.ivCategory));
            }
        }
    }
}
