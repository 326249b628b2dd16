/*
 * Turns each value emitted by the About page request into screen state on the held activity. Every
 * call first hides the progress bar and dismisses the error view, then branches on type: a Long
 * shows progress again as a loading signal, a JsonObject with a true success flag has its
 * data.description HTML rendered in the web view, and a Throwable goes to the error view. The
 * activity's pb, errorViewHelper and webView must be set before any value arrives.
 */
package app.checkout.payment;

import android.webkit.WebView;
import android.widget.ProgressBar;

import app.cart.dialog.ErrorViewHelper;

import com.prilefen.marketplace.activity.AboutActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class AboutPageLoader implements Observer<Object> {

    public final AboutActivity aboutActivity;

    public AboutPageLoader(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onChanged(Object obj) {
        ProgressBar progressBar = this.aboutActivity.pb;
        // A null pb throws UninitializedPropertyAccessException naming the field rather than a
        // plain NullPointerException; the other null checks in this method follow the same rule.
        if (progressBar != null) {
            // 8 is View.GONE; hiding before branching means a result or an error never leaves the
            // spinner running.
            progressBar.setVisibility(8);
            ErrorViewHelper errorViewHelper2 = this.aboutActivity.errorViewHelper;
            if (errorViewHelper2 != null) {
                errorViewHelper2.dismiss();
                // A Long means the request is still running, so the bar hidden above is shown
                // again (0 is View.VISIBLE).
                if (obj instanceof Long) {
                    ProgressBar progressBar2 = this.aboutActivity.pb;
                    if (progressBar2 != null) {
                        progressBar2.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                } else if (obj instanceof JsonObject) {
                    AboutActivity activity = this.aboutActivity;
                    JsonObject jsonObject = (JsonObject) obj;
                    if (activity == null) {
                        throw null;
                    }
                    boolean success = false;
                    // A missing success key counts as false, and a false flag returns without
                    // touching the web view.
                    if (jsonObject != null) {
                        JsonPrimitive successElement = jsonObject.getAsJsonPrimitive("success");
                        if (successElement != null) {
                            success = successElement.getAsBoolean();
                        }
                    }
                    if (!success) {
                        return;
                    }
                    // Once success is true a data object is expected; a missing description leaves
                    // the page unchanged.
                    JsonPrimitive descriptionElement = jsonObject.getAsJsonObject("data").getAsJsonPrimitive("description");
                    String description = descriptionElement != null ? descriptionElement.getAsString() : null;
                    if (description != null) {
                        WebView webView = activity.webView;
                        if (webView != null) {
                            // Loads the description as an HTML string in UTF-8 rather than
                            // fetching a URL.
                            webView.loadDataWithBaseURL("", description, "text/html", "UTF-8", "");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webView");
                            throw null;
                        }
                    }
                } else if (obj instanceof Throwable) {
                    ErrorViewHelper errorViewHelper3 = this.aboutActivity.errorViewHelper;
                    if (errorViewHelper3 != null) {
                        ErrorViewHelper.showError$default(errorViewHelper3, (Throwable) obj, 0, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("errorViewHelper");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pb");
            throw null;
        }
    }
}
