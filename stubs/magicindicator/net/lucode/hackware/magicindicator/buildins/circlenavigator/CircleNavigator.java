// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this app from its calls.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

/** The circle navigator's click callback, which the app's own circle navigator reports through. */
public class CircleNavigator {
    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
