/*
 * Pages through a list of fragments with saved state, and also supplies tab titles. Titles and
 * fragments are parallel lists, so titles needs an entry for every fragment position.
 */
package com.pelnoren.topstudent.view.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    private FragmentManager fragmentManager;

    /**
     * The entry at index i is the title of the fragment at index i in fragments.
     */
    private final List<String> titles;

    public FragmentTitlePagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
        this.titles=titles;
    }

    @Override
    public int getCount() {
        // The count comes from fragments alone. A null fragment list gives zero pages, so titles
        // is then never read.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
