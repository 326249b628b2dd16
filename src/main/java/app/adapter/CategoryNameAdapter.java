/*
 * Shows category names as tappable text rows. onBindViewHolder picks the category's name, or its
 * title when the name is null, and renders that text as HTML in the holder's text view. It also
 * attaches a click handler that reports the category's id and URL to the OnCategoryClickListener.
 * The handler reads the listener field at tap time, so assigning a new listener also affects rows
 * that are already bound.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.productsearch.Category;

import java.util.List;

public final class CategoryNameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<? extends Category> categories;
    public OnCategoryClickListener listener;

    public CategoryNameAdapter(Context context, List<? extends Category> categories, OnCategoryClickListener listener) {
        super();
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        List<? extends Category> categoryList = this.categories;
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        List<? extends Category> categoryList = this.categories;
        // A null list yields a null item, which then renders as empty text.
        final Category categoryItem = categoryList != null ? categoryList.get(position) : null;
        String text = null;
        String name;
        if (categoryItem != null && (name = categoryItem.getName()) != null) {
            text = name;
        } else if (categoryItem != null) {
            // falls back to the title when no name is set
            text = categoryItem.getTitle();
        }

        Spanned finalContent;
        // A category with neither a name nor a title shows an empty string instead of passing null
        // to Html.fromHtml.
        if (text == null) {
            finalContent = new SpannableString("");
        } else {
            // API 24 added the overload that takes flags, where 0 selects the legacy mode; older
            // versions use the single argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                finalContent = Html.fromHtml(text, 0);
            } else {
                finalContent = Html.fromHtml(text);
            }
        }

        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            TextView titleView = categoryHolder.titleView;
            if (titleView != null) {
                titleView.setText(finalContent);
            }

            titleView = categoryHolder.titleView;
            if (titleView != null) {
                // The handler is set again on each bind, so the categoryItem it captures matches
                // the row currently shown.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        OnCategoryClickListener clickListener = CategoryNameAdapter.this.listener;
                        // With a null listener, taps do nothing.
                        if (clickListener != null) {

                            String id;
                            if (categoryItem != null) {
                                id = categoryItem.getId();
                            } else {
                                id = null;
                            }

                            String url = categoryItem != null ? categoryItem.getUrl() : null;
                            clickListener.onCategoryClick(id, url);
                        }

                    }
                });
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_tv_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;


        public CategoryViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_item_filter_categoryitem);
        }
    }
}
