/*
 * Opens a related product when its row is clicked. It takes the entry at the stored index from the
 * model's data and hands it to an ItemNavigator built from the stored context, using the product
 * banner type as the navigation kind.
 */
package app.product.adapter;

import android.content.Context;
import android.view.View;

import com.prilefen.marketplace.model.relatedproduct.Datum;
import com.prilefen.marketplace.model.relatedproduct.RelatedProductModel;

import app.auth.BannerType;
import app.auth.ItemNavigator;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RelatedProductClickListener implements View.OnClickListener {
    public final RelatedProductModel relatedModel;
    public final int index;
    public final Context context;

    public RelatedProductClickListener(RelatedProductModel relatedModel, int index, Context context) {
        this.relatedModel = relatedModel;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        List<Datum> data = this.relatedModel.getData();
        // A null data list leaves datum null, and the non-null check below then throws before
        // navigation.
        Datum datum = data != null ? data.get(this.index) : null;
        ItemNavigator navigator = new ItemNavigator(this.context);
        String type = BannerType.product.toString();
        Intrinsics.checkNotNull(datum);
        navigator.navigate(type, datum);
    }
}
