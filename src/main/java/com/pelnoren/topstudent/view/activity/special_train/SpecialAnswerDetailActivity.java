/*
 * Hosts two answer-detail tabs in a ViewPager: one for wrong questions only and one for all
 * questions. initView reads the submit-answer bean, the limit-time-train bean and an optional
 * question id from the intent, and passes them to the two fragments as arguments. The activity
 * itself sends no requests, and its refresh, load-more and success callbacks do nothing; each
 * fragment loads its own data.
 */
package com.pelnoren.topstudent.view.activity.special_train;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.question.LimitTimeTrainBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.util.DensityUtils;
import com.pelnoren.topstudent.view.question.QuestionDetailView;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.presenter.video2.WrongQuestionPresenter;

import java.util.ArrayList;

public class SpecialAnswerDetailActivity extends BaseMvpActivity<WrongQuestionPresenter> implements QuestionDetailView {

    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The question id that the wrong-questions tab should open. It is 0 when the extra is absent,
     * which the fragment treats as "do not jump".
     */
    public int id;

    private SubmitAnswerAllBean submitAnswerAllBean;//提交答案bean
    private LimitTimeTrainBean limitTimeTrainBean;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private SpecialAnswerDetailErrorsFragment answerDetailErrorsFragment;
    private SpecialAnswerDetailAllFragment answerDetaiAllFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_view_paper2;
    }

    /**
     * Returns no refresh layout, because each fragment supplies its own.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);

        tvTitle.setText("答题详情");
        Intent intent = getIntent();
        submitAnswerAllBean = (SubmitAnswerAllBean) intent.getSerializableExtra("SubmitAnswerAllBean");
        limitTimeTrainBean = (LimitTimeTrainBean)intent.getSerializableExtra("LimitTimeTrainBean");
        id = intent.getIntExtra("id",0);

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        answerDetailErrorsFragment = new SpecialAnswerDetailErrorsFragment();
        // Both fragments read "INTENT_DATA". The errors fragment gets the submit bean plus the
        // target index, while the all-answers fragment gets only the train bean, whose specialId
        // it uses to request data.
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_DATA_INDEX",id);
        bundle.putSerializable("INTENT_DATA",submitAnswerAllBean);
        answerDetailErrorsFragment.setArguments(bundle);

        answerDetaiAllFragment = new SpecialAnswerDetailAllFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("INTENT_DATA",limitTimeTrainBean);
        answerDetaiAllFragment.setArguments(bundle1);

        fragmentList.add(answerDetailErrorsFragment);
        fragmentList.add(answerDetaiAllFragment);
        // Tab titles pair with fragmentList by position, so the count and order must match the two
        // add calls above.
        String[] tabs = {"只看错题", "查看全部"};
        // The indicator width is set only when the layout gives none. The screen width is split
        // evenly across the tabs; for example, 1080 px over 2 fragments gives 540.
        if(slidingTabLayout.getIndicatorWidth()==0){
            float itemWidth = DensityUtils.getScreenWidth() / fragmentList.size();
            slidingTabLayout.setIndicatorWidth(itemWidth);
        }
        // Builds the pager from the fragment list and titles, with this activity providing the
        // fragment host.
        slidingTabLayout.setViewPager(viewPager, tabs, this, fragmentList);
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked(){
        finish();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
