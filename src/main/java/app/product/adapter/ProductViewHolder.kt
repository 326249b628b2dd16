/*
 * Fills one product row of a RecyclerView from any of four model types: search results, category
 * listings, wishlist entries and order-detail cart items. The holder looks up its views once in
 * init. The static bind then picks a branch by the model's runtime type, sets the HTML-decoded
 * title, loads the first image through Glide, formats prices and attaches a click listener. The
 * search and category branches hand their product to bindPricing, which fills sale price,
 * struck-through list price, discount percentage and rating; the other two branches format their
 * prices inline. Exceptions are caught and leave the row with blanked prices instead of escaping
 * the bind.
 */
package app.product.adapter

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.prilefen.marketplace.R
import com.prilefen.marketplace.model.homeheader.Product_
import com.prilefen.marketplace.model.orderdetail.OrderDetailModel
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel
import com.prilefen.marketplace.model.wishlist.Datum
import com.prilefen.marketplace.model.wishlist.WishlistModel

import app.auth.AppUtils
import com.bumptech.glide.Glide

import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds references to the row's views; every field is nullable because findViewById returns null
 * when the inflated layout lacks that id.
 */
class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var actualPrice: TextView? = null
    var ratingBar: RatingBar? = null
    var title: TextView? = null
    var discountedPrice: TextView? = null
    var image: ImageView? = null
    var container: LinearLayout? = null
    var addToCartCard: CardView? = null
    var removeButton: ImageButton? = null
    var ratingCount: TextView? = null
    var categoryDiscount: TextView? = null

    /**
     * Lookups happen once per holder, so bind reuses the same views each time the holder is
     * recycled for another position.
     */
    init {

        actualPrice = view.findViewById(R.id.layout_item_product_price_actual)
        ratingBar = view.findViewById(R.id.layout_item_product_ratingbar)
        title = view.findViewById(R.id.layout_item_product_title)
        discountedPrice = view.findViewById(R.id.layout_item_tv_product_price_discounted)
        val priceCard: CardView? = view.findViewById(R.id.layout_item_cv_product_price)
        image = view.findViewById(R.id.layout_item_product_image)
        container = view.findViewById(R.id.layout_item_product_container)
        val detailContainer: LinearLayout? = view.findViewById(R.id.container_detail_view)
        addToCartCard = view.findViewById(R.id.card_product_r_add_to_cart)
        removeButton = view.findViewById(R.id.iv_productitem_remove)
        ratingCount = view.findViewById(R.id.layout_item_product_ratingcount)
        categoryDiscount = view.findViewById(R.id.layout_item_product_category_discount)

    }


    companion object {

        /**
         * Does nothing when model matches none of the four checked types. index must be a valid
         * position in that model's list, since an out-of-range index throws and lands in the catch
         * block. listener is read only by the wishlist branch.
         */
        fun bind(context: Context, holder: ProductViewHolder, model: Any, index: Int, listener: Any? = null) {
            try {
                if (model is ProductDetailSearchModel){
                    val item = model as ProductDetailSearchModel?
                    val n: Spanned
                    val subCatName = item?.data?.products?.get(index)?.name
                    // A null name becomes an empty span, which hides the title below. Otherwise
                    // the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used from API 24
                    // (N), and older devices use the single-argument form.
                    n = if (subCatName == null) {
                        SpannableString("")
                    }
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            subCatName,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(subCatName)
                    }
                    holder.title?.text = n
                    holder.title?.setMaxLines(2)
                    // Hiding the title, rather than leaving an empty TextView, removes its space
                    // from the row when there is no name.
                    if (n.isEmpty()) {
                        holder.title?.visibility = View.GONE
                    } else {
                        holder.title?.visibility = View.VISIBLE
                    }
                    // Only the first image is used. An empty or null list loads the placeholder
                    // drawable instead, so a recycled row does not keep the previous item's
                    // picture.
                    var url: String?
                    if ((item?.data?.products?.get(index)?.image?.size ?: 0) > 0) {
                        val productImage = item?.data?.products?.get(index)?.image?.get(0)
                        // A missing document path is passed as an empty string; the URL is
                        // requested at 500 by 500.
                        url = AppUtils.companion.buildImageUrl(500, 500,
                            productImage?.document?.path ?: ""
                        )

                        // holder.image!! throws when the layout has no image view, which ends the
                        // bind in the catch block.
                        Glide.with(context).asDrawable().load(url).into(holder.image!!)
                    }
                    else{
                        Glide.with(context)
                            .load(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }

                    holder.addToCartCard?.visibility = View.GONE
                    // Strike-through is OR-ed into the existing flags, so repeated binds on the
                    // same holder leave the flag set once; bindPricing sets it again with no
                    // further effect.
                    holder.actualPrice?.paintFlags = holder.actualPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG


                    // The product at index is passed as a Product_; a null product throws on !!
                    // and is handled by the catch below.
                    bindPricing(
                        item?.data?.products?.get(index)!!,
                        holder.discountedPrice!!,
                        holder.actualPrice!!,
                        holder.categoryDiscount!!,
                        holder.ratingCount!!,
                        holder.ratingBar!!,
                        context
                        )


                    // The first argument distinguishes the source: 0 here for search, 1 for
                    // category, 2 for wishlist and 3 for order detail. The whole model and the
                    // index are passed along.
                    holder.container?.setOnClickListener(
                        ItemClickListener(0,
                            index,
                            model,
                            context
                        )
                    )
                }
                else if (model is ProductDetailByCategoryModel){
                    // Same steps as the search branch, except the products sit directly in data
                    // rather than in data.products.
                    val item = model as ProductDetailByCategoryModel?
                    val n: Spanned
                    val subCatName = item?.data?.get(index)?.name
                    n = if (subCatName == null) {
                        SpannableString("")
                    }
                    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(
                            subCatName,
                            Html.FROM_HTML_MODE_LEGACY
                        )
                    } else {
                        Html.fromHtml(subCatName)
                    }
                    holder.title?.text = n
                    holder.title?.setMaxLines(2)
                    if (n.isEmpty()) {
                        holder.title?.visibility = View.GONE
                    } else {
                        holder.title?.visibility = View.VISIBLE
                    }
                    var url: String?
                    if ((item?.data?.get(index)?.image?.size ?: 0) > 0) {
                        val productImage = item?.data?.get(index)?.image?.get(0)
                        url = AppUtils.companion.buildImageUrl(500, 500,
                            productImage?.document?.path ?: ""
                        )

                        Glide.with(context).asDrawable().load(url).into(holder.image!!)
                    }
                    else{
                        Glide.with(context)
                            .load(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }

                    holder.addToCartCard?.visibility = View.GONE
                    holder.actualPrice?.paintFlags = holder.actualPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG


                    bindPricing(item?.data?.get(index)!!,
                        holder.discountedPrice!!,
                        holder.actualPrice!!,
                        holder.categoryDiscount!!,
                        holder.ratingCount!!,
                        holder.ratingBar!!,
                        context)

                    holder.container?.setOnClickListener(
                        ItemClickListener(1,
                            index,
                            model,
                            context
                        )
                    )
                }
                else if(model is WishlistModel){
                    val item = model as WishlistModel?
                    val wishlistItem = AtomicReference<Datum?>()
                    // The wishlist entry is held in an AtomicReference, so the remove listener and
                    // the price reads below use the same reference object.
                    wishlistItem.set(item?.data?.get(index))
                    var str:String? = ""
                    str = wishlistItem.get()?.productId?.name
                    // A null name falls back to an empty string, which decodes to an empty span
                    // and hides the title.
                    var html: String? = ""
                    if (str != null) html = str
                    val n:Spanned
                    n = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(html,
                            Html.FROM_HTML_MODE_LEGACY)  }
                    else {
                        Html.fromHtml(html)
                    }
                    holder.title?.text = n
                    holder.title?.setMaxLines(2)
                    // Wishlist rows never show ratings, whatever a previous binding left visible.
                    holder.ratingBar?.visibility = View.GONE
                    holder.ratingCount?.visibility = View.GONE
                    if (n.isEmpty()) {
                        holder.title?.visibility = View.GONE
                    } else {
                        holder.title?.visibility = View.VISIBLE
                    }

                    // Only the first image of the entry's product is used; an empty or null list
                    // loads the placeholder drawable.
                    var url: String?
                    if ((wishlistItem.get()?.productId?.image?.size ?: 0) > 0) {
                        val productImage = wishlistItem.get()?.productId?.image?.get(0)
                        url = AppUtils.companion.buildImageUrl(500, 500,
                            productImage?.document?.path ?: ""
                        )

                        // Unlike the first two branches, a placeholder shows while loading, and
                        // the generic placeholder replaces a failed load.
                        Glide.with(context).asDrawable().load(url)
                            .placeholder(R.drawable.ic_default_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }
                    else{
                        Glide.with(context)
                            .load(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }

                    // Only this branch makes the remove button visible; the order-detail branch
                    // hides it explicitly.
                    holder.removeButton?.visibility = View.VISIBLE
                    holder.addToCartCard?.visibility = View.GONE

                    holder.removeButton?.setOnClickListener(
                        WishlistClickListener(listener, wishlistItem)
                    )
                    holder.actualPrice?.paintFlags = holder.actualPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG


                    // Only the first variant is read; an empty variant list throws and diverts to
                    // the catch block.
                    val salesPrice = wishlistItem.get()?.productId?.variant?.get(0)?.actual_sales_price
                    val actPrice = wishlistItem.get()?.productId?.variant?.get(0)?.actual_price
                    holder.actualPrice?.text =
                        "Rs. " + DecimalFormat("###,###,##0.00").format(
                            actPrice.toString().toDouble()
                        )
                    // Both price views end up hidden for wishlist rows even though their text is
                    // set.
                    holder.actualPrice?.visibility = View.GONE
                    holder.discountedPrice?.visibility = View.GONE
                    holder.discountedPrice?.text = "Rs. " +
                            DecimalFormat("###,###,##0.00").format(
                                salesPrice.toString().toDouble()
                            )

                    holder.container?.setOnClickListener(
                        ItemClickListener(2,
                            index,
                            model,
                            context
                        )
                    )
                }
                else if (model is OrderDetailModel){
                    val item = model as OrderDetailModel?
                    var str:String? = ""
                    str = item?.data?.cartItems?.get(index)?.productName
                    var html: String? = ""
                    if (str != null) html = str
                    val n:Spanned
                    n = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(html,
                            Html.FROM_HTML_MODE_LEGACY)  }
                    else {
                        Html.fromHtml(html)
                    }
                    holder.title?.text = n
                    holder.title?.setMaxLines(2)
                    if (n.isEmpty()) {
                        holder.title?.visibility = View.GONE
                    } else {
                        holder.title?.visibility = View.VISIBLE
                    }

                    // The image choice depends only on whether productImage.path is non-null, not
                    // on a list size as in the other branches.
                    var url: String?
                    if (item?.data?.cartItems?.get(index)?.productImage?.path != null) {
                        url = AppUtils.companion.buildImageUrl(500, 500,
                            item?.data?.cartItems?.get(index)?.productImage?.path ?: ""
                        )

                        Glide.with(context).asDrawable().load(url)
                            .placeholder(R.drawable.ic_default_placeholder)
                            .error(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }
                    else{
                        Glide.with(context)
                            .load(R.drawable.ic_placeholder)
                            .into(holder.image!!)
                    }

                    // Order rows have no remove button or add-to-cart card.
                    holder.removeButton?.visibility = View.GONE
                    holder.addToCartCard?.visibility = View.GONE

                    holder.actualPrice?.paintFlags = holder.actualPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG


                    // Unlike the wishlist branch, this branch leaves the price views' visibility
                    // unchanged, so they keep whatever state the view already had.
                    val salesPrice = item?.data?.cartItems?.get(index)?.salesPrice
                    val actPrice = item?.data?.cartItems?.get(index)?.price
                    holder.actualPrice?.text =
                        "Rs. " + DecimalFormat("###,###,##0.00").format(
                            actPrice.toString().toDouble()
                        )
                    // Order rows use "Rs. " with a space, while bindPricing writes "Rs." without
                    // one.
                    holder.discountedPrice?.text = "Rs. " +
                            DecimalFormat("###,###,##0.00").format(
                                salesPrice.toString().toDouble()
                            )

                    holder.container?.setOnClickListener(
                        ItemClickListener(3,
                            index,
                            model,
                            context
                        )
                    )
                }
            }catch (e:Exception){
                // Clearing the prices and the click listener keeps a row that failed to bind from
                // showing old values or opening the item of a previous binding. The title and
                // image are not reset.
                e.printStackTrace()
                holder.actualPrice?.text = ""
                holder.discountedPrice?.text = ""
                holder.container?.setOnClickListener(null)
            }
        }

        /**
         * Fills price, discount and rating views for one Product_ read from its first variant. A
         * failure in the outer steps hides only tvProductPrice, while the inner try limits a bad
         * list price to hiding tvActualPrice.
         */
        fun bindPricing(
            searchItem: Product_,
            tvProductPrice: TextView,
            tvActualPrice: TextView,
            tvDiscountPercent: TextView,
            tvRatingCount:TextView,
            productRatingBar:RatingBar,
            context: Context
        ) {
            try {
                // A null variant list or null sales price becomes "0", so the sale price shows
                // "Rs.0.00"; an empty variant list throws instead.
                val salesPrice = searchItem.variant?.get(0)?.salesPrice?.toString() ?: "0"
                tvProductPrice.text =
                    "Rs." + DecimalFormat("###,###,##0.00").format(
                        salesPrice.toDouble())

                try {
                    val actualPrice = searchItem.variant?.get(0)?.price?.toString() ?: "0"

                    var result = ""
                    // An unparsable price sets result to "0.0", which is not "0", so only the
                    // comparison below can hide the label in that case.
                    try {
                        val i: Float = actualPrice.toFloat()
                        val j: Float = salesPrice.toFloat()
                        var temp: Float
                        // the difference is always taken relative to the actual price
                        if (actualPrice.toFloat() > salesPrice.toFloat()) {
                            // Example: actual 1000 and sale 750 give (1000 - 750) / 1000 * 100 =
                            // 25, formatted with "#" as "25", shown as "25% off".
                            temp = (actualPrice.toFloat() - salesPrice.toFloat()) / actualPrice.toFloat()
                            temp *= 100
                            result = DecimalFormat("#").format(temp)
                        } else{
                            temp = (salesPrice.toFloat() - actualPrice.toFloat()) / actualPrice.toFloat()
                            temp *= 100
                            result = DecimalFormat("#").format(temp)
                        }
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                        result = "0.0"
                    }

                    // This compares the strings, so "100" and "100.0" are not equal; such
                    // numerically equal prices still produce result "0" and are hidden by the next
                    // check.
                    if(actualPrice.equals(salesPrice)){
                        tvDiscountPercent.visibility = View.GONE
                    }
                    else if(result == "0" || (actualPrice.toFloatOrNull() ?: 0f) < salesPrice.toFloat()){
                        // Reached when the list price is below the sale price (an unparsable list
                        // price counts as 0) or when result is "0". The second case also covers
                        // discounts that round down, e.g. 1000 and 996 give 0.4, formatted as "0".
                        tvDiscountPercent.visibility = View.GONE
                    }
                    else {
                        tvDiscountPercent.visibility = View.VISIBLE
                        tvDiscountPercent.text = "$result% off"

                    }


                    // The length is of the raw string, so "1000.0" (six characters) already
                    // switches to the smaller dimension, applied in pixels.
                    if (actualPrice.length > 5){
                        tvActualPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources?.getDimension(R.dimen.text_xxsmall) ?: 9.0f);
                    }
                    tvActualPrice.text =
                        "Rs." + DecimalFormat("###,###,##0.00").format(actualPrice.toDouble())
                    tvActualPrice.paintFlags = tvActualPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG

                    // The list price is hidden only when both strings match exactly, ignoring
                    // case; otherwise it stays visible, struck through, next to the sale price.
                    if (salesPrice.equals(actualPrice, ignoreCase = true)) {
                        tvActualPrice.visibility = View.GONE
                    } else {
                        tvActualPrice.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    tvActualPrice.visibility = View.GONE
                }
                val productRating: Float
                val ratingCount: Float
                productRating = searchItem.averageRating.toFloat()
                ratingCount = searchItem.ratingCount.toFloat()

                // A zero count hides the label. Otherwise the count is shown truncated in
                // parentheses, e.g. 12.0 becomes "(12)".
                if(ratingCount == 0.0f){
                    tvRatingCount.visibility = View.GONE
                }
                else{
                    tvRatingCount.visibility = View.VISIBLE
                    tvRatingCount.text = "(" + ratingCount.toInt() + ")"

                }

                // A zero average hides the bar instead of showing empty stars.
                if(productRating == 0.0f){
                    productRatingBar.visibility = View.GONE
                }
                else{
                    productRatingBar.visibility = View.VISIBLE
                    productRatingBar.rating = productRating
                }


            } catch (e: Exception) {
                // Any failure here, including an empty variant list or a bad sales price, hides
                // only the sale price view. Views not yet reached keep their previous state.
                e.printStackTrace()
                tvProductPrice.visibility = View.GONE
            }
        }


    }



}
