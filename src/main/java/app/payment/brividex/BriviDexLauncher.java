/*
 * Starts the wallet payment screens (BriviDexActivity) for one payment, after choosing the wallet
 * server environment.
 */
package app.payment.brividex;

import android.app.Activity;
import android.content.Intent;

import com.velvivan.imepaysdk.presentation.view.activity.BriviDexActivity;

import app.sdk.core.SdkConfig;
import payment.sdk.core.PaymentListener;

public class BriviDexLauncher {

    public final Activity activity;
    public final BriviDexEnvironment environment;

    public BriviDexLauncher(Activity activity, BriviDexEnvironment environment) {
        this.activity = activity;
        this.environment = environment;
    }

    public void launchBriviDex(String merchantCode, String merchantName, String merchantUrl, String amount,
                               String refId, String module, String user, String password, String deliveryUrl,
                               PaymentListener listener) {
        // ApiConfig reads SdkConfig.environment only when it is first loaded, so the environment
        // of the first launch in a process stays in force for later launches.
        SdkConfig.environment = environment.code;
        Intent intent = new Intent(activity, BriviDexActivity.class);
        // BriviDexActivity reads these string extras under these exact keys. Because the listener
        // travels as an extra, PaymentListener must be Serializable or Parcelable for putExtra to
        // accept it.
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("merchantUrl", merchantUrl);
        intent.putExtra("amount", amount);
        intent.putExtra("refId", refId);
        intent.putExtra("module", module);
        intent.putExtra("user", user);
        intent.putExtra("password", password);
        intent.putExtra("deliveryUrl", deliveryUrl);
        intent.putExtra("Listener", listener);
        activity.startActivity(intent);
    }
}
