/*
 * Turns a deep link or a set of action fields into a screen launch, a dialog or a share sheet.
 * Callers either fill action, kind, content and the other fields directly, or call parseDeepLink,
 * which always sets action to navigate and derives kind and content from the link. route must run
 * afterwards and reads only those fields. Item and category targets are handed to ItemNavigator,
 * whose exceptions, like any thrown inside route, end in the failure toast.
 */
package app.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.cart.dialog.CustomDialog
import app.cart.dialog.showDialog
import com.prilefen.marketplace.R
import com.prilefen.marketplace.activity.BrowserActivity
import com.prilefen.marketplace.activity.DashboardActivity
import com.prilefen.marketplace.activity.SearchActivity
import com.prilefen.marketplace.activity.ToolActivity
import com.prilefen.marketplace.activity.WishListActivity

class DeepLinkRouter(activity: Activity) {

    var activity: Activity? = activity
    /**
     * The fields default to empty strings, and route compares action and kind against constants,
     * so an unmatched value makes route do nothing at all.
     */
    var action: String? = ""
    var kind: String? = ""
    var content: String? = ""
    var external: String? = ""
    var title: String? = ""
    var message: String? = ""
    lateinit var itemClickHelper: ItemNavigator

    init {
        itemClickHelper = ItemNavigator(activity)
    }

    /**
     * Branches on action and then, for navigation, on kind, and the first matching branch wins.
     * Failed casts and !! checks inside any branch are caught below and reported only as a toast.
     */
    fun route() {
        try {
            when {
                action == AppConstants.ACTION_OPEN_URL -> {
                    // A null content fails this cast and lands in the catch.
                    val target = content as String
                    val url = when (kind) {
                        // With the API kind the target is appended to the fixed API base, so a
                        // target of orders/5 becomes that base followed by orders/5. Any other
                        // kind uses the target as a complete URL.
                        AppConstants.KIND_API -> "https://www.shop.example/api/" + target
                        else -> target
                    }
                    val intent: Intent
                    // The flag is matched case-insensitively. A null or different flag keeps the
                    // page inside the in-app browser, and a match lets the system pick a viewer
                    // for the URI.
                    if (external?.equals(AppConstants.EXTERNAL_FLAG, true) == true) {
                        val uri = Uri.parse(url)
                        intent = Intent(Intent.ACTION_VIEW, uri)
                    } else {
                        intent = Intent(activity!!, BrowserActivity::class.java)
                        intent.putExtra(AppConstants.EXTRA_MODE, AppConstants.MODE_WEB)
                        intent.putExtra(AppConstants.EXTRA_URL, url)
                    }
                    activity!!.startActivity(intent)
                }
                action == AppConstants.ACTION_SHOW_DIALOG -> {
                    val colorWhiteBg = ContextCompat.getColor(activity!!, R.color.grey_100)
                    val colorBlack = ContextCompat.getColor(activity!!, R.color.grey_700)
                    val dialog = CustomDialog(activity!!, 1)
                    dialog.showDialog(
                        title ?: "",
                        message ?: "",
                        activity!!.getString(R.string.ok),
                        textColor = colorBlack,
                        backgroundColor = colorWhiteBg,
                        icon = R.drawable.ic_message
                    )
                }
                action == AppConstants.ACTION_SHARE -> {
                    val text = content as String
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The same text fills both the subject and the body.
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, text)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    activity!!.startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                action == AppConstants.ACTION_NAVIGATE -> {
                    when {
                        kind == AppConstants.KIND_TOOLS -> {
                            val intent = Intent(activity!!, ToolActivity::class.java)
                            activity!!.startActivity(intent)
                        }
                        kind == AppConstants.KIND_HOME -> {
                            // Empty or null content shows the dashboard fragment numbered 1. This
                            // branch and the account branch cast activity to DashboardActivity, so
                            // from any other activity they throw and end in the toast.
                            if (content.isNullOrEmpty())
                                (activity as DashboardActivity).showFragment(1, true)
                            else
                                itemClickHelper.navigate(AppConstants.TYPE_CATEGORY, content!!)
                        }
                        kind == AppConstants.KIND_SEARCH -> {
                            val intent = Intent(activity!!, SearchActivity::class.java)
                            intent.putExtra(AppConstants.EXTRA_QUERY, content as String)
                            activity!!.startActivity(intent)
                        }
                        kind == AppConstants.KIND_ACCOUNT -> {
                            (activity as DashboardActivity).showFragment(4, true)
                        }
                        kind == AppConstants.KIND_WISHLIST -> {
                            val intent = Intent(activity!!, WishListActivity::class.java)
                            activity!!.startActivity(intent)
                        }
                        kind == AppConstants.KIND_PRODUCT -> {
                            // This returns from route itself, so an empty product id does nothing
                            // and shows no toast.
                            if (content.isNullOrEmpty()) return
                            itemClickHelper.navigate(AppConstants.TYPE_CONTENT_ID, content as String)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure shows the same generic message, and the exception itself is discarded.
            Toast.makeText(activity!!, activity!!.getString(R.string.task_completion_failed_msg), Toast.LENGTH_LONG).show()
        }
    }

    // DashboardActivity's names for parseDeepLink and route
    fun setIntentData(link: String?) = parseDeepLink(link)

    fun navigateToPage() = route()

    /**
     * Splits the link on the prefix string and takes the text between its first and any second
     * occurrence, then splits that text on slashes.
     */
    fun parseDeepLink(link: String?) {
        try {
            // action is set before parsing, so a link that fails to parse still leaves action at
            // navigate with the previous kind and content.
            this.action = AppConstants.ACTION_NAVIGATE
            // A null link turns parts into a one-element list, and so does a link without the
            // prefix, whose get(1) also throws. Both cases end in the catch.
            val baseUrl = link?.split(activity!!.getString(R.string.deeplink_url_prefix))
            // The part after the prefix is split on "/": index 1 is the kind, index 2 the optional content
            val parts = baseUrl?.get(1).orEmpty().split("/")
            // For a remainder of /search/shoes, parts is ["", "search", "shoes"], so kind is
            // search and content is shoes. A remainder of /wishlist gives kind wishlist and empty
            // content.
            this.kind = parts[1]
            this.content = if (parts.size > 2) parts[2] else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
