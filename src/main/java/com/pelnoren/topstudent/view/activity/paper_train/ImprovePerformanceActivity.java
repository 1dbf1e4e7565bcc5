/*
 * Shows a list of study videos and a link onward to a special-promote screen. initView reads the
 * intent extras and attaches the presenter, registers the result observer and then starts a load.
 * Each VideoListBean, whether from the intent when type is 1 or from the presenter, is applied by
 * initByVideoListBean. That method fills a horizontal RecyclerView strip of InproveScoreBean marks
 * and a ViewPager of ImprovePerformanceFragment pages, one per video. Swiping a page updates the
 * shared currentIndex, the video name, the lock icon and the strip highlight.
 */
package com.pelnoren.topstudent.view.activity.paper_train;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.paper_train.InproveScoreBean;
import com.pelnoren.topstudent.bean.paper_train.VideoListBean;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteHomeActivity;
import com.pelnoren.topstudent.view.activity.special_promote.SpecialPromoteVideoExerciseActivity2;
import com.pelnoren.topstudent.view.pager.FragmentStateListAdapter;
import com.pelnoren.topstudent.view.papertrain.ImproveScoreAdapter;
import com.pelnoren.topstudent.view.fragment.paper_train.ImprovePerformanceFragment;

import java.util.ArrayList;
import java.util.List;

public class ImprovePerformanceActivity extends BaseMvpActivity<PaperTrainDataViewModel> implements BaseView {

    private String abilityName;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    CustomFontTextView tvTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    CustomFontTextView tvRight;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.mVp)
    ViewPager mVp;
    @BindView(R.id.mLock)
    ImageView mLock;
    @BindView(R.id.cftv_tips_1)
    CustomFontTextView cftvTips1;
    @BindView(R.id.cl_next2)
    ConstraintLayout clNext2;
    @BindView(R.id.mVideoName)
    CustomFontTextView mVideoName;
    @BindView(R.id.mImprovePerformanceRv)
    RecyclerView mImprovePerformanceRv;
    @BindView(R.id.mGo)
    ImageView mGo;
    @BindView(R.id.mRemindText)
    CustomFontTextView mRemindText;
    @BindView(R.id.improveRoot)
    ConstraintLayout improveRoot;
    /**
     * Index of the selected page. The page listener, checkPoint and onConfigurationChanged all use
     * it, and each new bean resets it to 0.
     */
    int currentIndex = 0;
    /**
     * Null means the pages must be built. initByVideoListBean sets it to null before initVp, and
     * onConfigurationChanged does nothing while it is null.
     */
    List<Fragment> fragmentList;
    /**
     * Holds one mark per video, so a mark's index is also its page position. After intRv or
     * checkPoint, exactly one mark is checked.
     */
    ArrayList<InproveScoreBean> list = new ArrayList<>();
    ImproveScoreAdapter adapter;
    int videoW;
    int videoH;

    /**
     * A value of 1 means a bean may come through the intent and selects loadVideoListByKey. Any
     * other value selects loadVideoList.
     */
    int type;
    private VideoListBean myVideoListBean;
    private long wrongQuestionId;
    long paperId,testSiteId;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist and be attached before the intent handling, initObserver and
        // onRefresh, because all of them use it.
        mPresenter = new PaperTrainDataViewModel();
        mPresenter.attachView(this);

        Intent intent = getIntent();
        if (intent != null) {
            abilityName = intent.getStringExtra("abilityName");
            wrongQuestionId = intent.getLongExtra("wrongQuestionId", 0);
            type = intent.getIntExtra("type", 0);
            paperId = intent.getLongExtra("paperId", 0);
            testSiteId = intent.getLongExtra("testSiteId", 0);
            // For type 1 the intent's bean is shown at once, and a null bean closes the screen.
            // onRefresh still runs afterwards, and its reply rebuilds the pages and strip.
            if (type == 1) {
                myVideoListBean = (VideoListBean) intent.getSerializableExtra("VideoListBean");
                initByVideoListBean(myVideoListBean);
            }
        }
        tvTitle.setText("提分秘籍");

        SpannableString spannableString = AppUtils.highlightText("本考点属于高频考点，多学点总不会错，现在就让小铃铛带你进入本考点专题学习吧~", "高频考点", getResources().getColor(R.color.txtYellow), -1);
        mRemindText.setText(AppUtils.setTextColorSpan(spannableString, 30, 34, getResources().getColor(R.color.txtYellow)));


        // The observer is registered before onRefresh starts the request that feeds it.
        initObserver();
        onRefresh();
    }

    private void initObserver() {
        mPresenter.videoListBean.observe(this, new StateDataObserver<VideoListBean>() {

            // A failed load closes the screen, then the base observer's error handling still runs.
            @Override
            public boolean handleError(Throwable e) {
                finish();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(VideoListBean videoListBean) {
                initByVideoListBean(videoListBean);
            }
        });
    }

    /**
     * A null bean finishes the activity. An empty videoList only hides the lock and leaves
     * improveRoot's visibility as it was. Otherwise currentIndex goes to 0 before intRv checks the
     * first mark.
     */
    private void initByVideoListBean(VideoListBean videoListBean) {
        if (videoListBean == null) {
            finish();
            return;
        }
        myVideoListBean = videoListBean;
        if (videoListBean.videoList.size() > 0) {
            improveRoot.setVisibility(View.VISIBLE);
            currentIndex = 0;
            fragmentList = null;
            initData(videoListBean.videoList.get(currentIndex));
            intRv(videoListBean);
            initVp(videoListBean);
        } else {
            mLock.setVisibility(View.GONE);
        }
    }

    private void initVp(VideoListBean videoListBean) {

        // Pages are built when fragmentList is null. A later result, such as a type 1 intent bean
        // followed by the network reply, clears it first, so the strip and the pages are rebuilt together.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            for (int i = 0; i < videoListBean.videoList.size(); i++) {
                ImprovePerformanceFragment fragment = new ImprovePerformanceFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoBean", videoListBean.videoList.get(i));
                bundle.putInt("position", i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
            // The pager is sized to 16:9 at full screen width. For example, a width of 1080 gives
            // 1080 * 9 / 16.0 = 607.5, which the cast truncates to 607.
            videoW = DensityUtils.getScreenWidth();
            videoH = (int) (videoW * 9 / 16.0f);
            mVp.setLayoutParams(new LinearLayout.LayoutParams(videoW, videoH));
            FragmentStateListAdapter pagerAdapter = new FragmentStateListAdapter(getSupportFragmentManager(), fragmentList);
            mVp.setAdapter(pagerAdapter);
            mVp.setCurrentItem(0);
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them.
            mVp.setOffscreenPageLimit(3);
            mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Fires on any swipe movement, so the shared video player pauses as soon as
                    // the user starts to swipe.
                    GSYVideoManager.onPause();
                }

                @Override
                public void onPageSelected(int i) {
                    currentIndex = i;
                    // Reads the field myVideoListBean rather than the parameter, so it always
                    // indexes the most recently applied list.
                    initData(myVideoListBean.videoList.get(i));
                    checkPoint(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        }


    }

    /**
     * Clears every mark, then checks the one at index. For example, with 3 videos and page 2
     * selected, marks 0 and 1 become false and mark 2 becomes true. index stays in range because
     * the marks and the pages come from the same videoList.
     */
    private void checkPoint(int index) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
        }
        list.get(index).isCheck = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the marks and a new adapter on every call. It is only reached with a non-empty
     * videoList, so list.get(currentIndex) always finds an entry.
     */
    private void intRv(VideoListBean videoListBean) {
        list.clear();
        for (int i = 0; i < videoListBean.videoList.size(); i++) {
            InproveScoreBean bean = new InproveScoreBean(i, false);
            list.add(bean);
        }
        list.get(currentIndex).isCheck = true;
        adapter = new ImproveScoreAdapter(R.layout.improve_score_iv, list);
        mImprovePerformanceRv.setAdapter(adapter);
        mImprovePerformanceRv.setLayoutManager(new XLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Chooses the request by type. Both requests answer through the videoListBean observer that
     * initObserver registers.
     */
    @Override
    public void onRefresh() {
        if(type==1){
            mPresenter.loadVideoListByKey(testSiteId,abilityName,wrongQuestionId);
        }else{
            mPresenter.loadVideoList(paperId,testSiteId,abilityName);
        }

    }

    public PaperTrainDataViewModel getPresenter() {
        return mPresenter;
    }

    /**
     * A lockStatus of 1 makes the lock INVISIBLE, which keeps its layout space. Any other value
     * shows the lock.
     */
    private void initData(VideoListBean.MyVideoListBean videoBean) {
        mVideoName.setText(videoBean.videoName);
        if (videoBean.lockStatus == 1) {
            mLock.setVisibility(View.INVISIBLE);
        } else {
            mLock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onBackPressed() {
        // Leaving the player's full-screen mode takes priority. The activity itself only goes back
        // when there was no full-screen state to leave.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (fragmentList == null) {
            return;
        }
        // The cast holds because initVp adds only ImprovePerformanceFragment pages. The change is
        // forwarded only while that page's player is ready and not paused.
        ImprovePerformanceFragment fragment = (ImprovePerformanceFragment) fragmentList.get(currentIndex);
        if (fragment != null && fragment.isPlayerReady() && !fragment.isPaused()) {
            fragment.handleConfigurationChange(this, newConfig, true, true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.improve_performance_layout;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.mGo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.mGo:
                if (myVideoListBean == null) {
                    AppUtils.showTextToast("数据有误,等下再来！");
                    return;
                }
                // specialId is a boxed value and is checked for null first. A positive id opens
                // the exercise screen at position 0. Otherwise the home screen opens with the
                // bean's abilityName.
                if(myVideoListBean.specialId!=null&&myVideoListBean.specialId>0){
                    startActivity(new Intent(ImprovePerformanceActivity.this, SpecialPromoteVideoExerciseActivity2.class)
                            .putExtra("knowledgeId", myVideoListBean.specialId)
                            .putExtra("knowledgeName", myVideoListBean.specialName)
                            .putExtra("position", 0));
                }else{
                    Intent specialPromoteIntent = new Intent(mBaseActivity, SpecialPromoteHomeActivity.class);
                    specialPromoteIntent.putExtra("abilityName",myVideoListBean.abilityName);
                    startActivity(specialPromoteIntent);
                }
                break;
        }
    }

}
