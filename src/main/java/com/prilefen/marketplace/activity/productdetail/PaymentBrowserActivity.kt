/*
 * Shows a payment page in a WebView and hands the outcome back to the calling activity as a
 * result. onCreate reads the cart id from default shared preferences and the payment extras from
 * the intent. If a reference id is present, it loads the payment URL with a GET; otherwise it
 * form-encodes a JSON payload and POSTs it to a redirect URL. PaymentWebViewClient checks every
 * navigation against fixed result URLs, and each match sets RESULT_OK with id extras and finishes.
 * The same client shows or hides the shared loading dialog as resources load, and onDestroy
 * dismisses that dialog.
 */
package com.prilefen.marketplace.activity.productdetail

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.cart.dialog.ProgressDialogHelper
import com.prilefen.marketplace.R
import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

class PaymentBrowserActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var paymentUrl: String? = null
    /**
     * Chooses the load path in onCreate: non-null means a GET of paymentUrl. It is also returned
     * as "ref_id" by the last three result checks.
     */
    private var refId: String?=null
    /**
     * Used only when refId is null: this is a JSON object whose entries become the form body, and
     * redirectUrlNic is the POST target.
     */
    private var payloadNic: String?=null
    private var redirectUrlNic: String?=null
    private var loadingDialog: ProgressDialogHelper? = null
    /**
     * Read from preferences, or an empty string if unset. It is returned as "ref_id" by the first
     * two result checks instead of refId.
     */
    private var cartId: String? = null
    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing for a finished
        // activity.
        loadingDialog?.dismissProgress()

        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_brower)
        loadingDialog = ProgressDialogHelper(this, "")
        val handler = Handler(applicationContext.mainLooper)
        cartId = PreferenceManager.getDefaultSharedPreferences(applicationContext).getString("PREF_CART_ID","")

        paymentUrl = intent?.getStringExtra("paymentUrl")

        refId = intent?.getStringExtra("ref_id")
        payloadNic = intent?.getStringExtra("payload_nic")
        redirectUrlNic = intent?.getStringExtra("redirect_url_nic")


        webView = findViewById(R.id.payment_webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.webViewClient = PaymentWebViewClient()
        webView?.settings?.domStorageEnabled = true

        if(refId!=null) {
            webView?.loadUrl(paymentUrl?.replace("\"", "").toString())
        }else{
            val url = redirectUrlNic!!.replace("\"","")

            // Throws JSONException if the payload is not a JSON object.
            val jsonObject = JSONObject(payloadNic)

            var postData = ""

            val keys = jsonObject.keys()

            // Builds key=value pairs joined by "&" with UTF-8 URL-encoded values. For example,
            // {"a":"x y","b":"1"} becomes a=x+y&b=1, in the order JSONObject yields its keys.
            while (keys.hasNext()) {
                val key = keys.next() as String
                if (postData != "") {
                    postData += "&"
                }
                postData += "$key="
                try {
                    postData += URLEncoder.encode(jsonObject.get(key) as String, "UTF-8")
                } catch (e: JSONException) {
                    // a key without a readable value is posted empty
                }
            }

            // Kotlin's toByteArray uses UTF-8, and postUrl sends these bytes as the body of a POST
            // to url.
            postData.toByteArray()!!.let { webView?.postUrl(url, it) }
        }



    }

    inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Every navigation is loaded in this same WebView and true is returned, so no other app
         * handles the link. The URL is then compared with each result address, and any match sets
         * RESULT_OK and finishes.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)

            // This failure result and the next success result differ only in "failure_resp", which
            // is "true" or "false"; both carry cartId.
            if (url.startsWith("https://www.shop.example/confirm/nic-asia/failure")) {
                val returnIntent = Intent()
                returnIntent.putExtra("ref_id", cartId )
                returnIntent.putExtra("failure_resp", "true")
                setResult(RESULT_OK, returnIntent)

                webView?.destroy()

                finish()
            }

            if (url.startsWith("https://www.shop.example/confirm/nic-asia/success")) {
                val returnIntent = Intent()
                returnIntent.putExtra("ref_id", cartId)
                returnIntent.putExtra("failure_resp", "false")
                setResult(RESULT_OK, returnIntent)

                finish()
            }

            // These results carry only "ref_id", with no "failure_resp" extra.
            if (url.startsWith("https://www.shop.example/confirm/fone/failure")) {
                val returnIntent = Intent()
                returnIntent.putExtra("ref_id", refId)
                setResult(RESULT_OK, returnIntent)

                finish()
            }

            // Uses exact equality rather than a prefix, so only this one full address ends the
            // activity this way.
            if (url == "https://client.fonepay.com/Http%20failure%20response%20for%20https://clientapi.fonepay.com/api/merchantRequest/merchantRequestCancel:%20500%20Internal%20Server%20Error") {
                val returnIntent = Intent()
                returnIntent.putExtra("ref_id", refId)
                setResult(RESULT_OK, returnIntent)

                finish()
            }

            if (url.startsWith("https://www.shop.example/confirm/fone/success")) {
                val returnIntent = Intent()
                returnIntent.putExtra("ref_id", refId)
                setResult(RESULT_OK, returnIntent)

                finish()
            }


            return true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

        }

        /**
         * Any load error shows the same long toast, and the activity stays open.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)

            Toast.makeText(applicationContext, "Sorry this page is not available at the moment.", Toast.LENGTH_LONG).show()
        }

        /**
         * Progress below 100 shows the dialog and 100 dismisses it. The outer check fails only
         * when view is null.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            if(view?.progress!=null) {
                if (view.progress < 100) {
                    loadingDialog?.showProgress("Please wait..")

                } else {
                    loadingDialog?.dismissProgress()


                }
            }

        }
    }
}
