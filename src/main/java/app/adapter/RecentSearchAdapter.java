/*
 * Shows up to five recent searches as tappable rows. Tapping a row starts a background thread that
 * deletes every stored entry with that product name and inserts a new entry with the same name,
 * URL and type. On the main thread, the stored type then decides what happens next: a "category"
 * entry opens the category screen, a "user_insert" entry hands its name to the callback, and
 * anything else opens the product detail screen. The constructor keeps the passed list and
 * callback as they are, and both binding and clicks read from them.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;
import com.prilefen.marketplace.database.AppDatabase;
import com.prilefen.marketplace.model.database.ModelRecentSearch;

import app.auth.AppConstants;
import app.search.db.RecentSearch;
import app.search.db.RecentSearchDao;
import app.search.db.RecentSearchDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class RecentSearchAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to build launch intents and to obtain the database instance inside the worker
     * threads.
     */
    public Context context;
    /**
     * The list passed to the constructor; onBindViewHolder indexes it directly, so the shown rows
     * are its first entries in list order.
     */
    public ArrayList<ModelRecentSearch> recentSearches;
    /**
     * Receives the product name only for "user_insert" entries.
     */
    public TextCallback recentItemClickListener;

    public RecentSearchAdapter(Context context, ArrayList<ModelRecentSearch> modelRecentSearch, final TextCallback recentItemClickListener) {
        this.context = context;
        this.recentSearches = modelRecentSearch;
        this.recentItemClickListener = recentItemClickListener;
    }

    /**
     * For example, 8 stored searches give 5 rows and 3 give 3, so a bound position is always below
     * both 5 and the list size.
     */
    @Override
    public int getItemCount() {
        // at most five recent searches are listed
        int size = this.recentSearches.size();
        return size > 5 ? 5 : size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context1 = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context1);
        View layout = inflater.inflate(R.layout.item_recent_search, parent, false);
        return new RecentSearchAdapter.RecentSearchViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = this.recentSearches.get(position);
        ModelRecentSearch modelRecentSearch = (ModelRecentSearch) item;
        // The values are captured into Ref holders at bind time, so the click listener and the
        // worker threads all read the same name, URL and type for this row.
        final Ref.ObjectRef<String> productNameRef = new Ref.ObjectRef<>();
        productNameRef.element = modelRecentSearch.getProductName();
        final Ref.ObjectRef<String> productUrlRef = new Ref.ObjectRef<>();
        productUrlRef.element = modelRecentSearch.getProductUrl();
        final Ref.ObjectRef<String> productTypeRef = new Ref.ObjectRef<>();
        productTypeRef.element = modelRecentSearch.getProductType();

        if (holder instanceof RecentSearchViewHolder) {
            TextView titleView = ((RecentSearchAdapter.RecentSearchViewHolder) holder).titleText;
            if (titleView != null) {
                titleView.setText(productNameRef.element);
            }

            LinearLayout itemLayout = ((RecentSearchAdapter.RecentSearchViewHolder) holder).recentLayout;
            if (itemLayout != null) {
                itemLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Intent productIntent;
                        String key;
                        // each branch replaces the stored entry for this name with a fresh one
                        if (Intrinsics.areEqual(productTypeRef.element, "category")) {
                            (new Thread((Runnable) (new Runnable() {
                                @Override
                                public final void run() {
                                    // The delete runs before the insert so that each product name
                                    // is stored only once; the re-inserted copy keeps the URL and
                                    // the type string of this branch.
                                    RecentSearchDao searchDao = AppDatabase.Companion.getInstance(context).getRecentSearchDao();
                                    // String.valueOf turns a null name into the text "null" before
                                    // it is used as the delete key.
                                    String deleteData = String.valueOf(productNameRef.element);
                                    ((RecentSearchDaoImpl) searchDao).deleteByProductName(deleteData);
                                    RecentSearch search = new RecentSearch(0, productNameRef.element,
                                            productUrlRef.element, "category");

                                    RecentSearchDao searchDao2 = AppDatabase.Companion.getInstance(context).getRecentSearchDao();

                                    RecentSearch[] searchArrays = new RecentSearch[]{search};
                                    ((RecentSearchDaoImpl) searchDao2).insert(searchArrays);

                                }
                            }))).start();
                            // The database thread and the activity launch are not ordered, so the
                            // new screen can open before the delete and insert have finished.
                            productIntent = new Intent(context, ProductByCategoryDetailActivity.class);
                            key = AppConstants.CATEGORY_URL_KEY;
                        } else if (Intrinsics.areEqual(productTypeRef.element, "user_insert")) {
                            (new Thread((Runnable) (new Runnable() {
                                @Override
                                public final void run() {
                                    RecentSearchDao searchDao = AppDatabase.Companion.getInstance(context).getRecentSearchDao();
                                    String deleteData = String.valueOf(productNameRef.element);
                                    ((RecentSearchDaoImpl) searchDao).deleteByProductName(deleteData);
                                    RecentSearch search = new RecentSearch(0, productNameRef.element,
                                            productUrlRef.element, "user_insert");

                                    RecentSearchDao searchDao2 = AppDatabase.Companion.getInstance(context).getRecentSearchDao();

                                    RecentSearch[] searchArrays = new RecentSearch[]{search};
                                    ((RecentSearchDaoImpl) searchDao2).insert(searchArrays);

                                }
                            }))).start();
                            // This branch opens no screen. It returns before the intent code
                            // below, which is why productIntent and key are only assigned in the
                            // other two branches.
                            recentItemClickListener.showMessage(String.valueOf(productNameRef.element));
                            return;
                        } else {
                            (new Thread((Runnable) (new Runnable() {
                                @Override
                                public final void run() {
                                    // This fallback handles any type other than "category" and
                                    // "user_insert", including null, and re-saves the entry as
                                    // "product".
                                    RecentSearchDao searchDao = AppDatabase.Companion.getInstance(context).getRecentSearchDao();
                                    String deleteData = String.valueOf(productNameRef.element);
                                    ((RecentSearchDaoImpl) searchDao).deleteByProductName(deleteData);
                                    RecentSearch search = new RecentSearch(0, productNameRef.element,
                                            productUrlRef.element, "product");

                                    RecentSearchDao searchDao2 = AppDatabase.Companion.getInstance(context).getRecentSearchDao();

                                    RecentSearch[] searchArrays = new RecentSearch[]{search};
                                    ((RecentSearchDaoImpl) searchDao2).insert(searchArrays);

                                }
                            }))).start();
                            productIntent = new Intent(context, ContentDetailActivity.class);
                            key = AppConstants.PRODUCT_URL_KEY;
                        }

                        // Both remaining paths have set productIntent and key by now. The saved
                        // URL goes under the category key or the product key, depending on the
                        // branch taken.
                        productIntent.putExtra(key, productUrlRef.element);
                        context.startActivity(productIntent);
                    }
                }));
            }
        }
    }


    /**
     * Looks up the title and row views once per inflated layout; either field is null if the
     * layout lacks that id, which is why bind checks both before use.
     */
    public final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout recentLayout;

        public RecentSearchViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.item_recent);
            this.recentLayout = (LinearLayout) view.findViewById(R.id.item_layout_recent);
        }

    }


}
