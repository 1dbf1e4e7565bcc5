/*
 * Feeds a caller-supplied list of Fragments to a ViewPager through FragmentPagerAdapter.
 * destroyItem, getItemPosition and instantiateItem only call the superclass, so the stock behavior
 * applies: created fragments stay with the FragmentManager and are detached rather than destroyed,
 * and positions are reported as unchanged.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbelix.app.library.util.CollectionUtils;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return CollectionUtils.isEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is already tagged for the
        // position. Swapping a list entry later therefore does not replace a page that was already
        // created.
        return fragments.get(position);
    }
}
