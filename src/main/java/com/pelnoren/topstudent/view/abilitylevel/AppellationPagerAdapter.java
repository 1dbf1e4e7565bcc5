/*
 * Serves a list of AppellationListFragment pages to a ViewPager through FragmentStatePagerAdapter,
 * which can destroy and restore page state as pages leave and re-enter range. The behavior flag
 * goes straight to the superclass.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norbelix.app.library.util.CollectionUtils;
import com.pelnoren.topstudent.view.activity.ability_level.AppellationListFragment;

import java.util.List;

public class AppellationPagerAdapter extends FragmentStatePagerAdapter {

    private List<AppellationListFragment> fragments;

    public AppellationPagerAdapter(FragmentManager fm, List<AppellationListFragment> fragments, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so the pager requests no items.
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
