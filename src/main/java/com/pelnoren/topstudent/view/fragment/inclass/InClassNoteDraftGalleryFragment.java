/*
 * Shows one draft image in a pannable, zoomable view, with a like badge and a label overlaid.
 * initView2 reads the image bean and a type code from the fragment arguments and fills the views.
 * rotatePhoto can be called from outside at any time to turn the image a further quarter turn. The
 * list and refresh callbacks required by the base classes do nothing here.
 */
package com.pelnoren.topstudent.view.fragment.inclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.lxj.xpopup.photoview.PhotoView;
import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.bean.inclass.InClassNoteDraftDetailBean;
import com.pelnoren.topstudent.presenter.MapApiViewModel;

public class InClassNoteDraftGalleryFragment extends BaseLazyFragment<MapApiViewModel> implements BaseView {
    /**
     * Display mode read from the "type" argument; getInt gives 0 when the key is absent. It is
     * public, so callers can read it after initView2 has run.
     */
    public int type;
    @BindView(R.id.photo_view)
    PhotoView photo_view;
    @BindView(R.id.iv_label)
    ImageView iv_label;
    @BindView(R.id.mll_like)
    MyLinearLayout mll_like;
    @BindView(R.id.cftv_like_count)
    CustomFontTextView cftv_like_count;

    /**
     * Running rotation in degrees, always one of 0, 90, 180 or 270, kept across calls to
     * rotatePhoto.
     */
    private int rotationDegrees;

    /**
     * Adds a quarter turn each call; four calls bring the image back to its start.
     */
    public void rotatePhoto() {
        // The view is null before binding has run and again after unbind clears it, so the call is
        // ignored then.
        if (photo_view == null) {
            return;
        }
        rotationDegrees += 90;
        // Wraps back to 0 rather than growing without bound: for example 270 + 90 = 360, which
        // resets to 0.
        if (rotationDegrees >= 360) {
            rotationDegrees = 0;
        }
        // The negated value turns the view counter-clockwise, so the first call sets -90.
        photo_view.setRotation(-rotationDegrees);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_class_note_draft_gallery;
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View view) {
        presenter = new MapApiViewModel();
        presenter.attachView(this);

        // With no arguments bundle, nothing is loaded and type stays at its current value.
        Bundle intentBundle = getArguments();
        if (intentBundle != null) {
            InClassNoteDraftDetailBean bean = (InClassNoteDraftDetailBean) intentBundle.getSerializable("imgBean");
            type = intentBundle.getInt("type");
            if (bean != null) {
                // Loads the picture with Glide, rounding the corners to 12 dp converted to pixels.
                GlideUtil.loadRounded(bean.picture, photo_view, 0, DensityUtils.dpToPx(12.0F));
                // isLike is used as a like count: the badge shows only for a positive count, for
                // example 3 shows "+3".
                mll_like.setVisibility(bean.isLike > 0 ? View.VISIBLE : View.GONE);
                cftv_like_count.setText("+" + bean.isLike);
                // The label shows only when the mode is 1 and the bean's status is 2; any other
                // combination hides it.
                iv_label.setVisibility(type == 1 && bean.status == 2 ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }


    @Override
    public void onSuccess(Object o) {

    }
}
