/*
 * Turns a tapped notification into a screen launch. onReceive reads the click action, target URL,
 * auth value, offer link and an external-link switch from the default shared preferences. It then
 * starts DashboardActivity, MyOrderActivity or LoadBrowser with extras chosen by the action. Each
 * action is compared case-sensitively in its own if block, and because the strings differ, at most
 * one block launches anything. An unknown or empty action starts nothing.
 */
package com.prilefen.marketplace.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.prilefen.marketplace.activity.DashboardActivity;
import com.prilefen.marketplace.activity.MyOrderActivity;
import com.prilefen.marketplace.activity.notification.LoadBrowser;

import app.auth.AppConstants;

import kotlin.text.StringsKt;

public final class NotificationIntentHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Context context1 = context;

        // The action is used as read, possibly null; StringsKt.equals accepts null and it then
        // matches none of the actions.
        String bundle_key_value_action = PreferenceManager.getDefaultSharedPreferences(context1)
                .getString("pref_notification_click_action", "");

        String bundle_key_value_url = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_notifction_url", "");
        // The other values are turned into empty strings when null, so the later length() and
        // contains calls cannot throw.
        if (bundle_key_value_url == null) {
            bundle_key_value_url = "";
        }
        String bundle_key_value_auth = PreferenceManager.getDefaultSharedPreferences(context1)
                .getString("auth", "");
        if (bundle_key_value_auth == null) {
            bundle_key_value_auth = "";
        }
        String bundle_key_offer_value_link = PreferenceManager.getDefaultSharedPreferences(context1)
                .getString("pref_notification_link", "");
        if (bundle_key_offer_value_link == null) {
            bundle_key_offer_value_link = "";
        }
        String bundle_key_extra_value_link = PreferenceManager.getDefaultSharedPreferences(context1)
                .getString("pref_notification_extralink", "");
        if (bundle_key_extra_value_link == null) {
            bundle_key_extra_value_link = "";
        }
        // An empty auth value counts as signed out: prepareLoginRedirect runs and the dashboard
        // opens with sofragment 4. Otherwise the action goes in myordercase and
        // Bundle_from_activity is set to 1, which no other dashboard launch here sets.
        if (StringsKt.equals(bundle_key_value_action, "order_cancel", false)) {
            Intent intent1;
            if (bundle_key_value_auth.length() == 0) {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                AppConstants.prepareLoginRedirect();
                intent1.putExtra("sofragment", 4);
            } else {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                intent1.putExtra("myordercase", bundle_key_value_action);
                intent1.putExtra("Bundle_from_activity", 1);
            }
            context1.startActivity(intent1);
        }


        // Same as order_cancel except that the signed-in case adds no Bundle_from_activity.
        if (StringsKt.equals(bundle_key_value_action, "new_order", false)) {
            Intent intent1;
            if (bundle_key_value_auth.length() == 0) {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                AppConstants.prepareLoginRedirect();
                intent1.putExtra("sofragment", 4);
            } else {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                intent1.putExtra("myordercase", bundle_key_value_action);
            }
            context1.startActivity(intent1);

        }
        // Identical to new_order apart from the action string carried in myordercase.
        if (StringsKt.equals(bundle_key_value_action, "coupon_code", false)) {
            Intent intent1;
            if (bundle_key_value_auth.length() == 0) {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                AppConstants.prepareLoginRedirect();
                intent1.putExtra("sofragment", 4);
            } else {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                intent1.putExtra("myordercase", bundle_key_value_action);
            }
            context1.startActivity(intent1);

        }
        // Signed-out users get only a toast and no screen; signed-in users go straight to
        // MyOrderActivity with Bundle_from_activity 2.
        if (StringsKt.equals(bundle_key_value_action, "rate_and_review", false)) {
            if (bundle_key_value_auth.length() == 0) {
                Toast.makeText(context1, "please login first", 1).show();
            } else {
                Intent intent1 = new Intent(context1, MyOrderActivity.class);
                intent1.setFlags(268435456);
                intent1.putExtra("Bundle_from_activity", 2);
                context1.startActivity(intent1);

            }
        }

        if (StringsKt.equals(bundle_key_value_action, "product_promotion", false)) {
            // Nothing is launched when the stored URL is empty.
            if (bundle_key_value_url.length() > 0) {
                String lowerCase = bundle_key_value_url.toLowerCase();
                Intent intent2;
                // The test runs on a lowercased copy and the replacement ignores case, so any
                // casing matches. Example: "/Category/shoes" lowercases to "/category/shoes",
                // matches, and is sent as "shoes" with checkUrl set to category. A URL that holds
                // category without the /category/ segment is sent unchanged but still marked as
                // category.
                if (StringsKt.contains(lowerCase, "category", false)) {
                    bundle_key_value_url = StringsKt.replace(bundle_key_value_url, "/category/", "", true);
                    intent2 = new Intent(context1, DashboardActivity.class);
                    intent2.setFlags(268435456);
                    intent2.putExtra("myordercase", bundle_key_value_action);
                    intent2.putExtra("checkUrl", "category");
                    intent2.putExtra(AppConstants.EXTRA_URL, bundle_key_value_url);

                } else {
                    intent2 = new Intent(context1, DashboardActivity.class);
                    intent2.setFlags(268435456);
                    intent2.putExtra(AppConstants.EXTRA_URL, bundle_key_value_url);
                    intent2.putExtra("checkUrl", "non-category");
                    intent2.putExtra("myordercase", bundle_key_value_action);

                }


                context1.startActivity(intent2);


            }
        }
        // Unlike the other auth-checked actions, a signed-out user still reaches the dashboard,
        // only without myordercase, and no login redirect is prepared.
        if (StringsKt.equals(bundle_key_value_action, "information", false)) {
            Intent intent1;
            if (bundle_key_value_auth.length() == 0) {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);

            } else {
                intent1 = new Intent(context1, DashboardActivity.class);
                intent1.setFlags(268435456);
                intent1.putExtra("myordercase", bundle_key_value_action);


            }
            context1.startActivity(intent1);

        }
        if (StringsKt.equals(bundle_key_value_action, "offer", false)) {
            // Only the exact lowercase string "true" selects the external link; anything else,
            // including an empty value, falls through to the stored URL path.
            Boolean b = Boolean.valueOf("true".equals(bundle_key_extra_value_link));
            Intent intent2;
            String bundle_key_value_url3;

            if (b) {
                // An empty offer link ends onReceive without launching anything.
                if (bundle_key_offer_value_link.length() <= 0)
                    return;
                intent2 = new Intent(context1, LoadBrowser.class);
                intent2.setFlags(268435456);
                intent2.putExtra("externalLink", bundle_key_offer_value_link);

            } else {
                // With no stored URL the offer notification opens nothing.
                if (bundle_key_value_url.length() <= 0) {
                    return;
                } else {
                    String lowerCase2 = bundle_key_value_url.toLowerCase();
                    // Same category handling as product_promotion, but this branch starts the
                    // activity and returns itself. The shared startActivity below therefore runs
                    // only for the browser and non-category cases.
                    if (StringsKt.contains(lowerCase2, "category", false)) {
                        bundle_key_value_url3 = StringsKt.replace(bundle_key_value_url, "/category/", "", true);
                        intent2 = new Intent(context1, DashboardActivity.class);
                        intent2.setFlags(268435456);
                        intent2.putExtra("myordercase", bundle_key_value_action);
                        intent2.putExtra("checkUrl", "category");
                        intent2.putExtra(AppConstants.EXTRA_URL, bundle_key_value_url3);
                        context1.startActivity(intent2);
                        return;
                    } else {
                        intent2 = new Intent(context1, DashboardActivity.class);
                        intent2.setFlags(268435456);
                        intent2.putExtra(AppConstants.EXTRA_URL, bundle_key_value_url);
                        intent2.putExtra("checkUrl", "non-category");
                        intent2.putExtra("myordercase", bundle_key_value_action);


                    }


                }

            }

            context1.startActivity(intent2);

        }

    }
}
