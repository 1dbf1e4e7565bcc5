/*
 * Shows one question of an answer card as a review page. It reads the card and a start index,
 * curPage, from the Intent, then builds a single HappyPracticeQuestionFragment for
 * questionBanks[curPage] with answers shown. That fragment becomes the only page of a ViewPager.
 * The progress bar and the bottom button are hidden and every listener callback is empty, so the
 * page only displays. Going back leaves the screen without setting a result.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelnoren.topstudent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.ability.AnswerCardViewModel;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.question.QuestionView3;

import java.util.ArrayList;
import java.util.List;

public class HappyPracticeAnswerDetailActivity extends BaseMvpActivity<AnswerCardViewModel> implements BaseView {
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    CustomFontTextView tv_title;
    @BindView(R.id.ll_practice_progress)
    LinearLayout ll_practice_progress;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mtv_happy_practice_bottom)
    MyTextView mtv_happy_practice_bottom;

    private AnswerCardBean answerCardBean;
    /**
     * Index into the card's questionBanks; it is 0 when the Intent carries no "curPage" extra.
     */
    private int curPage;
    /**
     * Pages for the ViewPager; exactly one fragment is added, so the pager has a single page.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_happy_practice_answer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AnswerCardViewModel();
        mPresenter.attachView(this);
        curPage = getIntent().getIntExtra("curPage", 0);
        answerCardBean = (AnswerCardBean) getIntent().getSerializableExtra("answerCardBean");

        tv_title.setText(R.string.text_happy_practice_card_detail);
        ll_practice_progress.setVisibility(View.GONE);
        mtv_happy_practice_bottom.setVisibility(View.GONE);
        initViewByAnswerCardBean(answerCardBean);
    }

    private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
        // Needs a card with a non-null questionBanks and a curPage from 0 to size-1, otherwise
        // this line throws.
        final QuestionBankBean questionBank = answerCardBean.questionBanks.get(curPage);
        HappyPracticeQuestionFragment fragment = new HappyPracticeQuestionFragment();
        // initData only stores these values, and the final true is showAnswer; the fragment binds
        // them to its question view later in initView2, once its views exist.
        fragment.initData(this, answerCardBean, questionBank, curPage, new QuestionView3.QuestionListener() {
            @Override
            public void saveAnswer(QuestionBankBean questionBank, int activePosition, String answerData, String textData, long answerDuration) {
            }

            @Override
            public void submitAll() {
            }

            @Override
            public void updateProgress(int type, int page) {
            }

            @Override
            public void goToQuestion(QuestionView3 questionView2, int position) {
            }

            @Override
            public void finishPractice() {
            }

            @Override
            public void onLastQuestionShown() {
            }

            @Override
            public void onAnswerSubmitted(QuestionView3 questionView2, int currentPosition, int position) {
            }

            @Override
            public void goBack() {
            }

            @Override
            public void showVideoList(RecyclerView rvVideoList, List<VideoDetailVosBean> videoDetailVos, int currentQuestionType) {
            }

            @Override
            public void onAnalysisLockedClick() {
            }

            @Override
            public void uploadLocalImages(List<String> filePath) {
            }
        }, true);

        fragmentList.add(fragment);
        fragment.refreshQuestionView();
        FragmentPagerListAdapter adapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive instead of rebuilding them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Unlike the answer card screen, this one sets no result before leaving.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(Object t) {
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }
}
