/*
 * Handles the result of the product-page registration request. A success is dropped. An HTTP
 * failure is read for details that are written back onto the activity: a 'msg' field from the
 * error body goes into pendingAction, and a 409 status goes into pendingCartCount. Failures that
 * are not HTTP errors leave the activity untouched.
 */
package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.observers.DisposableSingleObserver;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailErrorSubscriber extends DisposableSingleObserver<JsonObject> {
    public final ContentDetailActivity productDetailActivity;

    public ProductDetailErrorSubscriber(ContentDetailActivity contentDetailActivity) {
        this.productDetailActivity = contentDetailActivity;
    }

    @Override
    public void onSuccess(JsonObject obj) {
        Intrinsics.checkNotNullParameter(obj, "t");
    }

    @Override
    public void onError(Throwable th) {
        try {
            Intrinsics.checkNotNullParameter(th, "e");
            if (th instanceof HttpException) {
                Response response = ((HttpException) th).response();
                Intrinsics.checkNotNull(response);
                ResponseBody errorBody = response.errorBody();
                String body;
                // A missing body falls back to an empty string, which then fails JSON parsing and
                // is skipped below.
                if (errorBody == null || (body = errorBody.string()) == null) {
                    body = "";
                }
                // Malformed or non-object bodies are ignored so that the status check below still
                // runs.
                try {
                    JSONObject jSONObject = new JSONObject(body);
                    if (jSONObject.has("msg")) {
                        this.productDetailActivity.pendingAction = jSONObject.getString("msg");
                    }
                } catch (JSONException ignored) {
                }
                HttpException httpException = (HttpException) th;
                if (httpException.code() == 409) {
                    this.productDetailActivity.pendingCartCount = httpException.code();
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown while handling the error, including the checked IOException that
            // string() may throw, is rethrown without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The unchecked cast to T lets the compiler treat the throwable as unchecked; the return
        // type only lets callers write 'throw'.
        throw (T) th;
    }
}
