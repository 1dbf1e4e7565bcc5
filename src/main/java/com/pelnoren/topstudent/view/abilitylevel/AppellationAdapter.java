/*
 * Binds AllAppellationBean rows into a BaseQuickAdapter list and picks one of several card looks
 * for each row from the item's flags. Placeholder rows (isNullTitle) show either a completion
 * banner, when isGetAll is set, or a question-mark card. Real rows branch on isGet and then on
 * isCurrent, and only the owned branches change the container's layout params and padding. The two
 * margin sets are built once in the constructor and read by convert on every bind.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.AllAppellationBean;

import java.util.List;

public class AppellationAdapter extends BaseQuickAdapter<AllAppellationBean, BaseViewHolder> {
    /**
     * Both LayoutParams are built once. The current row takes currentLayoutParams itself, each
     * normal row a copy of normalLayoutParams. Current cards get 20/10/5 dp margins
     * (left/bottom/right) and normal cards get 30/10/15 dp, so the current card is wider.
     */
    private Constraints.LayoutParams normalLayoutParams;
    private Constraints.LayoutParams currentLayoutParams;

    public AppellationAdapter(int layoutResId, List<AllAppellationBean> data) {
        super(layoutResId, data);
        // Both params objects must exist before the first convert call reads them, so they are
        // built here rather than lazily.
        initNormalParams();
        initCurrentParams();
    }

    private void initCurrentParams() {
        // This single instance is passed to setLayoutParams for each current row, so any edit to
        // it reaches every view that holds it.
        currentLayoutParams = new Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        currentLayoutParams.leftMargin = DensityUtils.dpToPx(20.0F);
        currentLayoutParams.bottomMargin = DensityUtils.dpToPx(10.0F);
        currentLayoutParams.rightMargin = DensityUtils.dpToPx(5.0F);
    }

    private void initNormalParams() {
        normalLayoutParams = new Constraints.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        normalLayoutParams.leftMargin = DensityUtils.dpToPx(30.0F);
        normalLayoutParams.bottomMargin = DensityUtils.dpToPx(10.0F);
        normalLayoutParams.rightMargin = DensityUtils.dpToPx(15.0F);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppellationBean item) {
        // These two visibility flags are reset on every bind because holders are recycled. Only
        // the get-all branch flips them, so a reused holder never keeps that branch's state.
        helper.setGone(R.id.ll_no_more_container, true);
        helper.setGone(R.id.tv_no_title, false);
        if (item.isNullTitle) {
            // When every appellation has been obtained, the row swaps the two toggles and fills
            // the congratulation title and tip from string resources.
            if (item.isGetAll) {
                helper.setGone(R.id.ll_no_more_container, false);
                helper.setGone(R.id.tv_no_title, true);
                helper.setText(R.id.tv_get_title, mContext.getResources().getString(R.string.appellation_congratulations));
                helper.setText(R.id.tv_get_tip, mContext.getResources().getString(R.string.get_all_appellation));
            } else {
                // A locked placeholder shows the fixed box image, a question mark as its name and
                // the generic condition text. No icon is loaded from the item.
                helper.setBackgroundRes(R.id.cl_content_container, R.mipmap.shape_8dp_solid_white);
                helper.setImageResource(R.id.iv_icon, R.mipmap.iv_appellation_test_box);
                helper.setText(R.id.tv_name, mContext.getResources().getString(R.string.question_mark));
                helper.setText(R.id.tv_condition, mContext.getResources().getString(R.string.get_condition));
            }
        } else {
            if (item.isGet) {
                // Owned rows load the item's icon through GlideUtil with the box image as the
                // placeholder. Unowned rows use loadPlaceholderCircle instead.
                GlideUtil.loadWithPlaceholder(item.appellationIcon, R.mipmap.iv_appellation_test_box, (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_name, item.appellationName);
                if (item.isCurrent) {
                    // Only the current row uses the white background, the shared
                    // currentLayoutParams and a 10 dp left padding. Its condition line formats
                    // get_time with item.credit.
                    helper.setBackgroundRes(R.id.cl_content_container, R.mipmap.shape_8dp_solid_white);
                    ((ConstraintLayout) helper.getView(R.id.cl_content_container)).setLayoutParams(currentLayoutParams);
                    ((ConstraintLayout) helper.getView(R.id.cl_content_container)).setPadding(
                            DensityUtils.dpToPx(10.0F),
                            DensityUtils.dpToPx(15.0F),
                            0,
                            DensityUtils.dpToPx(15.0F));
                    helper.setText(R.id.tv_condition, mContext.getResources().getString(R.string.get_time, item.credit));
                } else {
                    // Other owned rows get a fresh copy of normalLayoutParams on each bind and
                    // zero horizontal padding. This replaces the padding a recycled current row
                    // may have left on the container.
                    helper.setBackgroundRes(R.id.cl_content_container, R.mipmap.shape_8dp_solid_xamarin);
                    ((ConstraintLayout) helper.getView(R.id.cl_content_container)).setLayoutParams(new Constraints.LayoutParams(normalLayoutParams));
                    ((ConstraintLayout) helper.getView(R.id.cl_content_container)).setPadding(
                            0,
                            DensityUtils.dpToPx(10.0F),
                            0,
                            DensityUtils.dpToPx(10.0F));
                    helper.setText(R.id.tv_condition, mContext.getResources().getString(R.string.in_possession));
                }
            } else {
                // Unowned rows show the item's own name and icon, with the not_get condition text.
                helper.setBackgroundRes(R.id.cl_content_container, R.mipmap.shape_8dp_solid_xamarin);
                ImageView imageView = helper.getView(R.id.iv_icon);
                GlideUtil.loadPlaceholderCircle(mContext, item.appellationIcon, R.mipmap.iv_appellation_test_box, imageView);
                helper.setText(R.id.tv_name, item.appellationName);
                helper.setText(R.id.tv_condition, mContext.getResources().getString(R.string.not_get));
            }
        }
    }
}
