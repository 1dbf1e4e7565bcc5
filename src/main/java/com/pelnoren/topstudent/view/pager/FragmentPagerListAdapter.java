/*
 * Feeds a ViewPager from a list of fragments, where a page's position is its list index. As a
 * FragmentPagerAdapter, it calls getItem only for pages the FragmentManager does not already hold.
 */
package com.pelnoren.topstudent.view.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPagerListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    private FragmentManager fragmentManager;

    public FragmentPagerListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the very instance held in the list, for a position from 0 to getCount()-1.
        return fragments.get(position);
    }

}
