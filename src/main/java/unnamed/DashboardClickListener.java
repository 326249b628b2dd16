/*
 * Handles buttons of the home fragment held in target: actions 2 and 4 both open the search
 * screen, 3 opens a category screen for a fixed id, 1 opens a web form in an external viewer and 0
 * opens notifications. Each branch starts the activity from the fragment, and any other action
 * throws a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilefen.marketplace.activity.ProductByCategoryDetailActivity;
import com.prilefen.marketplace.activity.SearchActivity;
import com.prilefen.marketplace.activity.notification.NotificationActivity;

import app.ui.HomeFragment;
import app.auth.AppConstants;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the home screen; {@code action} selects which button is handled.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DashboardClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        Uri uri;
        switch(this.action) {
            case 4: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // A null fragment throws before getActivity() is reached; action 2 has the same
                // guard.
                if (homeFragment == null) {
                    throw null;
                }

                homeFragment.startActivity(new Intent(homeFragment.getActivity(), SearchActivity.class));
                return;
            }
            case 3: {
                // Passes the fixed id "G-Bar" under AppConstants.EXTRA_ID to the category detail
                // screen.
                intent = new Intent(((HomeFragment) target).getContext(), ProductByCategoryDetailActivity.class);
                intent.putExtra(AppConstants.EXTRA_ID, "G-Bar");
                ((HomeFragment) this.target).startActivity(intent);
                return;
            }
            case 2: {
                HomeFragment searchFragment = (HomeFragment) this.target;

                if (searchFragment == null) {
                    throw null;
                }

                searchFragment.startActivity(new Intent(searchFragment.getActivity(), SearchActivity.class));
                return;
            }
            case 1: {
                uri = Uri.parse("https://docs.google.com/forms/d/e/example-form-id/viewform");
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(\"https://docs.\u2026example-form-id/viewform\")");
                // ACTION_VIEW lets the system choose an app, such as a browser, to open the form
                // address.
                Intent intent2 = new Intent("android.intent.action.VIEW", uri);
                ((HomeFragment) this.target).startActivity(intent2);
                return;
            }
            case 0: {
                Intent intent3 = new Intent(((HomeFragment) this.target).getContext(), NotificationActivity.class);
                ((HomeFragment) this.target).startActivity(intent3);
                return;
            }
            default:
                throw null;
        }
    }
}
