/*
 * Feeds a ViewPager from a list of fragments through FragmentStatePagerAdapter. That adapter can
 * destroy pages that are off screen and keep only their saved state, then call getItem again when
 * they come back.
 */
package com.pelnoren.topstudent.view.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentStateListAdapter  extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private FragmentManager fragmentManager;
    public FragmentStateListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
