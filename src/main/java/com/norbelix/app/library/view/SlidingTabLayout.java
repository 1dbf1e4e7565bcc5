package com.norbelix.app.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: one icon-over-title tab per TabInfo, side by side. A tap on a tab shows its
 * page in the ViewPager and reports the tab to the TabClickListener; the highlighted tab follows
 * the pager's page.
 */
public class SlidingTabLayout extends LinearLayout {

    private static final int NORMAL_COLOR = 0xFF999999;

    private final List<TabInfo> tabInfos = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private TabClickListener tabClickListener;
    private int selectedIndex;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUpViewPager(ViewPager pager, List<TabInfo> tabs) {
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabInfos.clear();
        tabInfos.addAll(tabs);
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < tabInfos.size(); i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index, false);
                    }
                    setSelectTab(index);
                    if (tabClickListener != null) {
                        tabClickListener.onTabClick(v, index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectTab(position);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        refreshTabs();
    }

    public void setSelectTab(int index) {
        selectedIndex = index;
        refreshTabs();
    }

    /** Draws every tab again in its selected or normal state. */
    public void refreshTabs() {
        for (int i = 0; i < getChildCount() && i < tabInfos.size(); i++) {
            TabInfo info = tabInfos.get(i);
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean selected = i == selectedIndex;
            tab.setSelected(selected);
            ((ImageView) tab.getChildAt(0)).setImageDrawable(selected ? info.selectedIcon : info.normalIcon);
            TextView title = (TextView) tab.getChildAt(1);
            title.setText(info.title);
            title.setTextColor(selected ? info.selectedColor : NORMAL_COLOR);
        }
    }

    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public interface TabClickListener {
        void onTabClick(View view, int index);
    }
}
