/*
 * Shows a pulsing logo and a progress overlay while it requests a payment token for the host
 * activity. On attach, the host is cast to SplashListener and asked for the payment arguments.
 * onViewCreated copies those into the TokenRequester presenter, builds a JSON body and headers,
 * and enqueues a POST with a TokenCallback bound to that presenter. handleListenerResult turns a
 * result code into the host's onTokenResult call, and onDestroy blanks the presenter's request
 * values. If the host is not a SplashListener, paymentInfo stays null and every field is sent as
 * an empty string.
 */
package app.pay.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.api.mapper.ApiConfig;
import app.common.util.text.AuthEncoder;
import app.network.http.HttpClient;
import app.payment.sdk.mvp.view.screens.SplashView;
import com.prilefen.marketplace.R;
import brividex.callbacks.PayActivityView;
import brividex.callbacks.TokenListener;
import brividex.flow.TokenRequester;
import brividex.holders.TokenRequestHolder;
import brividex.logtags.SplashLogTag;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashFragment extends BasePaymentFragment implements SplashView {

    public Context hostContext;
    /**
     * Built with this fragment as its view holder. onViewCreated and onDestroy cast it to
     * TokenRequester, so any other TokenListener here would throw ClassCastException.
     */
    public TokenListener presenter = new TokenRequester(this);
    public SplashListener listener;

    /**
     * Filled by bindListener at attach time, which the fragment lifecycle places before
     * onViewCreated reads it.
     */
    public BriviDexActivity.ArgsModel paymentInfo;

    public ImageView logoView;
    public AnimatorSet animatorSet;
    public ProgressBar progressBar;
    public View progressOverlay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        logoView = view.findViewById(R.id.fragmentSplash_imgViewLogo);
        progressBar = view.findViewById(R.id.fragmentSplash_prgBarLoading);
        progressOverlay = view.findViewById(R.id.fragmentSplash_prgView);

        // getColor(int, Theme) exists only from API 23 (M), so older devices use the one-argument
        // form. Both tint the spinner with the primary colour, and SRC_IN keeps its shape while
        // replacing its colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.ime_paycolorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.ime_paycolorPrimary, null), PorterDuff.Mode.SRC_IN);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the endless logo animation; its listener would restart it on cancel.
        animatorSet.removeAllListeners();
        animatorSet.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear the request values held by the presenter
        TokenRequester requester = (TokenRequester) presenter;
        requester.token = "";
        requester.amount = "";
        requester.merchantCode = "";
        requester.merchantUrl = "";
        requester.authorization = "";
        requester.module = "";
        requester.refId = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One pass fades the logo from full to 30% opacity in 1200 ms, then back in 1500 ms, which
        // is 2700 ms in all. The listener is handed the set itself.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(logoView, "alpha", 1f, 0.3f);
        objectAnimator.setDuration(1200);

        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(logoView, "alpha", 0.3f, 1f);
        objectAnimatorAlpha.setDuration(1500);
        objectAnimatorAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorAlpha).after(objectAnimator);
        animatorSet.addListener(new LoopingAnimatorListener(this, animatorSet));
        animatorSet.start();

        String user = "";
        String password = "";
        String deliveryUrl = "";
        String merchantCode = "";
        String merchantUrl = "";
        String amount = "";
        String refId = "";
        String module = "";

        // With no payment info every value stays an empty string, and the request below is still
        // sent.
        if (paymentInfo != null) {
            user = paymentInfo.user;
            password = paymentInfo.password;
            deliveryUrl = paymentInfo.deliveryUrl;
            merchantCode = paymentInfo.merchantCode;
            merchantUrl = paymentInfo.merchantUrl;
            amount = paymentInfo.amount;
            refId = paymentInfo.refId;
            module = paymentInfo.module;
        }

        TokenRequester requester = (TokenRequester) presenter;
        ((SplashFragment) requester.tokenHandler).setProgressVisible(true, "");
        requester.authorization = "Basic " + AuthEncoder.encodeCredentials(user, password);
        // The module is encoded once, and the same string is stored on the presenter and sent as
        // the Module header.
        String encodedModule = requester.module = AuthEncoder.encode(module);
        requester.merchantCode = merchantCode;
        requester.merchantUrl = merchantUrl;
        requester.amount = amount;
        requester.refId = refId;
        TokenRequestHolder.TokenRequestTag tokenSource = requester.tokenTag;
        String authorization = requester.authorization;
        TokenRequester.TokenResponseCallback callback = requester.new TokenResponseCallback();
        // The cast is used only for the tag when logging a JSON failure. A token source of another
        // type would throw here.
        SplashLogTag service = (SplashLogTag) tokenSource;

        // Request a token for the merchant's payment details
        JSONObject body = new JSONObject();
        // If a put fails, the error is logged and the body goes out with only the fields added
        // before it.
        try {
            body.put("MerchantCode", merchantCode);
            body.put("Amount", amount);
            body.put("RefId", refId);
            body.put("DeliveryUrl", deliveryUrl);
        } catch (JSONException e) {
            Log.d(service.tag, e.getMessage());
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", authorization);
        headers.put("Module", encodedModule);
        headers.put("Content-Type", "application/json;charset=UTF-8");
        // The request is queued, so this returns before any response arrives. super.onViewCreated
        // runs only after queuing.
        HttpClient.enqueue(HttpClient.createRequest(ApiConfig.url + "Web/GetToken", headers, "POST", body.toString(), callback));
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * If the cast throws ClassCastException, only a debug line is logged, and listener and
     * paymentInfo keep their earlier values.
     */
    public final void bindListener(Context host) {
        try {
            listener = (SplashListener) host;
            paymentInfo = listener.getListener();
        } catch (ClassCastException e) {
            Log.d("", host.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    /**
     * Code -1 reports failure and 1 reports success, with the same message either way. Any other
     * code, such as 0, is ignored. listener must already be set.
     */
    public void handleListenerResult(String message, int errorCode) {
        switch (errorCode) {
            case -1: {
                listener.onTokenResult(false, message);
                break;
            }
            case 1: {
                listener.onTokenResult(true, message);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    public void setProgressVisible(boolean visible, String message) {
        progressOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostContext = activity;
        try {
            listener = (SplashListener) hostContext;
            bindListener(activity);
        } catch (ClassCastException e) {
            Log.d("", hostContext.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(hostContext);
        hostContext = context;
        try {
            listener = (SplashListener) hostContext;
            bindListener(context);
        } catch (ClassCastException e) {
            Log.d("", hostContext.getClass().getSimpleName() + "didn't implement SplashFragmentListener listener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * hasTokenValue is true only for result code 1.
     */
    public interface SplashListener extends PayActivityView {
        void onTokenResult(boolean hasTokenValue, String tokenValue);
    }
}
