/*
 * Handles the home-banner response for HomeFragment. From the data object it stores on the
 * fragment the product count, the first product's url key, the banner link as a category key and
 * the first payment method's name, and saves the festival value to preferences. It then loads the
 * banner image with Glide and attaches a ProductClickListener, which reads those fragment fields
 * at click time, so they are all set before it is attached. onError does nothing beyond its null
 * check.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.prilefen.marketplace.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import pl.droidsonroids.gif.GifImageView;

import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailObserver extends DisposableSingleObserver<JsonObject> {
    public final HomeFragment fragment;

    public ProductDetailObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JsonObject t) {
        JsonObject response = (JsonObject) t;
        Intrinsics.checkNotNullParameter(response, "t");
        JsonElement dataElement = response.get("data");
        // checkNotNullExpressionValue throws a NullPointerException naming the expression when a
        // key is missing, so an absent data, url_key, festival, link, method_name or path field
        // stops the handler at that point.
        Intrinsics.checkNotNullExpressionValue(dataElement, "t.get(\"data\")");
        JsonObject dataObject = dataElement.getAsJsonObject();
        this.fragment.selectedIndex = dataObject.getAsJsonArray("product_id").size();
        // Takes the first product; an empty product_id array makes get(0) throw after a count of 0
        // has already been stored.
        JsonElement productElement = dataObject.getAsJsonArray("product_id").get(0);
        Intrinsics.checkNotNullExpressionValue(productElement, "dataObject.getAsJsonArray(\"product_id\").get(0)");
        JsonObject productObject = productElement.getAsJsonObject();
        HomeFragment homeFragment = this.fragment;
        JsonElement urlKeyElement = productObject.get("url_key");
        Intrinsics.checkNotNullExpressionValue(urlKeyElement, "productObject.get(\"url_key\")");
        homeFragment.userKey = urlKeyElement.getAsString();
        JsonObject mobileImageObject = dataObject.getAsJsonObject("mobile_images");
        JsonPrimitive festivalJson = dataObject.getAsJsonPrimitive("festival");
        Intrinsics.checkNotNullExpressionValue(festivalJson, "dataObject.getAsJsonPrimitive(\"festival\")");
        String festival = festivalJson.getAsString();
        Context it = this.fragment.getContext();
        // Without a context the festival value is not saved, but the remaining fields are still
        // read and stored.
        if (it != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            Intrinsics.checkNotNullExpressionValue(festival, "festival");
            Context context = it;
            String key = "PREF_FESTIVAL";
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(festival, "value");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, festival);
            // apply writes the preference asynchronously: the value is visible in memory at once
            // but may reach disk later.
            editor.apply();
        }
        JsonObject imageObject = mobileImageObject.getAsJsonObject("image");
        HomeFragment linkFragment = this.fragment;
        JsonElement linkElement = mobileImageObject.get("link");
        Intrinsics.checkNotNullExpressionValue(linkElement, "mobileImageObject.get(\"link\")");
        linkFragment.pendingKey = linkElement.getAsString();
        String pendingKey = this.fragment.pendingKey;
        // Strips the /category/ prefix to leave a bare key, so /category/shoes becomes shoes;
        // replace removes every occurrence, not just the leading one, and other links are kept
        // unchanged.
        if (pendingKey != null && pendingKey.startsWith("/category/")) {
            HomeFragment categoryFragment = this.fragment;
            String categoryLink = categoryFragment.pendingKey;
            categoryFragment.pendingKey = categoryLink != null ? categoryLink.replace("/category/", "") : null;
        }
        JsonElement paymentMethodElement = dataObject.getAsJsonArray("payment_methods").get(0);
        Intrinsics.checkNotNullExpressionValue(paymentMethodElement, "dataObject.getAsJsonArra\u2026\"payment_methods\").get(0)");
        JsonObject paymentMethod = paymentMethodElement.getAsJsonObject();
        HomeFragment paymentFragment = this.fragment;
        JsonElement methodNameElement = paymentMethod.get("method_name");
        Intrinsics.checkNotNullExpressionValue(methodNameElement, "payment_method.get(\"method_name\")");
        paymentFragment.lastQuery = methodNameElement.getAsString();
        JsonElement pathElement = imageObject.get("path");
        Intrinsics.checkNotNullExpressionValue(pathElement, "imageObject.get(\"path\")");
        String path = pathElement.getAsString();
        Intrinsics.checkNotNullExpressionValue(path, "path");
        // The banner is made visible only for a non-empty path; an empty path leaves its
        // visibility unchanged.
        if (path.length() > 0) {
            ImageView gifBanner = this.fragment.gifBanner;
            if (gifBanner != null) {
                gifBanner.setVisibility(0);
            }
        }
        Context context1 = this.fragment.getContext();
        // A null context here skips the image load and the click listener, even though the
        // fragment fields were already updated.
        if (context1 == null) {
            return;
        }
        // The image address is a fixed base followed by path; the placeholder shows while loading
        // and the error drawable if loading fails.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(context1).load("https://www.shop.example/" + path).placeholder(R.drawable.ic_default_placeholder)).error(R.drawable.ic_placeholder);
        GifImageView bannerTarget = this.fragment.gifBanner;
        Intrinsics.checkNotNull(bannerTarget);
        request.into(bannerTarget);
        ImageView clickableBanner = this.fragment.gifBanner;
        if (clickableBanner != null) {
            clickableBanner.setOnClickListener(new ProductClickListener(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
