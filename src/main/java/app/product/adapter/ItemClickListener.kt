/*
 * Opens the detail of one list item, where clickType picks which model type the list holds and
 * position selects the row. Each branch casts model to its type, takes the element at position,
 * and passes it with a matching AppConstants key to an ItemNavigator built on context.
 */
package app.product.adapter

import android.content.Context
import android.view.View
import app.auth.AppConstants
import app.auth.ItemNavigator
import com.prilefen.marketplace.model.orderdetail.OrderDetailModel
import com.prilefen.marketplace.model.productbycategorymodel.ProductDetailByCategoryModel
import com.prilefen.marketplace.model.productsearch.ProductDetailSearchModel
import com.prilefen.marketplace.model.wishlist.WishlistModel

/**
 * model and context are untyped: context must be a Context and model must match the type for
 * clickType, or the cast throws ClassCastException on click.
 */
class ItemClickListener(
    private val clickType: Int,
    private val position: Int,
    private val model: Any?,
    private val context: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            // 0 is search results, 1 category products, 2 wishlist entries and 3 order cart items;
            // a null model or missing data fails at item!! with a NullPointerException, and any
            // other clickType throws one too.
            0 -> {
                val productSearchModel = model as ProductDetailSearchModel?
                val item = productSearchModel?.data?.products?.get(position)
                val itemNavigator = ItemNavigator(context as Context)
                itemNavigator.navigate(
                    AppConstants.SEARCH_ITEM,
                    item!!
                )
            }

            1 -> {
                val productByCategoryModel = model as ProductDetailByCategoryModel?
                val item = productByCategoryModel?.data?.get(position)
                val itemNavigator = ItemNavigator(context as Context)
                itemNavigator.navigate(
                    AppConstants.CATEGORY_ITEM,
                    item!!
                )
            }

            2 -> {
                val wishListModel = model as WishlistModel?
                val item = wishListModel?.data?.get(position)
                val itemNavigator = ItemNavigator(context as Context)
                itemNavigator.navigate(
                    AppConstants.WISHLIST_ITEM,
                    item!!
                )
            }

            3 -> {
                val orderDetailModel = model as OrderDetailModel?
                val item = orderDetailModel?.data?.cartItems?.get(position)
                val itemNavigator = ItemNavigator(context as Context)
                itemNavigator.navigate(
                    AppConstants.ORDER_ITEM,
                    item!!
                )
            }

            else -> throw NullPointerException()
        }
    }
}
