/*
 * Shows at most five search suggestions whose names are HTML, rendered as styled text. Tapping a
 * row starts a background thread that deletes recent-search rows under the suggestion's plain-text
 * name and inserts a new "product" entry with its URL key, while navigation through a new
 * ItemNavigator with PRODUCT_CLICK_EVENT happens right away on the calling thread. The
 * constructor's listener is only null-checked and not kept.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.database.AppDatabase;
import com.prilefen.marketplace.model.homeheader.Product_;

import java.util.List;

import app.auth.AppConstants;
import app.auth.ItemNavigator;
import app.cart.dialog.ItemActionCallback;
import app.search.db.RecentSearch;
import app.search.db.RecentSearchDao;
import app.search.db.RecentSearchDaoImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ProductSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Holds the caller's list itself, so getItemCount and click handlers see later changes to it.
     */
    public List<Product_> products;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        Intrinsics.checkNotNullParameter((Object) holders, "holders");
        if (holders instanceof SearchViewHolder) {
            final Product_ searchItems = this.products.get(position);
            String html = searchItems == null ? null : searchItems.getName();

            // From API 24 the flags overload is used with 0 (FROM_HTML_MODE_LEGACY); older devices
            // use the one-argument form, and a null name becomes an empty SpannableString.
            Spanned spanned = html == null ? new SpannableString("") : Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, 0) : Html.fromHtml(html);
            // Wrapped in an ObjectRef so the nested listener and thread can reach the parsed text.
            final ObjectRef spannedRef = new ObjectRef();
            spannedRef.element = spanned;

            TextView titleText = ((SearchViewHolder) holders).titleText;
            if (titleText != null) {
                titleText.setText((Spanned) spannedRef.element);
            }
            LinearLayout container = ((SearchViewHolder) holders).container;
            if (container != null) {
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looked up again by the position captured at bind time, so it reads
                        // whatever the list holds at tap time.
                        Product_ product = products.get(position);
                        final ObjectRef url = new ObjectRef();
                        url.element = product == null ? null : product.getUrlKey();
                        // The database work runs on a new thread, off the main thread that
                        // delivered the click.
                        new Thread((Runnable) new Runnable() {
                            @Override
                            public void run() {
                                RecentSearchDao dao = AppDatabase.Companion.getInstance(ProductSearchAdapter.this.context).
                                        getRecentSearchDao();
                                // String.valueOf of the parsed Spanned drops the HTML tags, so a
                                // name of "<b>Tea</b>" is stored and deleted as "Tea".
                                String str = String.valueOf((Spanned) spannedRef.element);
                                ((RecentSearchDaoImpl) dao).deleteByProductName(str);
                                String valueOf = String.valueOf((Spanned) spannedRef.element);
                                RecentSearch obj = new RecentSearch(0,
                                        valueOf, (String) url.element, "product");
                                RecentSearch[] recentSearchArr = {obj};
                                RecentSearchDao recentSearchDao = AppDatabase.Companion.getInstance(ProductSearchAdapter.this.context).getRecentSearchDao();
                                ((RecentSearchDaoImpl) recentSearchDao).insert(recentSearchArr);
                            }
                        }).start();
                        // Runs immediately after starting the thread, without waiting for the
                        // recent-search write to finish.
                        new ItemNavigator(context).navigate(AppConstants.PRODUCT_CLICK_EVENT, product);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the rows at five: eight products give 5, three give 3.
        int i = 5;
        if (this.products.size() <= 5) {
            return this.products.size();
        }
        return i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter((Object) parent, "parent");
        // Inflated with the parent's context and not attached, as RecyclerView attaches rows
        // itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_search_option_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(layout, "layout");
        return new SearchViewHolder(layout);
    }


    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public LinearLayout container;

        public SearchViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleText = view.findViewById(R.id.txt_product_search_item);
            this.container = view.findViewById(R.id.container_holder);
        }
    }


    /**
     * The listener is null-checked here but not stored, so it is never called by this adapter.
     */
    public ProductSearchAdapter(Context context, List<Product_> productSearchModel, ItemActionCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productSearchModel, "productSearchModel");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.context = context;
        this.products = productSearchModel;

    }

}
