/*
 * Static helpers that join strings and numbers, fill StringBuilders, null-check arguments through
 * Kotlin's Intrinsics before reading JSON or shared preferences, inflate views and set
 * MutableLiveData values. They share no state and never call one another. The builder methods
 * append after any text the passed builder already holds.
 */
package ui.helpers;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import app.auth.AppConstants;
import app.auth.ErrorMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.function.Consumer;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class LiveDataHelper {
    /**
     * A missing key makes get return null, which the check turns into a NullPointerException
     * naming element. A nested object or explicit JSON null makes getAsString throw
     * UnsupportedOperationException instead.
     */
    public static String getFieldText(JsonObject json, String key, String element) {
        JsonElement searchCount = json.get(key);
        Intrinsics.checkNotNullExpressionValue(searchCount, element);
        return searchCount.getAsString();
    }

    /**
     * Java string concatenation renders a null reference argument as the text null, here and in
     * the concat methods below.
     */
    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatLong(String s, long l) {
        return s + l;
    }

    public static String concatUri(String s, android.net.Uri uri) {
        return s + uri;
    }

    /**
     * Shifts value by offset, scales by v and adds i, so value 5, offset 2, v 3 and i 1 give 10.
     */
    public static float lerp(float value, float offset, float v, float i) {
        return (value - offset) * v + i;
    }

    /**
     * String.valueOf maps a null version to the four-letter text null, so null with i of 2 gives
     * 6, the same as "1.2" with 3.
     */
    public static int lengthPlus(String version, int i) {
        return String.valueOf(version).length() + i;
    }

    public static String concatFragment(String s, androidx.fragment.app.Fragment fragment, String s2) {
        return s + fragment + s2;
    }

    public static String concatPair(String s, String version) {
        return s + version;
    }

    public static String concatTriple(String s, String s2, String promptProgress) {
        return s + s2 + promptProgress;
    }

    /**
     * The builder is changed in place, and the returned text includes anything it held before the
     * call.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderFromChar(char c) {
        return (new StringBuilder()).append(c);
    }

    public static StringBuilder newBuilderFromString(String s) {
        return (new StringBuilder()).append(s);
    }

    public static StringBuilder buildMixed(String first, int firstNumber, String second, int secondNumber, String third) {
        return (new StringBuilder()).append(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    /**
     * The inflater comes from parent's context while root controls attachment. With a non-null
     * root and attachToRoot true, inflate returns root rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return (new StringBuilder()).append(first).append(second);
    }

    public static StringBuilder newBuilderTriple(String first, String second, String third) {
        return (new StringBuilder()).append(first).append(second).append(third);
    }

    /**
     * value is only null-checked, with name in the error message. The format depends on pattern
     * alone, and a malformed pattern throws IllegalArgumentException.
     */
    public static DecimalFormat newDecimalFormat(String value, String name, String pattern) {
        Intrinsics.checkNotNullParameter(value, name);
        return new DecimalFormat(pattern);
    }

    /**
     * Equal keys leave one entry holding secondValue, since the later put replaces the earlier
     * one.
     */
    public static HashMap createPairMap(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap pairs = new HashMap();
        pairs.put(firstKey, firstValue);
        pairs.put(secondKey, secondValue);
        return pairs;
    }

    /**
     * prepare runs before the value is set. setValue must be called on the main thread and boxes
     * the long into a Long.
     */
    public static void postLong(long value, MutableLiveData liveData) {
        AppConstants.prepare();
        liveData.setValue(value);
    }

    /**
     * Only context is null-checked, while the message is built with messageContext.
     */
    public static void postErrorMessage(Context context, ErrorMapper mapper, Throwable error, Context messageContext, MutableLiveData liveData) {
        Intrinsics.checkNotNull(context);
        liveData.setValue(mapper.buildError(error, messageContext));
    }

    public static void logDebug(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static void sendMessage(String first, String second, Consumer<String> logger) {
        logger.accept(first + second);
    }

    /**
     * parseDouble throws NumberFormatException on non-numeric text before anything is appended.
     * With pattern "#,##0.00", "1234.5" appends "1,234.50" after the builder's earlier text.
     */
    public static void setFormattedText(String number, DecimalFormat format, StringBuilder builder, TextView view) {
        builder.append(format.format(Double.parseDouble(number)));
        view.setText(builder.toString());
    }

    public static void appendMixed(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }

    /**
     * capacity only presizes the builder, which grows past it as needed; a negative capacity
     * throws.
     */
    public static String buildString(int capacity, String first, String second, String third) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
    }

    /**
     * The four checks run in order, and the first null throws. The value comes from prefsContext's
     * default preferences, with defaultValue returned when key is absent.
     */
    public static String getPreferenceString(Context context, Context checkedContext, String contextName, String first, String firstName, String second, String secondName, Context prefsContext, String key, String defaultValue) {
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(checkedContext, contextName);
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return PreferenceManager.getDefaultSharedPreferences(prefsContext).getString(key, defaultValue);
    }

    /**
     * Each part is appended through String.valueOf, so a missing adapter or layout manager shows
     * as null.
     */
    public static String appendRecyclerTitle(RecyclerView view, StringBuilder builder) {
        builder.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext());
        return builder.toString();
    }
}
