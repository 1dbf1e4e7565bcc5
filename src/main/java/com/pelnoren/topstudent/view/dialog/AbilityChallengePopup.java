/*
 * Centered popup showing one knowledge point's ability, difficulty, challenge count and mastery,
 * with two challenge buttons and an optional video entry. All values come from the
 * KnowledgeInfoBean passed to the constructor and are applied in onCreate after ButterKnife
 * binding. The cancel-side button is styled from isCanExam, the OK-side button from
 * isCanSimulation, and setContent fills the texts and qualification counts. Clicks go to an
 * OnChallengeClickListener set by the caller.
 */
package com.pelnoren.topstudent.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.ability_level.KnowledgeInfoBean;

public class AbilityChallengePopup extends CenterPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_ability_name)
    CustomFontTextView tvAbilityName;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_difficulty)
    CustomFontTextView tvDifficulty;
    @BindView(R.id.tv_challenge_times)
    CustomFontTextView tvChallengeTimes;
    @BindView(R.id.tv_knowledge)
    CustomFontTextView tvKnowledge;
    @BindView(R.id.tv_state)
    CustomFontTextView tvState;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.btn_ok_num)
    CustomFontTextView btnOkNum;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_cancel_num)
    CustomFontTextView btnCancelNum;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.rl_ok)
    RelativeLayout rlOk;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    private KnowledgeInfoBean knowledgeInfo;
    private boolean hideCancel;
    private OnChallengeClickListener clickListener;

    /**
     * hideCancel hides only the cancel label btnCancel, not its clickable rlCancel container or
     * its count text.
     */
    public AbilityChallengePopup(Context context,KnowledgeInfoBean knowledgeInfo,boolean hideCancel) {
        super(context);
        this.knowledgeInfo = knowledgeInfo;
        this.hideCancel = hideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ability_challenge;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        if(hideCancel){
            btnCancel.setVisibility(View.GONE);
        }

        // These calls change only backgrounds and text shadows, so both containers stay clickable
        // whether their flag is true or false.
        setBtnCancelEnableBg(knowledgeInfo.isCanExam);
        setBtnOkEnableBg(knowledgeInfo.isCanSimulation);

        // The video entry is shown only when isShowPracticeExam is true.
        if(knowledgeInfo.isShowPracticeExam){
            rlVideo.setVisibility(View.VISIBLE);
        }else {
            rlVideo.setVisibility(View.GONE);
        }
        setContent(knowledgeInfo);
    }



    /**
     * OK and video call the listener and then dismiss, but only when a listener is set. Cancel
     * always dismisses first and then calls the listener if present, and close only dismisses.
     */
    @OnClick( {R.id.rl_ok, R.id.rl_cancel,R.id.iv_close, R.id.rl_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ok:
                if(clickListener!=null){
                    clickListener.onOkClick();
                    dismiss();
                }
                break;
            case R.id.rl_video:
                if(clickListener!=null){
                    clickListener.onVideoClick();
                    dismiss();
                }
                break;
            case R.id.rl_cancel:
                dismiss();
                if(clickListener!=null){
                    clickListener.onCancelClick();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Disabled uses the gray oval background and one shadow color; enabled uses the cancel oval
     * and another. The same shadow shape (radius 10, offset 0,2) goes on both the label and its
     * count.
     */
    public void setBtnCancelEnableBg(boolean isEnable) {
        if(!isEnable){
            rlCancel.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_button_ability_cancel_gray_oval));
            btnCancel.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_3B4A73));
            btnCancelNum.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_3B4A73));
        }else {
            btnCancel.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_ca9b01));
            rlCancel.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_button_ability_cancel_oval));
            btnCancelNum.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_ca9b01));
        }
    }

    /**
     * Same scheme for the OK side, which uses the challenge oval background when enabled.
     */
    public void setBtnOkEnableBg(boolean isEnable) {
        if(!isEnable){
            rlOk.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_button_ability_cancel_gray_oval));
            btnOk.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_3B4A73));
            btnOkNum.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_3B4A73));
        }else {
            rlOk.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_button_ability_challenge_oval));
            btnOk.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_38458A));
            btnOkNum.setShadowLayer(10,0, 2,ContextCompat.getColor(getContext(),R.color.color_38458A));
        }

    }

    /**
     * Text colors here are only ever turned gray and never set back, so otherwise the layout's
     * colors apply.
     */
    public void setContent(KnowledgeInfoBean knowledgeInfo) {
        //能力 难度 知识点 挑战次数 掌握状态

        tvAbilityName.setText(knowledgeInfo.abilityName);
        tvDifficulty.setText(knowledgeInfo.difficultyName);
        tvKnowledge.setText(knowledgeInfo.knowledgeName);
        // A challenge count of zero or below is shown in gray.
        if(knowledgeInfo.challengeNum<=0){//颜色灰色
            tvChallengeTimes.setTextColor(Color.parseColor("#A9B2C8"));
        }
        tvChallengeTimes.setText(knowledgeInfo.challengeNum+"");

        if(!knowledgeInfo.passFlag){//颜色灰色
            tvState.setTextColor(Color.parseColor("#A9B2C8"));
        }
        tvState.setText(knowledgeInfo.passFlag ? "已掌握":"未掌握");

        // A count shows as "x" plus the number, "x99+" above 99, and empty at zero or below: 7
        // gives "x7", 100 gives "x99+", and 0 gives "".
        String examNumStr = "";
        if(knowledgeInfo.examQualificationNum > 99){
            examNumStr = "x99+";
        }else  if(knowledgeInfo.examQualificationNum > 0){
            examNumStr = "x"+knowledgeInfo.examQualificationNum;
        }

        // An exam in progress replaces the cancel label with 继续挑战 and blanks its count.
        if(knowledgeInfo.examInProgress){
            btnCancel.setText("继续挑战");
            btnCancelNum.setText("");
        }else {
            btnCancelNum.setText(examNumStr);
        }

        // Same count formatting for the simulation qualifications, shown on the OK side.
        String simulationNumStr = "";
        if(knowledgeInfo.simulationQualificationNum > 99){
            simulationNumStr = "x99+";
        }else  if(knowledgeInfo.simulationQualificationNum > 0){
            simulationNumStr = "x"+knowledgeInfo.simulationQualificationNum;
        }

        // A simulation in progress replaces the OK label with 继续挑战 and blanks its count.
        if(knowledgeInfo.simulationInProgress){
            btnOk.setText("继续挑战");
            btnOkNum.setText("");
        }else {
            btnOkNum.setText(simulationNumStr);
        }
    }

    public void setOnClickButtonListener(OnChallengeClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Cancel maps to the exam and OK maps to the simulation, matching the flags that style each
     * button.
     */
    public interface OnChallengeClickListener{
        void onCancelClick();
        void onVideoClick();
        void onOkClick();
    }
}
