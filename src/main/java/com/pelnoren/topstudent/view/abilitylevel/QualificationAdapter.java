/*
 * Binds QualificationBean rows into exam-entry cards and works out each row's entry state. convert
 * picks the background, reward text and type icons from examType. It then walks status,
 * processTag, unlockTag and examTag to set the status label, stroke color, qualification count and
 * animation visibility, and writes the chosen state code into item.myStatus, so the data item is
 * changed during binding. onViewAttachedToWindow restarts the pk_knife.svga animation, or decodes
 * it the first time, whenever a row is attached. numImages maps a digit from 0 to 9 to its image.
 */
package com.pelnoren.topstudent.view.abilitylevel;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;

import java.util.List;

public class QualificationAdapter extends BaseQuickAdapter<QualificationBean, BaseViewHolder> {

    public QualificationAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualificationBean item) {
        // examType 1 shows the credit reward. Any other value shows the video count instead; for
        // example, videoNum 3 gives 3个视频.
        if (item.examType == 1) {
            helper.setImageResource(R.id.iv_bg, R.mipmap.iv_true_question_bg);
            helper.setText(R.id.tv_reward_credit, "奖励" + item.credit + "学分");
        } else {
            helper.setImageResource(R.id.iv_bg, R.mipmap.iv_mock_test_bg);
            helper.setText(R.id.tv_reward_credit, item.videoNum + "个视频");
        }
        helper.setText(R.id.tv_consume_time, item.examDuration + "分钟");
        helper.setText(R.id.tv_ability_name, item.abilityName.replaceAll("能力", ""));
        helper.setText(R.id.tv_level_name, item.levelName);
        helper.setText(R.id.tv_difficulty_name, item.difficultyName);
        helper.setText(R.id.tv_exam_type, item.examType == 1 ? "真题" : "模拟");
        // Both containers are registered as child-click targets and made clickable, so taps on
        // either one reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.rl_container);
        helper.addOnClickListener(R.id.fl_img_container);
        FrameLayout frameLayout = helper.getView(R.id.fl_img_container);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_container);
        relativeLayout.setClickable(true);
        frameLayout.setClickable(true);
        SVGAImageView svgaImageView = helper.getView(R.id.svga_key);
        // The animation view is hidden at the start of every bind. Only the two unlocked, in-time
        // branches show it again, so recycled rows do not carry it over.
        svgaImageView.setVisibility(View.GONE);
        if (item.examType == 1) {
            helper.setImageResource(R.id.iv_exam_type, R.mipmap.icon_true_question_red);
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_red);
            helper.setText(R.id.tv_exam_type_key, "真题");
        } else {
            helper.setImageResource(R.id.iv_exam_type, R.mipmap.icon_mock_test_orange);
            helper.setImageResource(R.id.iv_key, R.mipmap.icon_starts_exam_orange);
            helper.setText(R.id.tv_exam_type_key, "模拟");
        }
        CustomFontTextView tv_entry_status = helper.getView(R.id.tv_status);
        // The qualification count is likewise hidden by default and is shown only in the enter
        // branch.
        helper.setGone(R.id.tv_qualification_num, false);

        // Precedence: status 2 overrides everything else (myStatus 1). Otherwise, processTag false
        // gives 2, unlockTag false gives 3, and an unlocked row gives 5 if examTag is set, else 4.
        // For example, status 0 with processTag and unlockTag true and examTag false gives
        // myStatus 4, the 入 场 label and a visible count.
        if (item.status == 2) {
            item.myStatus = 1;
            //退款中
            helper.setImageResource(R.id.iv_entry_status, R.mipmap.icon_failure);
            helper.setText(R.id.tv_status, "退款中");
            tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
        } else if (item.processTag) {
            //时间已到
            if (item.unlockTag) {
                //已解锁
                if (item.examTag) {
                    //继续挑战
                    item.myStatus = 5;
                    helper.setImageResource(R.id.iv_entry_status, R.mipmap.icon_continue_challenge);
                    helper.setText(R.id.tv_status, "继续挑战");
                    tv_entry_status.setStrokeColor(Color.parseColor("#C86B0E"));
                    svgaImageView.setVisibility(View.VISIBLE);
                } else {
                    //开始入场
                    item.myStatus = 4;
                    helper.setImageResource(R.id.iv_entry_status, R.mipmap.icon_continue_challenge);
                    helper.setText(R.id.tv_status, "入 场");

                    // The qualification_num string is formatted with item.qualificationNum before
                    // the view is made visible.
                    helper.setText(R.id.tv_qualification_num, mContext.getResources().getString(R.string.qualification_num, item.qualificationNum));
                    helper.setGone(R.id.tv_qualification_num, true);
                    tv_entry_status.setStrokeColor(Color.parseColor("#C86B0E"));
                    svgaImageView.setVisibility(View.VISIBLE);
                }
            } else {
                //未解锁
                item.myStatus = 3;
                helper.setImageResource(R.id.iv_entry_status, R.mipmap.icon_failure);
                helper.setText(R.id.tv_status, "未解锁");
                tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
            }
        } else {
            //未到时间
            item.myStatus = 2;
            helper.setImageResource(R.id.iv_entry_status, R.mipmap.icon_failure);
            helper.setText(R.id.tv_status, "未到时间");
            tv_entry_status.setStrokeColor(Color.parseColor("#6D6D6D"));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svgaImageView = holder.getView(R.id.svga_key);
        if (svgaImageView != null) {
            if (svgaImageView.getDrawable() != null) {
                //存在动画则直接重新开始
                svgaImageView.startAnimation();
            } else {
                SVGAParser svgaParser = new SVGAParser(holder.itemView.getContext());
                // Decoding completes through the callback. The drawable then stays on the view, so
                // later attaches of this holder take the restart path. FIT_XY stretches the
                // animation to the view bounds, and setClearsAfterStop(false) keeps the last frame
                // when it stops.
                svgaParser.decodeFromAssets("pk_knife.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaImageView.setImageDrawable(drawable);

                        //设置缩放模式
                        svgaImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                        //是否在播放完成后清除
                        svgaImageView.setClearsAfterStop(false);

                        //启动
                        svgaImageView.startAnimation();

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

    /**
     * The index is the digit; for example, numImages[7] is the image for 7.
     */
    public static int[] numImages = {
            R.mipmap.icon_qualification_num_0,
            R.mipmap.icon_qualification_num_1,
            R.mipmap.icon_qualification_num_2,
            R.mipmap.icon_qualification_num_3,
            R.mipmap.icon_qualification_num_4,
            R.mipmap.icon_qualification_num_5,
            R.mipmap.icon_qualification_num_6,
            R.mipmap.icon_qualification_num_7,
            R.mipmap.icon_qualification_num_8,
            R.mipmap.icon_qualification_num_9};
}
