/*
 * Shared helpers reached through one stateless Companion instance: date reformatting, elapsed-time
 * breakdown, sized image URLs for two image model types, token persistence in default
 * SharedPreferences, and checkout step mapping. An image path flows from getImageUrl into
 * buildImageUrl, which rebuilds it under a fixed host with an optional size segment. saveAuthToken
 * writes the token into both the stored user_details JSON and the separate auth key. Failures in
 * parsing and URL building are caught and turned into fallback values ("-", zeros or an empty
 * string) instead of being thrown.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.prilefen.marketplace.model.homeheader.Image;
import com.prilefen.marketplace.model.homeheader.Image_;
import com.prilefen.marketplace.model.productdetail.Document;
import com.prilefen.marketplace.model.usermodel.UserModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppUtils {
    /**
     * companion and Companion refer to the same stateless instance, so either reference works.
     */
    public static final Companion companion = new Companion(null);
    public static final Companion Companion = companion;

    // The static forms Kotlin callers use.
    public static String buildImageUrl(int width, int height, String imageUrl) { return companion.buildImageUrl(width, height, imageUrl); }
    public static String getImageUrl(Object imageItem, Context context, int width, int height) { return companion.getImageUrl(imageItem, context, width, height); }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        // Other names callers use for formatDate$default, buildImageUrl and saveAuthToken.
        public static String formatDate(Companion c, String date, String in, String out, boolean utc, int flags) { return formatDate$default(c, date, in, out, utc, flags); }
        public final String getImageUrl(int width, int height, String imageUrl) { return buildImageUrl(width, height, imageUrl); }
        public final String getResizedImageUrl(int width, int height, String imageUrl) { return buildImageUrl(width, height, imageUrl); }
        public final void saveToken(String newToken, Context context) { saveAuthToken(newToken, context); }

        /**
         * Each set bit in flags puts one argument back to its default: 2 clears inputPattern, 4
         * clears outputPattern, and 8 turns off useUtc. A null or empty inputPattern falls back to
         * the ISO-style pattern, whose quoted 'Z' matches a literal letter, so the time zone comes
         * only from setTimeZone. A null date fails the check before the try and is thrown. Any
         * parse or format failure inside the try returns "-".
         */
        public static String formatDate$default(Companion companion, String date, String inputPattern, String outputPattern, boolean useUtc, int flags) {
            if ((flags & 2) != 0) {
                inputPattern = "";
            }
            if ((flags & 4) != 0) {
                outputPattern = "";
            }
            if ((flags & 8) != 0) {
                useUtc = false;
            }
            String pattern;
            Intrinsics.checkNotNullParameter(date, "date");
            try {
                if (inputPattern == null || inputPattern.length() <= 0) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                } else {
                    pattern = inputPattern;
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                // With useUtc the input is read as UTC and then written in the device's default
                // zone. Without it, both parsing and formatting use the default zone.
                if (useUtc) {
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                Date parse = simpleDateFormat.parse(date);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy,HH:mm:ss");
                if (useUtc) {
                    simpleDateFormat2.setTimeZone(TimeZone.getDefault());
                }
                // A supplied output pattern replaces the default formatter outright. A fresh
                // SimpleDateFormat already uses the default zone, so the UTC-to-local conversion
                // still holds.
                if (outputPattern != null && outputPattern.length() > 0) {
                    simpleDateFormat2 = new SimpleDateFormat(outputPattern);
                }
                String format = simpleDateFormat2.format(parse);
                Intrinsics.checkNotNullExpressionValue(format, "requiredDate");
                return format;
            } catch (Exception unused) {
                return "-";
            }
        }

        /**
         * Returns the time elapsed since orderedAt, parsed with the ISO-style pattern in the
         * default zone, as totals rather than remainders: {days, hours, minutes, seconds}. For
         * example, 90,061,000 ms elapsed gives seconds 90061, minutes 1501, hours 25 and days 1. A
         * parse failure leaves date null, the null check then throws, and the outer catch returns
         * four zeros. A time in the future gives negative values.
         */
        public final Long[] timeSince(String orderedAt) {
            Date date;
            Intrinsics.checkNotNullParameter(orderedAt, "orderedAt");
            try {
                String pattern = "";
                Intrinsics.checkNotNullParameter(orderedAt, "date");
                try {
                    if (pattern == null || pattern.length() <= 0) {
                        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
                    }
                    date = new SimpleDateFormat(pattern).parse(orderedAt);
                } catch (Exception unused) {
                    date = null;
                }
                Intrinsics.checkNotNull(date);
                // Each division is integer division, so partial units are dropped at every step.
                long time = new Date().getTime() - Long.valueOf(date.getTime()).longValue();
                long seconds = time / ((long) 1000);
                long minutes = seconds / ((long) 60);
                long hours = minutes / ((long) 60);
                return new Long[]{Long.valueOf(hours / ((long) 24)), Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
            } catch (Exception unused2) {
                return new Long[]{0L, 0L, 0L, 0L};
            }
        }

        /**
         * A header Image supplies its path through getImage().getPath(). A product-detail Image
         * supplies it through getDocument().getPath(), with spaces encoded first. A missing path
         * becomes an empty string, and buildImageUrl then returns empty because it finds no
         * "public" in it. Any other object type returns an empty string directly.
         */
        public final String getImageUrl(Object imageItem, Context context, int width, int height) {
            String url;
            Intrinsics.checkNotNullParameter(imageItem, "imageItem");
            Intrinsics.checkNotNullParameter(context, "context");
            if (imageItem instanceof Image) {
                Image_ image = ((Image) imageItem).getImage();
                if (image == null || (url = image.getPath()) == null) {
                    url = "";
                }
                // context must be an Activity on this branch, because it is cast to reach the
                // window manager; any other Context throws ClassCastException.
                Activity activity = (Activity) context;
                Intrinsics.checkNotNullParameter(activity, "context");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int heightPixels = displayMetrics.heightPixels;
                Integer.valueOf(displayMetrics.widthPixels);
                Integer.valueOf(heightPixels);
                Intrinsics.checkNotNull(url);
                url = buildImageUrl(width, height, url);
                Intrinsics.checkNotNullParameter("IMAGESLIDERADAPTER--IMAGES-->", "tag");
                Intrinsics.checkNotNullParameter(url, "msg");
            } else if (imageItem instanceof com.prilefen.marketplace.model.productdetail.Image) {
                Document document = ((com.prilefen.marketplace.model.productdetail.Image) imageItem).getDocument();
                if (document == null || (url = document.getPath()) == null) {
                    url = "";
                }
                url = buildImageUrl(width, height, StringsKt.replace(url, " ", "%20", false));
            } else {
                url = "";
            }
            return url;
        }

        /**
         * Spaces become %20, and the text is split on "public" so that the piece after the first
         * occurrence is kept. That piece is prefixed with "public", or with "public/width-height"
         * when both sizes are non-zero, and all whitespace is then removed. Example:
         * ".../public/img/a b.jpg" with 200 and 300 gives the host plus
         * "public/200-300/img/a%20b.jpg". A path without "public" has no second piece, so get(1)
         * throws and the catch returns an empty string.
         */
        public final String buildImageUrl(int width, int height, String imageUrl) {
            Intrinsics.checkNotNullParameter(imageUrl, "imageurl");
            try {
                String encoded = StringsKt.replace(imageUrl, " ", "%20", false);
                List parts = StringsKt.split(encoded, new String[]{"public"}, false, 0);
                String prefix = (height == 0 || width == 0) ? "public" : "public/" + width + '-' + height;
                String path = (String) parts.get(1);
                if (path == null) {
                    path = "";
                }
                String finalImagePath = new Regex("\\s").replace("https://www.shop.example/" + prefix + path, "");
                Intrinsics.checkNotNullParameter("FINALIMAGES-->", "tag");
                Intrinsics.checkNotNullParameter(finalImagePath, "msg");
                return finalImagePath;
            } catch (Exception unused) {
                return "";
            }
        }

        /**
         * An empty token changes nothing. Otherwise the user_details JSON is parsed into a
         * UserModel and its token is replaced. If that JSON is missing or fails to parse,
         * userModel stays null, Gson serialises it as the text null, and that text is stored under
         * user_details. The raw token is then stored under auth. Both edits use apply, so the
         * writes happen asynchronously.
         */
        public final void saveAuthToken(String newToken, Context context) {
            UserModel userModel;
            Intrinsics.checkNotNullParameter(newToken, "newToken");
            Intrinsics.checkNotNullParameter(context, "mContext");
            if (newToken.length() == 0) {
                return;
            }
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                String string = PreferenceManager.getDefaultSharedPreferences(context).getString("user_details", "");
                if (string == null || string.length() == 0) {
                    userModel = null;
                } else {
                    userModel = (UserModel) new Gson().fromJson(string, UserModel.class);
                }
            } catch (Exception unused) {
                userModel = null;
            }
            if (userModel != null) {
                userModel.setToken(newToken);
            }
            String jsonElement = new Gson().toJsonTree(userModel).toString();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("user_details", "key");
            Intrinsics.checkNotNullParameter(jsonElement, "value");
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("user_details", jsonElement);
            edit.apply();
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("auth", "key");
            Intrinsics.checkNotNullParameter(newToken, "value");
            SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit2.putString("auth", newToken);
            edit2.apply();
        }

        /**
         * Maps a checkout step to a position, shifted down by one when type is 3; for example,
         * step 2 gives 1 instead of 2. A negative position means the step is read from
         * pref_checkout_position instead. Steps outside 0 to 3 map to 0.
         */
        public final int getCheckoutPosition(Context context, int type, int position) {
            boolean shifted = false;
            if (type == 3) {
                shifted = true;
            }
            int step = position;
            if (position < 0) {
                Intrinsics.checkNotNull(context);
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                try {
                    // getInt throws ClassCastException when the value was stored as a string, so
                    // the catch reads it as a string and parses it. A non-numeric string makes
                    // parseInt throw out of this method.
                    step = preferences.getInt("pref_checkout_position", 0);
                } catch (Exception e) {
                    // the position may have been stored as a string
                    String stored = preferences.getString("pref_checkout_position", "0");
                    if (Intrinsics.areEqual(stored, "0")) {
                        step = 0;
                    } else {
                        Intrinsics.checkNotNull(stored);
                        step = Integer.parseInt(stored);
                    }
                }
            }
            AppConstants.loadCheckoutSteps();
            if (step == 0) {
                return 0;
            }
            if (step == 1) {
                return shifted ? 0 : 1;
            }
            if (step == 2) {
                return shifted ? 1 : 2;
            }
            if (step != 3) {
                return 0;
            }
            return shifted ? 2 : 3;
        }
    }
}
