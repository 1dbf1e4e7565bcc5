/*
 * Builds a read-only list of text rows from one ChallengeDetailsBean passed in the fragment
 * arguments under INTENT_DATA. For each second-level entry it adds a 16sp heading with the level
 * name, followed by one 14sp line for each challenge detail under it, all stacked in
 * mll_root_view. When created with a pager, the fragment registers its root view with that pager
 * under its index before building the rows. The refresh, load-more and success callbacks do
 * nothing, and no refresh layout is supplied.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.ViewPagerForScrollView;
import com.pelnoren.topstudent.bean.ability_level.LeaderBoardDetailBean.ChallengeDetailsBean;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.contract.MainView;

public class MyQuestionDetailFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {

    @BindView(R.id.mll_root_view)
    MyLinearLayout mll_root_view;

    private ViewPagerForScrollView pager;
    //当前索引
    private int position;
    private ChallengeDetailsBean challengeDetails;

    public MyQuestionDetailFragment(){

    }
    /**
     * Used when the fragment sits in a ViewPagerForScrollView; the no-argument constructor leaves
     * pager null, so initView2 then skips the registration step.
     */
    public  MyQuestionDetailFragment(ViewPagerForScrollView pager, int position){
        this.pager = pager;
        this.position = position;
    }
    @Override
    protected void initView2(Bundle savedInstanceState, View root) {
        if(pager!=null){
            pager.setObjectForPosition(root,position);
        }
        Bundle bundle = getArguments();
        if(bundle!=null){
            challengeDetails = (ChallengeDetailsBean)bundle.getSerializable("INTENT_DATA");
        }
        // Clearing first means a rebuild starts from an empty container instead of appending a
        // second copy of every row.
        mll_root_view.removeAllViews();
        // The loop reads challengeDetails directly, so it relies on the arguments having supplied
        // INTENT_DATA.
        for(ChallengeDetailsBean.ExamLeaderBoardSecondVosBean bean:challengeDetails.examLeaderBoardSecondVos){
            CustomFontTextView customFontTextView = new CustomFontTextView(getContext());
            customFontTextView.setText(bean.levelName);
            customFontTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_rank_title_1));
            customFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // An 8dp bottom margin, converted to pixels, spaces each heading from the row beneath
            // it; the detail rows use the same margin.
            layoutParams.setMargins(0,0,0, DensityUtils.dp2px(8.0F));
            customFontTextView.setLayoutParams(layoutParams);
            customFontTextView.setGravity(Gravity.LEFT);
            mll_root_view.addView(customFontTextView);

            for(ChallengeDetailsBean.ExamLeaderBoardSecondVosBean.ExamLeaderBoardChallengeDetailDtosBean detailBean:bean.examLeaderBoardChallengeDetailDtos){
                TextView tv_difficultyName = new TextView(getContext());
                tv_difficultyName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_rank_title_2));
                tv_difficultyName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.setMargins(0,0,0, DensityUtils.dp2px(8.0F));
                tv_difficultyName.setLayoutParams(layoutParams1);
                tv_difficultyName.setGravity(Gravity.LEFT);
                // For example difficultyName A, challengeCount 3, trueRate 80 and
                // sumTimeConsumingShow 5min give A级能力挑战 x3，正确率≈80%，耗时5min, that is level,
                // challenge count, approximate accuracy and time spent.
                tv_difficultyName.setText(detailBean.difficultyName+"级能力挑战 x"+detailBean.challengeCount+"，正确率≈"+detailBean.trueRate+"%，耗时"+detailBean.sumTimeConsumingShow);
                mll_root_view.addView(tv_difficultyName);
            }

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_question_detail;
    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        // Returning null gives the base class no refresh layout for this fragment.
        return null;
    }

    @Override
    public void onSuccess(Object obj) {

    }
}
