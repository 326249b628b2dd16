package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.List;

public final class FragmentListPagerAdapter2 extends w.m.a.r {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter2(w.m.a.i fragmentManager, List<Fragment> fragmentLists) {
        super(fragmentManager, 1);
        this.fragments = fragmentLists;
    }

    @Override
    public int getCount() {

        List<Fragment> fragments = this.fragments;

        return fragments != null ? fragments.size() : null;
    }

    @Override
    public Fragment getItem(int position) {
        List<Fragment> fragments = this.fragments;

        return fragments != null ? fragments.get(position) : null;
    }
}
