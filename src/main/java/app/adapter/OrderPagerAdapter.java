/*
 * Provides three order tabs, Active, Cancelled and Completed, to a ViewPager. getPageTitle and
 * getItem map each position to the same tab. Each page is an OrderFragment created with the
 * order-list query for that status and the matching OrderStatus filter.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.auth.OrderStatus;
import app.ui.OrderFragment;

public final class OrderPagerAdapter extends FragmentPagerAdapter {

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        switch(position) {
            case 1:
                title = "Cancelled";
                break;
            case 2:
                title = "Completed";
                break;
            // Positions other than 1 and 2 are titled Active, which matches the default page in
            // getItem.
            default:
                title = "Active";
        }

        return title;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Starts as the active query and is overridden only for the cancelled and completed tabs,
        // so position 0 and any out-of-range position load active orders.
        String url= "cart/buyer/order?&find_type=active";

        OrderStatus filter;
        OrderFragment fragment;
        switch(position) {
            case 0:
                fragment = new OrderFragment();
                filter = OrderStatus.Order_Active;
                break;
            case 1:
                fragment = new OrderFragment();
                filter = OrderStatus.Order_Cancelled;
                url= "cart/buyer/order?&find_type=cancelled";
                break;
            case 2:
                fragment = new OrderFragment();
                filter = OrderStatus.Order_Completed;
                url= "cart/buyer/order?&find_type=completed";
                break;
            default:
                fragment = new OrderFragment();
                filter = OrderStatus.Order_Active;
        }

        return fragment.newInstance(url, filter);
    }

    public OrderPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 1);
    }
}
