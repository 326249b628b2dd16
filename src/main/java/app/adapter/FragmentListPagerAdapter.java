/*
 * Pages through a list of fragments in list order, where a null list means no pages; only the
 * current fragment is resumed.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    public List<? extends Fragment> fragments;

    public int getCount() {
        return (this.fragments != null ? this.fragments.size() : 0);
    }

    public Fragment getItem(int position) {
        // Null only when the list is null, and getCount is then 0.
        return (Fragment)(this.fragments != null ? this.fragments.get(position) : null);
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentlists) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        this.fragments = fragmentlists;
    }
}
