/*
 * Stand-in for the eSewa Android SDK's session timeout (no registry serves the SDK): the timed-out
 * screen closes as cancelled.
 */
package esewa.sdk.internal;

import android.app.Activity;

public class TimeoutHandler {

    public static void onTimeout(Activity activity) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
