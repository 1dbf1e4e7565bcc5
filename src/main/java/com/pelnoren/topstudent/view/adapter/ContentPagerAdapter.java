/*
 * Supplies a fixed list of lazy-loading fragments to a view pager, reporting their count and
 * returning each one by position.
 */
package com.pelnoren.topstudent.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norbelix.app.library.base.BaseLazyFragment;

import java.util.List;

/**
 * fragment适配器
 */
public class ContentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseLazyFragment> fragments;

    public ContentPagerAdapter(FragmentManager fm, List<BaseLazyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager has no position to ask getItem for.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
