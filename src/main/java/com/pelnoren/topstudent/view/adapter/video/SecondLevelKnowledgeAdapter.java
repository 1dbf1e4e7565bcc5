/*
 * Binds second-level knowledge videos as left- and right-hand rows, one row per video. Each row
 * shows a one-based index, a like count, a two-line alias, a done/total count, an optional new tag
 * and a progress bar. The cover comes from its URL, or from a local resource resolved from ability
 * and difficulty when the URL is empty. Each row is revealed after a delay that grows with its
 * position by rotating into view around the Y axis. The last row gets extra bottom padding.
 */
package com.pelnoren.topstudent.view.adapter.video;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FastClickUtil;
import com.norbelix.app.library.util.GlideUtil;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.model.video.SecondLevelVideoKnowledgeItemBean;
import com.pelnoren.topstudent.other.inject.AbilityCoverResolver;

import java.util.List;

public class SecondLevelKnowledgeAdapter extends BaseMultiItemQuickAdapter<SecondLevelVideoKnowledgeItemBean, BaseViewHolder> {

    /**
     * These are the view type values expected from each item's MultiItemEntity item type.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;

    public SecondLevelKnowledgeAdapter(List<SecondLevelVideoKnowledgeItemBean> data) {
        super(data);
        addItemType(LEFT, R.layout.item_secondary_knowledge_left);
        addItemType(RIGHT, R.layout.item_secondary_knowledge_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondLevelVideoKnowledgeItemBean item) {

        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case LEFT:
            case RIGHT:
                // A click on the play area is reported through the adapter's child-click listener.
                helper.addOnClickListener(R.id.fl_play_video);

                // getPosition() is zero-based, so position 0 is shown as "1".
                helper.setText(R.id.tv_position, String.valueOf(item.getPosition() + 1));
                helper.setText(R.id.tv_virtual_good_num, item.getVirtualGoodNumStr());
                TextView text = helper.getView(R.id.tv_video_alias);

                // The alias is limited to two lines by FastClickUtil.setEllipsizedText.
                FastClickUtil.setEllipsizedText(text, 2, item.getVideoAlias());
                helper.setText(R.id.tv_video_num, mContext.getResources().getString(R.string.text_video_fraction, item.getDonePracticeNum(), item.getPracticeNum()));

                // setGone(id, true) shows the new tag and setGone(id, false) hides it.
                helper.setGone(R.id.iv_new_tag, item.isNew());

                ConstraintLayout frameLayout = helper.getView(R.id.fl_play_video);
                final ConstraintLayout viewById = helper.getView(R.id.cl_item_layout);
                // The animation turns the row from 90° (edge-on) to 0° over 500 ms. It is built
                // here but started only in the delayed runnable below.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(viewById, View.ROTATION_Y, 90, 0).setDuration(500);

                RoundedImageView imageView = helper.getView(R.id.iv_video_item_bg);
                imageView.setBorderWidth(R.dimen.dp_2);
                imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.white));
                imageView.setCornerRadius(10);
                loadImg(item, imageView);

                ProgressBar bar = helper.getView(R.id.pb_progress);
                // At 100 or more the bar uses the finished drawable. The drawable is set on every
                // bind, so a recycled holder does not keep the previous row's look.
                if (item.getProgress() >= 100) {
                    bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.shape_progress_finish));
                } else bar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.shape_progress));
                bar.setProgress(item.getProgress());

                // The reveal delay is position × 200 ms, so position 4 appears after 800 ms. The
                // row is made visible in the same step that starts the rotation.
                viewById.postDelayed(() -> {
                    viewById.setVisibility(View.VISIBLE);
                    rotation.start();
                }, item.getPosition() * 200);
                // Only the item whose position equals the last index gets 95 dp of bottom padding.
                // Other rows are reset to 0 so that a recycled holder loses that padding.
                if (item.getPosition() == (mData.size() - 1)) {
                    frameLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(95));
                } else {
                    frameLayout.setPadding(0, 0, 0, DensityUtils.dpToPx(0));
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty cover URL falls back to a local drawable chosen by ability and difficulty
     * names. Otherwise Glide loads the URL at the view's current width and height.
     */
    private void loadImg(SecondLevelVideoKnowledgeItemBean item, RoundedImageView imageView) {
        if (TextUtils.isEmpty(item.getCoverUrl())) {
            imageView.setImageResource(AbilityCoverResolver.resolveCover(mContext, item.getAbilityName(), item.getDifficultyName()));
        } else {
            GlideUtil.loadOverride(item.getCoverUrl(), imageView.getWidth(), imageView.getHeight(), imageView);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so an item's id changes when the item moves in the list.
        return position;
    }
}
