/*
 * Routes each value on the cart's coupon stream by type. A Long shows the applying-coupon
 * progress. A CouponResponseModel closes it, toasts any non-empty server message and applies the
 * coupon to the cart. An HttpException's JSON error body either opens a verification dialog or
 * toasts the server message; an error body that isn't JSON toasts the generic message. Any other
 * Throwable shows an error snackbar. Other exceptions raised while handling, such as reading the
 * error body, are rethrown from onChanged unchanged.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.auth.SnackbarHelper;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.couponresponse.CouponResponseModel;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Handles coupon responses:
 * - Long: show the applying-coupon progress
 * - Throwable: dismiss progress, show error snackbar
 */
public final class CouponResultObserver implements Observer<Object> {
    public final CartFragment fragment;

    public CouponResultObserver(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object result) {
        try {
            // Any Long counts as the applying state, whatever its value.
            if (result instanceof Long) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.showProgress(this.fragment.getString(R.string.applying_couopon_code));
                }

            } else if (result instanceof CouponResponseModel) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismissProgress();
                }

                CouponResponseModel model = (CouponResponseModel)result;
                if (model.getMsg() != null) {
                    if (model.getMsg().length() > 0) {
                        Context context = this.fragment.getContext();
                        Intrinsics.checkNotNull(context);
                        String message = model.getMsg();
                        if (message == null) {
                            message = this.fragment.getString(R.string.coupon_applied_message);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.coupon_applied_message)");
                        }

                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }
                }

                // Runs for every successful response, whether or not a toast was shown.
                this.fragment.applyCouponResponse((CouponResponseModel)result, true);
            } else if (result instanceof HttpException) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismissProgress();
                }

                Response response = ((HttpException)result).response();
                Intrinsics.checkNotNull(response);
                ResponseBody body = response.errorBody();
                // A missing body becomes an empty string, which is not a JSON object, so parsing
                // it throws and the catch below toasts the generic message.
                String errorText = body != null ? body.string() : null;
                if (errorText == null) {
                    errorText = "";
                }

                JSONObject jsonBody = new JSONObject(errorText);
                // A body without an errors key is ignored: neither a dialog nor a toast appears.
                if (jsonBody.has("errors")) {
                    JSONObject errors = jsonBody.getJSONObject("errors");
                    Object redirection;
                    if (errors.has("redirectTo")) {
                        redirection = errors.get("redirectTo");
                        // Only the exact value /profile opens the dialog; for example,
                        // {"errors":{"redirectTo":"/cart"}} shows nothing at all.
                        if (Intrinsics.areEqual(redirection, "/profile")) {
                            CartFragment cartFragment = this.fragment;

                            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                            builder.setTitle("Verification Required");
                            builder.setMessage("You must verify both email and mobile number to use this coupon. Would you like to verify them now?");
                            builder.setPositiveButton("Yes", new VerifyDialogClickListener(cartFragment));
                            builder.setNegativeButton("No", NoOpDialogClickListener.INSTANCE);
                            AlertDialog dialog = builder.create();
                            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                            // The dialog can't be cancelled, so the user must choose Yes, which
                            // asks for a tab switch, or No, which only closes it.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    } else if (jsonBody.has("msg")) {
                        redirection = this.fragment.getContext();
                        if (redirection != null) {
                            ((Context)redirection).getString(R.string.something_went_wrong_message);
                        }

                        // msg is read from the top level of the body, not from errors; for
                        // example, {"errors":{},"msg":"Expired"} toasts Expired.
                        String msg = jsonBody.getString("msg");
                        String toastMessage;
                        if (msg != null) {
                            toastMessage = msg;
                        } else {
                            Context fallbackContext = this.fragment.getContext();
                            if (fallbackContext == null) {
                                toastMessage = null;
                            } else {
                                toastMessage = fallbackContext.getString(R.string.something_went_wrong_message);
                            }
                        }

                        Toast.makeText(this.fragment.getContext(), toastMessage, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (result instanceof Throwable) {
                if (this.fragment.loadingDialog != null) {
                    this.fragment.loadingDialog.dismissProgress();
                }

                // Progress is always dismissed, but the snackbar is skipped when the fragment
                // isn't visible.
                if (this.fragment.isVisible()) {
                    SnackbarHelper.Companion companion = SnackbarHelper.companion;
                    FragmentActivity activity = this.fragment.getActivity();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                    SnackbarHelper.Companion.showError(companion, activity, (Throwable)result, "Error!!", 0, 0, 0, 56);
                }
            }
        } catch (JSONException notJson) {
            Toast.makeText(this.fragment.getContext(), R.string.something_went_wrong_message, Toast.LENGTH_LONG).show();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows checked exceptions (reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
