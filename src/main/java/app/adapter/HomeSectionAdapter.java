/*
 * Builds the home screen as a vertical list of sections, one row per Datum. A bound row shows the
 * group name as its header, a horizontal carousel of the section's products driven by a new
 * ProductAdapter, and a show-more area. The show-more area opens ProductByCategoryDetailActivity
 * with a category id taken from the section's url. Rows whose section has no products are
 * collapsed. Every row shares one view type and the single subcontainer layout.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;
import com.prilefen.marketplace.model.home.Datum;
import com.prilefen.marketplace.model.home.Product;

import app.auth.AppConstants;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this list with its argument; a null list counts as empty.
     */
    public List<Datum> sections= new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    public HomeSectionAdapter(Context context, List<Datum> sections) {
        this.context = context;
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        List<Datum> sections = this.sections;
        return sections != null ? sections.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same type, so onCreateViewHolder ignores viewType and any holder
        // can be reused for any section.
        return AppConstants.ROW_ITEMS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater !=null ? this.inflater.inflate(R.layout.layout_home_subcontainer, parent, false):null;
        // Throws NullPointerException when no view was inflated, rather than passing null to the
        // holder.
        Intrinsics.checkNotNull(view);
        return new HomeSectionAdapter.SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            List<Datum> sections = this.sections;
            final Datum datum = sections != null ? sections.get(position) : null;

            List<Product> products = datum != null ? datum.getProduct() : null;
            int number = products != null ? products.size() : 0;

            // The else branch below hides the container for empty sections, so this branch must
            // make it visible again when a recycled holder is reused.
            if (number > 0) {
                // A new manager on every bind, since one LayoutManager cannot be attached to two
                // RecyclerViews and holders move between sections.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
                SectionViewHolder sectionHolder = (SectionViewHolder) holder;

                LinearLayout itemsContainer = sectionHolder.itemsContainer;
                if(itemsContainer!=null){
                    itemsContainer.setVisibility(View.VISIBLE);
                }

                RecyclerView sectionRecycler = sectionHolder.sectionRecycler;
                if(sectionRecycler!=null){
                    sectionRecycler.setLayoutManager(layoutManager);
                }

                sectionRecycler = sectionHolder.sectionRecycler;
                if(sectionRecycler!=null){
                    // Keeps the inner carousel from taking part in nested scrolling with its
                    // parents.
                    sectionRecycler.setNestedScrollingEnabled(false);
                }

                String groupName = datum != null?datum.getGroupName():null;

                // A null or empty group name hides the header; any other name is shown in
                // colorPrimary.
                if ((groupName != null?groupName.length():0) == 0) {
                    TextView headerTitle = sectionHolder.headerTitle;
                    if(headerTitle!=null){
                        headerTitle.setVisibility(View.GONE);
                    }
                } else {
                    TextView headerTitle = sectionHolder.headerTitle;
                    if(headerTitle!=null){
                        Intrinsics.checkNotNull(this.context);
                        headerTitle.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary));
                    }

                    headerTitle = sectionHolder.headerTitle;
                    if(headerTitle!=null){
                        headerTitle.setVisibility(View.VISIBLE);
                    }

                    headerTitle = sectionHolder.headerTitle;
                    if(headerTitle!= null){
                        headerTitle.setText(groupName);
                    }
                }



                LinearLayout showMoreLayout = sectionHolder.showMoreLayout;
                if(showMoreLayout!= null){
                    // The listener is set again on each bind, so a recycled row opens the section
                    // it shows now; datum is final so the listener can capture it.
                    showMoreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            String url = datum != null?datum.getUrl():null;

                            // The category id is the url without its "/category/" part
                            String categoryId;
                            // For example "/category/15" gives "15"; a url without that prefix, or
                            // null, is passed on unchanged as the sub-category extra.
                            if (url != null && url.startsWith("/category/")) {
                                categoryId = url.replace("/category/", "");
                            } else {
                                categoryId = url;
                            }

                            Intent intent = new Intent( HomeSectionAdapter.this.context, ProductByCategoryDetailActivity.class);
                            intent.putExtra(AppConstants.SUB_CATEGORY_ID, categoryId);
                            Context context =  HomeSectionAdapter.this.context;
                            Intrinsics.checkNotNull(context);
                            context.startActivity(intent);
                        }
                    });
                }

                List<Product> pList;


                 pList = datum != null?datum.getProduct():null;
                // Shuffles the section's own product list in place on every bind. The carousel
                // order therefore changes each time the row is rebound, and the Datum keeps the
                // new order.
                Collections.shuffle(pList);
                RecyclerView productRecycler = sectionHolder.sectionRecycler;
                if(productRecycler!=null){
                    // Sets how many carousel items RecyclerView prepares ahead of time when this
                    // row is about to scroll into view inside the outer list.
                    layoutManager.setInitialPrefetchItemCount(10);
                    List<Product> productList = datum != null?datum.getProduct():null;
                    // Falls back to an empty list so ProductAdapter never receives null.
                    pList = productList != null?productList: new ArrayList<>();
                    Intrinsics.checkNotNull(this.context);
                    productRecycler.setAdapter(new ProductAdapter(AppConstants.ROW_ITEMS, pList, this.context, "", 0));
                }

            } else {
                    // Collapses rows whose section has no products.
                    LinearLayout itemsContainer = ((SectionViewHolder)holder).itemsContainer;
                    if(itemsContainer!=null){
                        itemsContainer.setVisibility(View.GONE);
                    }
            }
        }
    }

    /**
     * Holds the header, carousel, container and show-more views, looked up once per inflated row.
     */
    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView headerTitle;
        public RecyclerView sectionRecycler;
        public LinearLayout itemsContainer;
        public LinearLayout showMoreLayout;

        public SectionViewHolder(View view) {
            super(view);
            this.headerTitle = (TextView) view.findViewById(R.id.tv_subview_header_title);
            view.findViewById(R.id.tv_subview_header_option);
            this.sectionRecycler = (RecyclerView) view.findViewById(R.id.rv_subview_contentview);
            this.itemsContainer = (LinearLayout) view.findViewById(R.id.container_subview);
            this.showMoreLayout = (LinearLayout) view.findViewById(R.id.showmore_layout);
        }
    }
}
