/*
 * Click handler for a tag chip that opens SearchActivity, passing the tag text as the search-query
 * extra and starting it from the TagsViewHolder's activity.
 */
package app.productdetail.observers;

import android.content.Intent;
import android.view.View;

import com.prilefen.marketplace.activity.SearchActivity;

import app.auth.AppConstants;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class SearchClickListener implements View.OnClickListener {
    public final TagsViewHolder holder;
    public final ObjectRef searchQuery;

    public SearchClickListener(TagsViewHolder holder, ObjectRef objectRef) {
        this.holder = holder;
        this.searchQuery = objectRef;
    }

    @Override
    public final void onClick(View view) {
        TagsViewHolder holder = this.holder;
        String query = (String) this.searchQuery.element;
        // A null tag becomes an empty query, so the extra is always a string.
        if (query == null) {
            query = "";
        }
        // A null holder ends the click with a NullPointerException before any intent is built.
        if (holder == null) {
            throw null;
        }
        Intent intent = new Intent(holder.activity, SearchActivity.class);
        intent.putExtra(AppConstants.SEARCH_QUERY, query);
        holder.activity.startActivity(intent);
    }

}
