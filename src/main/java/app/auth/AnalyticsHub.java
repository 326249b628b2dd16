/*
 * Holds the current activity and the OrderListener that payment callbacks read at the moment they
 * fire.
 */
package app.auth;

import android.app.Activity;

public final class AnalyticsHub {
    public Activity activity;
    public OrderListener listener;

    public AnalyticsHub(Activity activity, OrderListener orderListener) {
        this.activity = activity;
        this.listener = orderListener;
    }
}
