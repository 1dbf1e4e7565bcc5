/*
 * Shows the related videos for a knowledge point as a tabbed pager of QuestionDetailVideoFragment
 * pages. The base-video page is always there, and a promote-video page is added only when the
 * intent's examType is 1. initView reads the intent extras and then calls initList, which builds
 * the fragments with those values in their arguments, attaches custom tab views and keeps the
 * selected index in position. The tab listener, onConfigurationChanged and the answer-card popup
 * share position and the two fragment fields, so the tab on screen decides which fragment gets
 * pause and configuration calls. Picking a question on the answer card makes each existing page
 * reload videos for that question's knowledge id.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.KnowledgeQuestionBean;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyLinearLayout;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.other.inject.StatusBarKt;
import com.pelnoren.topstudent.ability.LastTreeVideoViewModel;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView;
import com.pelnoren.topstudent.view.fragment.QuestionDetailVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionDetailVideoActivity extends BaseMvpActivity<LastTreeVideoViewModel> implements BaseView {
    /**
     * Type values stored under each fragment's "type" argument and passed back to
     * loadLastTreeVideos, so each page knows which kind of video it loads.
     */
    public static final int TYPE_VIDEO_BASE = 1;//基础视频
    public static final int TYPE_VIDEO_PROMOTE = 2;//提升视频

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tl_question_detail_video_tab)
    TabLayout tl_question_detail_video_tab;
    @BindView(R.id.vp_question_detail_video_list)
    ViewPager vp_question_detail_video_list;

    /**
     * Pager pages in tab order: index 0 is always the base page, and index 1 is the promote page
     * when it exists.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentPagerListAdapter commonFragmentPagerAdapter;
    /**
     * Stays null until initList runs; promoteVideoFragment also stays null whenever examType isn't
     * 1.
     */
    private QuestionDetailVideoFragment baseVideoFragment;//基础视频
    private QuestionDetailVideoFragment promoteVideoFragment;//提升视频
    /**
     * Custom tab views in tab order, kept so the tab listener can recolor every tab without asking
     * TabLayout for them again.
     */
    private List<View> tabViewList = new ArrayList<>();

    /**
     * Read from the intent; 1 gives two tabs, and any other value gives only the base tab.
     */
    private int examType = 1;
    /**
     * Index of the selected tab; it starts from the "position" extra and follows each tab
     * selection.
     */
    private int position = 0;
    private int lastTreeId;//最后一级ID 用于加载视频
    private String firstKnowledgeName;
    /**
     * Passed in by the caller; when it is absent, the answer-card button does nothing.
     */
    private AnswerCardBean answerCardBean;
    /**
     * Created on the first answer-card tap and reused afterwards, so its data and listener are set
     * only once.
     */
    private XToggleAnswerCardPopupView answerCardDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_question_detail_video;
    }

    /**
     * Must run after the intent extras are read, because each fragment's arguments copy lastTreeId
     * and firstKnowledgeName when it is created, and examType decides the tab count.
     */
    private void initList() {
        baseVideoFragment = new QuestionDetailVideoFragment();
        Bundle baseBundle = new Bundle();
        baseBundle.putInt("type", TYPE_VIDEO_BASE);
        baseBundle.putInt("lastTreeId", lastTreeId);
        baseBundle.putString("firstKnowledgeName", firstKnowledgeName);
        baseVideoFragment.setArguments(baseBundle);
        fragments.add(baseVideoFragment);

        if (this.examType == 1) {
            promoteVideoFragment = new QuestionDetailVideoFragment();
            Bundle promoteBundle = new Bundle();
            promoteBundle.putInt("type", TYPE_VIDEO_PROMOTE);
            promoteBundle.putInt("lastTreeId", lastTreeId);
            promoteBundle.putString("firstKnowledgeName", firstKnowledgeName);
            promoteVideoFragment.setArguments(promoteBundle);
            fragments.add(promoteVideoFragment);
        }

        commonFragmentPagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        // With two pages the limit is 1, so the page off screen is kept alive and its player state
        // survives a tab switch. With one page the value is 0, which ViewPager raises to its
        // minimum of 1.
        vp_question_detail_video_list.setOffscreenPageLimit(fragments.size() - 1);
        vp_question_detail_video_list.setAdapter(commonFragmentPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tab count equals
        // fragments.size(), and the custom views below attach to those tabs.
        tl_question_detail_video_tab.setupWithViewPager(vp_question_detail_video_list);
        // Example: examType 2 with position 1 gives one tab, so position becomes 0 and the base
        // tab is shown.
        if (position >= tl_question_detail_video_tab.getTabCount()) {
            position = 0;
        }


        for (int i = 0; i < tl_question_detail_video_tab.getTabCount(); i++) {
            TabLayout.Tab customTab = tl_question_detail_video_tab.getTabAt(i);
            // Inflated without a parent; setCustomView below places the view inside the tab.
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_of_detail_video, null);
            this.tabViewList.add(tabView);
            CustomFontTextView tv_tab_name = tabView.findViewById(R.id.tv_tab_name);
            AppCompatImageView iv_tab_camera = tabView.findViewById(R.id.iv_tab_camera);
            View v_tab_line = tabView.findViewById(R.id.v_tab_line);
            MyLinearLayout ll_tab_root = tabView.findViewById(R.id.ll_tab_root);
            // Tab 0 hides ll_tab_root while tab 1 shows it; the base icon gets 4dp padding on
            // every side and the promote icon gets none.
            if (i == 0) {
                tv_tab_name.setText("基础视频");
                int padding = DensityUtils.dp2px(4.0F);
                iv_tab_camera.setPadding(padding, padding, padding, padding);
                iv_tab_camera.setImageResource(R.mipmap.ic_basic_video);
                ll_tab_root.setVisibility(View.INVISIBLE);
            } else if (i == 1) {
                tv_tab_name.setText("提升视频");
                iv_tab_camera.setPadding(0, 0, 0, 0);
                iv_tab_camera.setImageResource(R.mipmap.ic_upgrade_video);
                ll_tab_root.setVisibility(View.VISIBLE);
            }
            // A position from the intent that matches no tab, for example 1 when examType isn't 1
            // and only one tab exists, was reset to 0 above, so the first tab is highlighted.
            if (position == i) {
                tv_tab_name.setTextColor(Color.parseColor("#464F63"));
                v_tab_line.setVisibility(View.VISIBLE);
            } else {
                if (i == 0 && position >= tl_question_detail_video_tab.getTabCount()) {
                    //position超出tab数量时，默认选中第一个tab
                    tv_tab_name.setTextColor(Color.parseColor("#464F63"));
                    v_tab_line.setVisibility(View.VISIBLE);
                } else {
                    tv_tab_name.setTextColor(Color.parseColor("#A9B2C8"));
                    v_tab_line.setVisibility(View.INVISIBLE);
                }
            }

            if (customTab != null) {
                customTab.setCustomView(tabView);
            }
        }
        // An out-of-range position was reset to the first tab above, so pager and field agree.
        vp_question_detail_video_list.setCurrentItem(position);
        // Registered after setCurrentItem, so the starting selection does not pass through this
        // listener; the loop above already colored the tabs for it.
        tl_question_detail_video_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab customTab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab customTab) {
                // Updating position here keeps onConfigurationChanged pointed at the fragment of
                // the tab now on screen.
                position = customTab.getPosition();
                vp_question_detail_video_list.setCurrentItem(customTab.getPosition());
                // Recolors every tab: dark text and a visible underline for the selected index,
                // grey text and a hidden underline for the others.
                for (int i = 0; i < tabViewList.size(); i++) {
                    View tabView = tabViewList.get(i);
                    CustomFontTextView tv_tab_name = tabView.findViewById(R.id.tv_tab_name);
                    View v_tab_line = tabView.findViewById(R.id.v_tab_line);
                    if (i == customTab.getPosition()) {
                        tv_tab_name.setTextColor(Color.parseColor("#464F63"));
                        v_tab_line.setVisibility(View.VISIBLE);
                    } else {
                        tv_tab_name.setTextColor(Color.parseColor("#A9B2C8"));
                        v_tab_line.setVisibility(View.INVISIBLE);
                    }
                }

                // Pauses the page just left: selecting tab 0 pauses the promote page, and
                // selecting tab 1 pauses the base page.
                if (position == 0) {
                    promoteVideoFragment.onPause();
                } else {
                    baseVideoFragment.onPause();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab customTab) {

            }
        });
    }

    /**
     * Sets up the title bar, attaches the presenter, then reads the extras; examType defaults to
     * 1, and position and lastTreeId default to 0 when missing.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarKt.setBlackStatusBar(this);
        tv_title.setText(R.string.str_related_video);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextSize(16);
        tv_right.setTextColor(Color.parseColor("#373F50"));
        tv_right.setText(R.string.str_answer_card);

        mPresenter = new LastTreeVideoViewModel();
        mPresenter.attachView(this);

        answerCardBean = (AnswerCardBean) getIntent().getSerializableExtra("answerCardBean");
        examType = getIntent().getIntExtra("examType", 1);
        position = getIntent().getIntExtra("position", 0);
        lastTreeId = getIntent().getIntExtra("lastTreeId", 0);
        firstKnowledgeName = getIntent().getStringExtra("firstKnowledgeName");
        // Called last so that the fields it reads already hold the intent values.
        initList();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object data) {

    }


    /**
     * When GSYVideoManager reports that it left full-window playback, this back press ends there
     * and the activity stays open; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();

    }

    /**
     * Only the current tab's fragment gets the change, and only while its player is prepared and
     * not paused; position 1 means the promote page, and any other value means the base page.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //把配置变化交给当前tab中正在播放的视频
        if (position == 1) {
            if (this.promoteVideoFragment != null && this.promoteVideoFragment.isPrepared() && !this.promoteVideoFragment.isPaused()) {
                this.promoteVideoFragment.onVideoConfigurationChanged(this, newConfig, true, true);
            }
        } else {
            if (this.baseVideoFragment != null && this.baseVideoFragment.isPrepared() && !this.baseVideoFragment.isPaused()) {
                this.baseVideoFragment.onVideoConfigurationChanged(this, newConfig, true, true);
            }
        }
    }

    @OnClick({R.id.tv_right, R.id.iv_close})
    public void onViewClicked(View view) {
        // iv_close closes the activity and tv_right opens the answer card; both clicks reach this
        // method through the view binding, which tells them apart by id.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_right:
                showAnswerCard();
                break;
        }
    }

    /**
     * Returns early when no answer-card data was passed in or the popup is already showing, so a
     * second copy is never stacked on top.
     */
    public void showAnswerCard() {
        if (answerCardBean == null) {
            return;
        }
        if (answerCardDialog != null && answerCardDialog.isShown()) {
            return;
        }

        if (answerCardDialog == null) {
            answerCardDialog = new XToggleAnswerCardPopupView(this);
            answerCardDialog.setData(answerCardBean);
            // Picking a question closes the popup and stores its lastKnowledgeId as the new
            // lastTreeId. Each existing page then reloads its own video type for that id and shows
            // the question's treeName.
            answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView.OnAnswerCardClickListener() {
                @Override
                public void onQuestionClick(int index, KnowledgeQuestionBean question) {
                    answerCardDialog.dismiss();
                    lastTreeId = question.lastKnowledgeId;
                    // The null checks are needed because promoteVideoFragment is never created
                    // when examType isn't 1.
                    if (baseVideoFragment != null) {
                        baseVideoFragment.loadLastTreeVideos(question.lastKnowledgeId, TYPE_VIDEO_BASE);
                        baseVideoFragment.setKnowledgeName(question.treeName);
                    }
                    if (promoteVideoFragment != null) {
                        promoteVideoFragment.loadLastTreeVideos(question.lastKnowledgeId, TYPE_VIDEO_PROMOTE);
                        promoteVideoFragment.setKnowledgeName(question.treeName);
                    }
                }
            });
        }
        if (answerCardDialog != null && !answerCardDialog.isShown()) {
            // A new XPopup.Builder wraps the same popup view on every show.
            new XPopup.Builder(this).asCustom(answerCardDialog).show();
        }
    }
}
