/*
 * Binds first-level knowledge points as alternating left- and right-hand rows. Each row shows a
 * shortened name, a done/total video count and a background that cycles by position. When the
 * item's guide flag is set, a staggered fade-in reveals the play area and the pending panel. While
 * practice is unfinished, two SVGA animations run and the static play image is hidden. Whenever a
 * row is attached to the window, onViewAttachedToWindow decodes both SVGA asset files and starts
 * them once decoding completes.
 */
package com.pelnoren.topstudent.view.adapter.video;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.model.video.FirstLevelVideoKnowledgeBean;

import java.util.List;

/**
 * 一级知识点
 */
public class FirstLevelKnowledgeAdapter extends BaseMultiItemQuickAdapter<FirstLevelVideoKnowledgeBean, BaseViewHolder> {

    /**
     * These are the view type values. The library picks the layout from each item's
     * MultiItemEntity item type, so items must report one of these two values.
     */
    public static final int RIGHT = 1;
    public static final int LEFT = 2;

    public FirstLevelKnowledgeAdapter(List<FirstLevelVideoKnowledgeBean> data) {
        super(data);
        addItemType(RIGHT, R.layout.item_knowledge_right);
        addItemType(LEFT, R.layout.item_knowledge_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, FirstLevelVideoKnowledgeBean item) {
        final int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // Both layouts use the same view ids, so one branch binds either side.
            case LEFT:
            case RIGHT:
                // A click on the background image is reported through the adapter's child-click
                // listener, not the row click.
                helper.setText(R.id.tv_knowledge_name, FormatUtils.ellipsize(item.getTreeName(), 10))
                        .addOnClickListener(R.id.iv_knowledge_bg);
                // The format string receives the done count first and the total count second.
                helper.setText(R.id.tv_video_num, mContext.getResources().getString(R.string.text_video_fraction, item.getDonePracticeNum(), item.getPracticeNum()));
                ImageView imageView = helper.getView(R.id.iv_knowledge_bg);
                // The background depends on the item's own getPosition(), not on the adapter
                // position.
                imageView.setImageResource(getBackgroundResId(item.getPosition()));

                //显示引导动画
                final FrameLayout frameView = helper.getView(R.id.fl_play);
                final LinearLayout linearView = helper.getView(R.id.ll_pending_unlocked);
                // The play area fades in after position × 200 ms and the pending panel 200 ms
                // later. For example, position 3 gives 600 ms and 800 ms. Without the guide flag,
                // both views are set to GONE.
                if (item.isShowGuide()) {
                    frameView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frameView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
                            frameView.setVisibility(View.VISIBLE);
                        }
                    }, item.getPosition() * 200);
                    linearView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            linearView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
                            linearView.setVisibility(View.VISIBLE);
                        }
                    }, item.getPosition() * 200 + 200);
                } else {
                    helper.setGone(R.id.fl_play, false);
                    helper.setGone(R.id.ll_pending_unlocked, false);
                }
                SVGAImageView playSvga = helper.getView(R.id.iv_play_svga);
                ImageView playImg = helper.getView(R.id.iv_play_img);
                SVGAImageView lightSvga = helper.getView(R.id.svg_bottom_light);
                // While done < total (for example 3/5), the play animation and bottom light run
                // and the static image is hidden. At 5/5 or above, both animations stop and hide,
                // and the static image shows.
                if (item.getDonePracticeNum() < item.getPracticeNum()) {
                    playSvga.startAnimation();
                    playSvga.setVisibility(View.VISIBLE);

                    lightSvga.startAnimation();
                    lightSvga.setVisibility(View.VISIBLE);

                    playImg.setVisibility(View.GONE);
                } else {
                    playSvga.stopAnimation();
                    playSvga.setVisibility(View.GONE);

                    lightSvga.stopAnimation();
                    lightSvga.setVisibility(View.GONE);

                    playImg.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each attach creates new parsers and decodes both asset files again. On success, the result
     * is wrapped in an SVGADrawable, set on the view and started. On error nothing happens, so the
     * view keeps whatever drawable it had.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAParser parser = new SVGAParser(mContext);
        {
            final SVGAImageView bottomLight = holder.getView(R.id.svg_bottom_light);
            parser.decodeFromAssets("bottom_light.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    bottomLight.setImageDrawable(drawable);
                    bottomLight.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }

        {
            // The play animation is decoded by its own parser instance, separate from the
            // bottom-light parser above.
            SVGAParser playParser = new SVGAParser(mContext);
            final SVGAImageView playSvga = holder.getView(R.id.iv_play_svga);
            playParser.decodeFromAssets("video_play.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    playSvga.setImageDrawable(drawable);
                    playSvga.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * The background cycles through seven drawables: a remainder of 1–6 picks knowledge1–6, and a
     * remainder of 0 picks knowledge0. For example, position 9 gives 2 (knowledge2) and position
     * 14 gives 0 (knowledge0). A negative position gives a negative remainder, which also falls to
     * knowledge0.
     */
    private int getBackgroundResId(int position) {
        int index = position % 7;
        int backgroundResId;
        switch (index) {
            case 1:
                backgroundResId = R.drawable.icon_bg_img_knowledge1;
                break;
            case 2:
                backgroundResId = R.drawable.icon_bg_img_knowledge2;
                break;
            case 3:
                backgroundResId = R.drawable.icon_bg_img_knowledge3;
                break;
            case 4:
                backgroundResId = R.drawable.icon_bg_img_knowledge4;
                break;
            case 5:
                backgroundResId = R.drawable.icon_bg_img_knowledge5;
                break;
            case 6:
                backgroundResId = R.drawable.icon_bg_img_knowledge6;
                break;
            default:
                backgroundResId = R.drawable.icon_bg_img_knowledge0;
                break;
        }
        return backgroundResId;
    }
}
