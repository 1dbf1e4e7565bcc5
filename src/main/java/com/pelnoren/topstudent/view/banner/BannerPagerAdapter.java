/*
 * Supplies guide pages to a ViewPager. Each page inflates item_guide and fills its image, title
 * and subtitle from the GuideBean at that position. The page View is itself the key object the
 * pager tracks, so instantiateItem, isViewFromObject and destroyItem all work on the same View.
 */
package com.pelnoren.topstudent.view.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.login.GuideBean;

import java.util.List;

/**
 * @describe 引导页的适配器
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<GuideBean> items;

    /**
     * These hold the views of the page created most recently; each instantiateItem call overwrites
     * them.
     */
    ImageView image;
    CustomFontTextView title;
    TextView subtitle;
    public BannerPagerAdapter(Context context, List<GuideBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return null == items ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_guide, container, false);
        image = view.findViewById(R.id.image);
        title = view.findViewById(R.id.title);
        subtitle = view.findViewById(R.id.subtitle);

        GuideBean item = items.get(position);
        image.setImageResource(item.getImageResId());
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
