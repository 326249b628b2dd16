/*
 * Shows one image at a time from a list of URLs in a zoomable WebView, with a horizontal thumbnail
 * strip. onCreate sets up the WebView to fit the page width on a transparent background, reads the
 * "images" list and "position" from the intent, and loads the selected URL. ThumbnailAdapter gets
 * the list, the start index and a WebViewUrlListener for this activity. ImageWebViewClient keeps
 * every navigation inside the WebView and shows the progress bar while a page loads, hiding it on
 * finish or error.
 */
package com.prilefen.marketplace.custom

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThumbnailAdapter
import app.cart.dialog.ViewerCloseClickListener
import app.cart.dialog.WebViewUrlListener
import com.prilefen.marketplace.R

class FullScreenImageViewer : AppCompatActivity() {
    /**
     * Public field so helper listeners given this activity can reach the WebView.
     */
    @JvmField var webView: WebView?=null
    private var recyclerView: RecyclerView?=null
    private var imageUrls: List<String>? = arrayListOf()
    /**
     * Defaults to 0 when the intent has no "position" extra.
     */
    private var position: Int?=0
    private var progressBar: ProgressBar?=null
    private var imageAdapter: ThumbnailAdapter?=null
    private var closeCard: CardView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUrls = arrayListOf()

        setContentView(R.layout.activity_full_screen_image)

        webView = findViewById(R.id.webview_imageviewer)
        recyclerView = findViewById(R.id.rv_image_viewer)
        progressBar = findViewById(R.id.pb_fullimageviewer)
        closeCard = findViewById(R.id.cv_fullscreenviewer_close)

        var webSettings = webView!!.settings
        // Together with loadWithOverviewMode, the page is zoomed out to fit its width, so a large
        // image first appears scaled to the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        // Set background to transparent
        webView?.setBackgroundColor(Color.TRANSPARENT)

        // Disable scrolling
        webView?.isVerticalScrollBarEnabled = false
        webView?.isHorizontalScrollBarEnabled = false

        webView?.settings?.apply {
            javaScriptEnabled = true
            // Pinch zoom is enabled while the on-screen zoom buttons are hidden.
            builtInZoomControls = true
            displayZoomControls = false
        }


        webView?.webChromeClient = WebChromeClient()
        webView?.webViewClient = ImageWebViewClient()
        webView?.settings?.useWideViewPort = true


        // The caller must put a serializable list of strings under "images"; a missing extra makes
        // this cast throw.
        imageUrls = intent?.getSerializableExtra("images") as List<String>
        position = intent?.getIntExtra("position", 0)


        closeCard?.setOnClickListener(ViewerCloseClickListener(this))

        imageUrls?.let { imageUrlstmp ->
            imageAdapter = ThumbnailAdapter(this, imageUrlstmp, position?:0, WebViewUrlListener(this))
            recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView?.adapter = imageAdapter

            imageUrlstmp.let {

                // The position must be a valid index: with three URLs and position 2, the third
                // URL loads, while a larger index throws.
                webView?.loadUrl(it[position ?: 0] ?: "")
            }

        }



    }

    inner class ImageWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Hides the bar shown by shouldOverrideUrlLoading once the page finishes.
            progressBar?.visibility = View.GONE
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: android.webkit.WebResourceError) {
            super.onReceivedError(view, request, error)
            progressBar?.visibility = View.GONE
            Toast.makeText(applicationContext, "Sorry this page is not available at the moment.", Toast.LENGTH_LONG).show()
        }

        /**
         * Links open in this WebView rather than another app, and the bar is shown until
         * onPageFinished or onReceivedError hides it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            progressBar?.visibility = View.VISIBLE
            return true
        }
    }


}
