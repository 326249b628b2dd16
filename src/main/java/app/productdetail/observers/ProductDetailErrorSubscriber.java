package app.productdetail.observers;

import com.prilefen.marketplace.activity.productdetail.ContentDetailActivity;

import d.m.c.r;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

import z.r.c.j;

public final class ProductDetailErrorSubscriber extends x.a.d0.d_2 {
    public final ContentDetailActivity productDetailActivity;

    public ProductDetailErrorSubscriber(ContentDetailActivity contentDetailActivity) {
        this.productDetailActivity = contentDetailActivity;
    }

    @Override
    public void e(Object obj) {
        j.e((r) obj, "t");
    }

    @Override
    public void onError(Throwable th) {
        try {
            j.e(th, "e");
            if (th instanceof HttpException) {
                Response response = ((HttpException) th).response();
                j.c(response);
                ResponseBody errorBody = response.errorBody();
                String body;
                if (errorBody == null || (body = errorBody.string()) == null) {
                    body = "";
                }
                JSONObject jSONObject = new JSONObject(body);
                if (jSONObject.has("msg")) {
                    this.productDetailActivity.pendingAction = jSONObject.getString("msg");
                }
                HttpException httpException = (HttpException) th;
                if (httpException.code() == 409) {
                    this.productDetailActivity.pendingCartCount = httpException.code();
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
