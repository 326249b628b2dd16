package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.prilefen.marketplace.R;

import d.g.a.Glide;
import d.g.a.RequestBuilder;
import d.m.c.JsonElement;
import d.m.c.JsonObject;
import d.m.c.JsonPrimitive;

import pl.droidsonroids.gif.GifImageView;

import z.r.c.Intrinsics;

public final class ProductDetailObserver extends x.a.d0.d_2 {
    public final HomeFragment fragment;

    public ProductDetailObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(Object t) {
        JsonObject response = (JsonObject) t;
        Intrinsics.e(response, "t");
        JsonElement dataElement = response.x("data");
        Intrinsics.d(dataElement, "t.get(\"data\")");
        JsonObject dataObject = dataElement.r();
        this.fragment.selectedIndex = dataObject.z("product_id").size();
        JsonElement productElement = dataObject.z("product_id").v(0);
        Intrinsics.d(productElement, "dataObject.getAsJsonArray(\"product_id\").get(0)");
        JsonObject productObject = productElement.r();
        HomeFragment homeFragment = this.fragment;
        JsonElement urlKeyElement = productObject.x("url_key");
        Intrinsics.d(urlKeyElement, "productObject.get(\"url_key\")");
        homeFragment.userKey = urlKeyElement.u();
        JsonObject mobileImageObject = dataObject.A("mobile_images");
        JsonPrimitive festivalJson = dataObject.B("festival");
        Intrinsics.d(festivalJson, "dataObject.getAsJsonPrimitive(\"festival\")");
        String festival = festivalJson.u();
        Context it = this.fragment.getContext();
        if (it != null) {
            Intrinsics.d(it, "it");
            Intrinsics.d(festival, "festival");
            Context context = it;
            String key = "PREF_FESTIVAL";
            Intrinsics.e(context, "context");
            Intrinsics.e(key, "key");
            Intrinsics.e(festival, "value");
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString(key, festival);
            editor.apply();
        }
        JsonObject imageObject = mobileImageObject.A("image");
        HomeFragment linkFragment = this.fragment;
        JsonElement linkElement = mobileImageObject.x("link");
        Intrinsics.d(linkElement, "mobileImageObject.get(\"link\")");
        linkFragment.pendingKey = linkElement.u();
        String pendingKey = this.fragment.pendingKey;
        if (pendingKey != null && z.w.f.b(pendingKey, "/category/", false, 2)) {
            HomeFragment categoryFragment = this.fragment;
            String categoryLink = categoryFragment.pendingKey;
            categoryFragment.pendingKey = categoryLink != null ? z.w.f.v(categoryLink, "/category/", "", false, 4) : null;
        }
        JsonElement paymentMethodElement = dataObject.z("payment_methods").v(0);
        Intrinsics.d(paymentMethodElement, "dataObject.getAsJsonArra\u2026\"payment_methods\").get(0)");
        JsonObject paymentMethod = paymentMethodElement.r();
        HomeFragment paymentFragment = this.fragment;
        JsonElement methodNameElement = paymentMethod.x("method_name");
        Intrinsics.d(methodNameElement, "payment_method.get(\"method_name\")");
        paymentFragment.lastQuery = methodNameElement.u();
        JsonElement pathElement = imageObject.x("path");
        Intrinsics.d(pathElement, "imageObject.get(\"path\")");
        String path = pathElement.u();
        Intrinsics.d(path, "path");
        if (path.length() > 0) {
            ImageView gifBanner = this.fragment.gifBanner;
            if (gifBanner != null) {
                gifBanner.setVisibility(0);
            }
        }
        Context context1 = this.fragment.getContext();
        Intrinsics.c(context1);
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.e(context1).o("https://www.shop.example/" + path).j(R.drawable.ic_default_placeholder)).f(R.drawable.ic_placeholder);
        GifImageView bannerTarget = this.fragment.gifBanner;
        Intrinsics.c(bannerTarget);
        request.w(bannerTarget);
        ImageView clickableBanner = this.fragment.gifBanner;
        if (clickableBanner != null) {
            clickableBanner.setOnClickListener(new ProductClickListener(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.e(e, "e");
    }
}
