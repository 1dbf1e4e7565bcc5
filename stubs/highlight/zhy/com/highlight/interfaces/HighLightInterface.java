// Stand-in for HighLight (zhy.com.highlight), written for this app from its calls.
package zhy.com.highlight.interfaces;

import android.view.View;

import zhy.com.highlight.view.HightLightView;

/** The callbacks of a HighLight guide. */
public interface HighLightInterface {
    interface OnRemoveCallback {
        void onRemove();
    }

    interface OnShowCallback {
        void onShow(HightLightView hightLightView);
    }

    /** Called as each step shows, with the step's target and the tip view inflated for it. */
    interface OnNextCallback {
        void onNext(HightLightView hightLightView, View targetView, View tipView);
    }
}
