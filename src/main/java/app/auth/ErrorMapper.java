/*
 * Builds the app's Retrofit client and turns network failures into messages for display.
 * getRetrofit caches one instance in ApiClient.retrofitInstance, and every request made through
 * that instance passes the platform-header interceptor chain. buildError and getErrorMessage share
 * one flow. Each starts from the generic message. It is replaced with text parsed from an HTTP
 * error body, or with the network message for timeouts and unknown hosts. If parsing throws, the
 * generic text is kept. buildError wraps the result in a Throwable and also detects session
 * expiry, while getErrorMessage returns the bare string.
 */
package app.auth;

import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.prilefen.marketplace.R;

import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ErrorMapper {
    public ErrorMapper(DefaultConstructorMarker marker) {
    }

    // Bit 2 of mask selects the default timeout of -1; otherwise the given timeout (a Long or null)
    public static Retrofit getRetrofit$default(ErrorMapper errorMapper, String baseUrl, Object timeout, int mask) {
        return errorMapper.getRetrofit(baseUrl, (mask & 2) != 0 ? Long.valueOf(-1L) : (Long) timeout);
    }

    // A positive timeout (seconds) always builds a new client; otherwise the cached instance is reused
    public final Retrofit getRetrofit(String baseUrl, Long timeout) {
        // The system property shop.base.url, when set, replaces the caller's shop URL
        baseUrl = System.getProperty("shop.base.url", baseUrl);
        // The result replaces the shared instance, so a call with timeout 30 leaves a 30-second
        // client that later calls passing null or -1 will reuse. baseUrl only takes effect when a
        // client is built, so a reused instance keeps the base URL it was built with.
        if (ApiClient.retrofitInstance == null || (timeout != null ? timeout.longValue() : -1L) > 0) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
            // Null or non-positive timeouts fall back to 7 seconds: null gives -1 and then 7, 0
            // gives 7, and 20 stays 20. The same value sets both the read and the connect timeout.
            Long valueOf = Long.valueOf((timeout != null ? timeout.longValue() : -1L) > 0 ? timeout.longValue() : 7L);
            // Logging runs at level NONE, StethoInterceptor is added as a network interceptor, and
            // ChainInterceptor wrapping PlatformHeaderInterceptor adds the platform header to
            // every request.
            OkHttpClient build = new OkHttpClient.Builder().readTimeout(valueOf != null ? valueOf.longValue() : 7L, TimeUnit.SECONDS).connectTimeout(valueOf != null ? valueOf.longValue() : 7L, TimeUnit.SECONDS).addInterceptor(httpLoggingInterceptor).addNetworkInterceptor(new StethoInterceptor()).addInterceptor(new ChainInterceptor(new PlatformHeaderInterceptor())).build();
            ApiClient.retrofitInstance = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())).client(build).build();
        }
        Retrofit retrofit = ApiClient.retrofitInstance;
        return retrofit;
    }

    public final Throwable buildError(Throwable e, Context context) {
        String string = context.getString(R.string.something_went_wrong_message);
        try {
            if (e instanceof HttpException) {
                Response<?> response = ((HttpException) e).response();
                // A missing response yields the code text "10" instead of a real status code.
                String statusCode = response != null ? String.valueOf(response.code()) : "10";
                // When the code passes the check against AppConstants.sessionExpiredCode, the body
                // is never read, and the cause carries the status code text instead of the
                // message.
                if (StringsKt.equals(statusCode, AppConstants.sessionExpiredCode, true)) {
                    return new Throwable(context.getString(R.string.session_expired_msg), new Throwable(statusCode));
                }
                Response<?> errorResponse = ((HttpException) e).response();
                ResponseBody errorBody = errorResponse.errorBody();
                // The body can be read only once, and a body that is not a JSON object makes the
                // constructor throw, so the catch keeps the generic message.
                JSONObject jsonObject = new JSONObject(errorBody != null ? errorBody.string() : "");
                if (jsonObject.has("errors")) {
                    string = errorsMessage(jsonObject, context);
                }
                // msg is checked after errors, so when both are present msg wins.
                if (jsonObject.has("msg")) {
                    String msg = jsonObject.getString("msg");
                    if (msg == null) {
                        msg = context.getString(R.string.something_went_wrong_message);
                    }
                    string = msg;
                }
            } else if (e instanceof SocketTimeoutException) {
                string = context.getString(R.string.networkproblem_message);
            } else if (e instanceof UnknownHostException) {
                string = context.getString(R.string.networkproblem_message);
            }
        } catch (Exception exception) {
            // Any parse or read failure is printed and the message chosen before it is returned.
            exception.printStackTrace();
        }
        // Message and cause carry the same text, so callers reading either get the same result.
        return new Throwable(string, new Throwable(string));
    }

    public final String getErrorMessage(Throwable e, Context context) {
        String string = context.getString(R.string.something_went_wrong_message);
        try {
            if (e instanceof HttpException) {
                Response<?> response = ((HttpException) e).response();
                Integer statusCode = response != null ? Integer.valueOf(response.code()) : null;
                Response<?> errorResponse = ((HttpException) e).response();
                ResponseBody errorBody = errorResponse.errorBody();
                JSONObject jsonObject = new JSONObject(errorBody != null ? errorBody.string() : "");
                if (statusCode != null) {
                    statusCode.intValue();
                }
                if (jsonObject.has("errors")) {
                    string = errorsMessage(jsonObject, context);
                }
                if (jsonObject.has("msg")) {
                    String msg = jsonObject.getString("msg");
                    if (msg == null) {
                        msg = context.getString(R.string.something_went_wrong_message);
                    }
                    string = msg;
                }
            } else if (e instanceof SocketTimeoutException) {
                string = context.getString(R.string.networkproblem_message);
            } else if (e instanceof UnknownHostException) {
                string = context.getString(R.string.networkproblem_message);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return string;
    }

    /**
     * The message for an "errors" value: a string as is, without the header; an object as the
     * header, a blank line, then one bullet per value. For example, {"errors":{"a":"x","b":"y"}}
     * gives "• x \n• y \n" after the header. Keys are not printed, and the order follows the key
     * iterator.
     */
    private String errorsMessage(JSONObject jsonObject, Context context) throws JSONException {
        Object errors = jsonObject.get("errors");
        if (errors instanceof String) {
            return errors.toString();
        }
        StringBuilder errorMessageBuilder = new StringBuilder();
        errorMessageBuilder.append(context.getString(R.string.task_completion_failed_msg_check_following_things));
        errorMessageBuilder.append("\n \n");
        JSONObject errorsObject = jsonObject.getJSONObject("errors");
        Iterator<String> keys = errorsObject != null ? errorsObject.keys() : null;
        while (keys != null ? keys.hasNext() : false) {
            errorMessageBuilder.append("\u2022 " + String.valueOf(errorsObject != null ? errorsObject.get(keys != null ? keys.next() : null) : null) + " \n");
        }
        return errorMessageBuilder.toString();
    }
}
