/*
 * Opens the screen that matches an item type string: product detail, a category listing or a
 * full-screen image viewer. navigate stores the item, then tests type against each known value in
 * order and casts the item to what that type expects. The detail cases mostly go through
 * openContentDetail. Nothing here catches errors, so a wrong item class throws to the caller,
 * which for DeepLinkRouter means its failure toast.
 */
package app.auth

import android.content.Context
import android.content.Intent
import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity
import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity
import com.prilefen.marketplace.custom.FullScreenImageViewer
import com.prilefen.marketplace.model.home.Product as HomeProduct
import com.prilefen.marketplace.model.homeheader.Product_
import com.prilefen.marketplace.model.orderdetail.CartItem
import com.prilefen.marketplace.model.relatedproduct.Datum as RelatedProductDatum
import com.prilefen.marketplace.model.wishlist.Datum as WDatum

class ItemNavigator(context: Context) {

    var context: Context? = context
    /**
     * Holds the last item passed to navigate, and every branch reads it back from here.
     */
    var item: Any? = null

    fun navigate(type: String, item: Any) {
        this.item = item
        // The product type accepts four model classes and takes a URL key and an id from whichever
        // one matches. Any other object still opens the detail screen, with both extras empty.
        if (type == BannerType.product.toString()) {
            val model = this.item
            var name = ""
            var id = ""
            if (model is Product_) {
                name = model.urlKey.orEmpty()
                id = model.id.orEmpty()
            } else if (model is RelatedProductDatum) {
                name = model.urlKey.orEmpty()
                id = model.productId.orEmpty()
            } else if (model is WDatum) {
                // Wishlist entries nest the product, so a missing productId also yields empty
                // strings.
                name = model.productId?.urlKey.orEmpty()
                id = model.productId?.id.orEmpty()
            } else if (model is HomeProduct) {
                name = model.urlKey.orEmpty()
                id = model.id.orEmpty()
            }
            val i = Intent(context!!, ContentDetailActivity::class.java)
            // NEW_TASK lets the launch work when context is not an Activity.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.putExtra(AppConstants.EXTRA_URL_KEY, name)
            i.putExtra(AppConstants.EXTRA_PRODUCT_ID, id)
            context?.startActivity(i)
        } else if (type == AppConstants.TYPE_CONTENT_ID) {
            // A plain id string is passed as the URL key, not as the product id extra.
            openContentDetail(this.item as String)
        } else if (type == AppConstants.TYPE_CART_ITEM) {
            // Cart items likewise send their productId under the URL key.
            openContentDetail((this.item as CartItem).productId)
        } else if (type == AppConstants.TYPE_CATEGORY_SLUG) {
            val intent = Intent(context!!, ProductByCategoryDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(AppConstants.EXTRA_QUERY, this.item as String)
            context?.startActivity(intent)
        } else if (type == AppConstants.TYPE_HOME_PRODUCT) {
            val productItem = this.item as Product_
            openContentDetail(productItem.urlKey)
        } else if (type == AppConstants.TYPE_WISHLIST_ITEM) {
            openContentDetail((this.item as WDatum).productId?.urlKey)
        } else if (type == AppConstants.TYPE_RELATED_PRODUCT) {
            var keyName = ""
            if (this.item is Product_)
                // Only a Product_ or a String supplies a key. Anything else opens the detail
                // screen with an empty key.
                keyName = (this.item as Product_).urlKey?:""
            else if (this.item is String)
                keyName = this.item as String
            openContentDetail(keyName)
        } else if (type == AppConstants.TYPE_CATEGORY) {
            // This does the same as the slug branch: the string goes to the category screen as the
            // query extra.
            val intent = Intent(context, ProductByCategoryDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(AppConstants.EXTRA_QUERY, this.item as String)
            context?.startActivity(intent)
        } else if (type == BannerType.banner.toString()) {
            // Expects a map holding an images list and an Int position. A missing key yields null
            // and the cast throws.
            val data = this.item as HashMap<String, Any>
            val images = data["images"] as List<Any>
            val position = data["position"] as Int
            val urls = arrayListOf<Any>()
            for (image in images) {
                // Each image is converted to a URL through AppUtils in list order, so position
                // still points at the same image.
                urls.add(AppUtils.getImageUrl(image!!, context!!, 0, 0))
            }
            val intent = Intent(context, FullScreenImageViewer::class.java)
            intent.putExtra("images", urls)
            intent.putExtra("position", position)
            context?.startActivity(intent)
        }
    }

    /**
     * Shared launcher for detail screens reached by URL key alone. A null key is stored as a null
     * extra.
     */
    private fun openContentDetail(urlKey: String?) {
        val i = Intent(context!!, ContentDetailActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        i.putExtra(AppConstants.EXTRA_URL_KEY, urlKey)
        context?.startActivity(i)
    }
}
