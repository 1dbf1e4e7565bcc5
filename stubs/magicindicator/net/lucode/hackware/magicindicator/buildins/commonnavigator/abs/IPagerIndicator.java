// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this app from its calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark a CommonNavigator draws under its titles; it follows the pager through these calls. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The title views, laid out, in page order. */
    void onPositionDataProvide(List<View> titleViews);
}
