// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this app from its calls.
package net.lucode.hackware.magicindicator.abs;

/** The view a MagicIndicator shows; it follows the pager through these calls. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
