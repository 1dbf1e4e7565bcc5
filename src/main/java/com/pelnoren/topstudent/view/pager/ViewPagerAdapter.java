/*
 * Pages through a list of ready-made views, each view serving as its own page key. instantiateItem
 * adds the view at a position to the pager, and destroyItem removes it. setViews and replaceView
 * swap content and then notify the pager.
 */
package com.pelnoren.topstudent.view.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    public void setViews(List<View> views) {
        this.views = views;
        notifyDataSetChanged();
    }

    public void replaceView(View view, int index) {
        // An index past the end is ignored, but the pager is still notified.
        if (index < views.size()) {
            views.set(index, view);
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on each notify, so a
        // replaced or new view is shown.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}
