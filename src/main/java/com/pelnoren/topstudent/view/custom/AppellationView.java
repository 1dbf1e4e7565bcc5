/*
 * Title badge made of a background frame, icon, title text, star image and star count, inflated
 * into a RelativeLayout and exposed through getters for the caller to fill. init hides the star
 * image by default, so callers must make it visible themselves when needed.
 */
package com.pelnoren.topstudent.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnoren.topstudent.R;

public class AppellationView extends RelativeLayout {


    @BindView(R.id.fl_bg_my)
    FrameLayout fl_bg_my;
    @BindView(R.id.iv_title_icon_my)
    ImageView iv_title_icon_my;
    @BindView(R.id.tv_title_my)
    TextView tv_title_my;
    @BindView(R.id.iv_star_my)
    ImageView iv_star_my;
    @BindView(R.id.tv_star_count_my)
    TextView tv_star_count_my;

    public AppellationView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Allows children to draw past this layout's edges instead of being clipped.
        setClipChildren(false);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_appellation_view_item, this, true);
        ButterKnife.bind(view);
        // Must follow bind: before it the field is null and this call would throw a
        // NullPointerException; the star stays hidden until a caller shows it through
        // getIv_star_my.
        iv_star_my.setVisibility(GONE);
    }

    public FrameLayout getFl_bg_my() {
        return fl_bg_my;
    }

    public ImageView getIv_star_my() {
        return iv_star_my;
    }

    public ImageView getIv_title_icon_my() {
        return iv_title_icon_my;
    }

    public TextView getTv_star_count_my() {
        return tv_star_count_my;
    }

    public TextView getTv_title_my() {
        return tv_title_my;
    }

    public AppellationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppellationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
