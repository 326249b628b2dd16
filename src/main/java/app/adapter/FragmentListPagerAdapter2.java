/*
 * Hands a caller-supplied list of fragments to a ViewPager, one page per entry in list order; a
 * null list gives no pages.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListPagerAdapter2 extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter2(FragmentManager fragmentManager, List<Fragment> fragmentLists) {
        // With this behavior only the page on screen is resumed, and the others stop at the
        // started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragmentLists;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }
}
