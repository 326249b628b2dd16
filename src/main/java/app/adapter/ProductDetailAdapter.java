/*
 * Shows product attributes as tag and value rows. The values list holds mixed model objects, and
 * onBindViewHolder picks the tag text and the value by each element's runtime type: product type,
 * category, seller company, manufacturer, brand or store. Both strings are written into a
 * ProductDetailViewHolder. An element of any other type gives an empty tag and value, while an
 * exception during binding collapses the row instead.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.productdetail.Brand;
import com.prilefen.marketplace.model.productdetail.Category;
import com.prilefen.marketplace.model.productdetail.Company;
import com.prilefen.marketplace.model.productdetail.Manufacturer;
import com.prilefen.marketplace.model.productdetail.ProductType;
import com.prilefen.marketplace.model.productdetail.SellerId;
import com.prilefen.marketplace.model.productdetail.Store;
import com.prilefen.marketplace.model.productdetail.StoreId;

import app.product.adapter.ProductDetailViewHolder;

import java.util.List;

public final class ProductDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Element types are only checked at bind time, so the list may mix any of the supported model
     * classes in any order.
     */
    public List<? extends Object> values;

    public ProductDetailAdapter(Context context, List<? extends Object> values) {
        super();
        this.context = context;
        this.values = values;
    }

    @Override
    public int getItemCount() {
        List<? extends Object> valueList = this.values;
        return valueList != null ? valueList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductDetailViewHolder detailHolder = (ProductDetailViewHolder) holder;
        List<? extends Object> elementList = this.values;

        try {
            // A null list throws at this point, and the catch block below then hides the row.
            Object element = elementList.get(position);
            String label = "";
            String value;
            if (element instanceof ProductType) {
                label = "Product Type";
                value = ((ProductType) element).getProductTypeName();
                ((ProductType) element).getId();
            } else if (element instanceof Category) {
                label = "Category";
                value = ((Category) element).getTitle();
                ((Category) element).getId();
            } else if (element instanceof SellerId) {
                label = "Company";
                Company company = ((SellerId) element).getCompany();
                // SellerId rows show the company name, or null text when the seller has no
                // company.
                value = company != null ? company.getCompanyName() : null;
                ((SellerId) element).getId();
            } else if (element instanceof Manufacturer) {
                label = "Manufacturer";
                value = ((Manufacturer) element).getTitle();
                ((Manufacturer) element).getId();
            } else if (element instanceof Brand) {
                label = "Brand";
                value = ((Brand) element).getTitle();
                ((Brand) element).getId();
            } else if (element instanceof StoreId) {
                // Here label briefly holds the store name and stays "" when either the store or
                // its name is null, so such a row shows the Store tag with an empty value.
                Store store = ((StoreId) element).getStore();
                if (store != null) {
                    String name = store.getName();
                    if (name != null) {
                        label = name;
                    }
                }
                ((StoreId) element).getId();
                // the store name is the value, the tag is fixed
                value = label;
                label = "Store";
            } else {
                // Unknown element types keep label as "" too, which gives a blank but visible row
                // rather than a hidden one.
                value = "";
            }

            TextView textView = detailHolder.tvTag;
            if (textView != null) {
                textView.setText(label);
            }

            textView = detailHolder.tvValue;
            if (textView != null) {
                textView.setText(value);
            }
        } catch (Exception e) {
            // On any failure the row is hidden and its layout params are replaced with zero width
            // and wrap content height.
            LinearLayout container = detailHolder.container;
            if (container != null) {
                container.setVisibility(View.GONE);
            }

            container = detailHolder.container;
            if (container != null) {
                container.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row uses layout_item_product_additional_detail.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_product_additional_detail, parent, false);
        return new ProductDetailViewHolder(view);
    }
}
