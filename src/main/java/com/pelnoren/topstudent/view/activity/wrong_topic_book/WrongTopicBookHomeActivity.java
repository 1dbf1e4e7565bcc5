/*
 * Shows the mistake book home screen, where each subject gets its own page. The presenter loads
 * the filter options. When they arrive, the first subject and the "本年" year (or else the first
 * year) become the defaults, and the pager and tabs are built with one fragment per subject. The
 * filter dialog writes new codes back into fields that the collect and rank screens also read. It
 * then posts a WrongTopicBookGetDataBean over EventBus and starts a refresh. A reward tag is also
 * shown briefly, at most once per stored refresh period.
 */
package com.pelnoren.topstudent.view.activity.wrong_topic_book;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.base.BaseView;
import com.norbelix.app.library.common.BaseSettingConfig;
import com.norbelix.app.library.common.Callback;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.TimeUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongQuestionHomeSearchListBean;
import com.pelnoren.topstudent.bean.wrong_topic_book.WrongTopicBookGetDataBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.presenter.wrong_topic_book.WrongTopicBookPresenter;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.WrongTopicScreenDialog;
import com.pelnoren.topstudent.view.fragment.wrong_topic_book.WrongTopicHomeFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for WrongTopicBookPresenter. Data reaches the screen through the presenter's
 * observed fields, not through the BaseView callbacks, which are left empty.
 */
public class WrongTopicBookHomeActivity extends BaseMvpActivity<WrongTopicBookPresenter> implements BaseView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.check_test_type)
    LinearLayout mCheckTestType;//头部筛选条件布局
    @BindView(R.id.rank_list)
    ImageView mRankList;//头部查看排行
    @BindView(R.id.title_view)
    ConstraintLayout mTitleView;//顶部列表
    @BindView(R.id.tabLayout)
    SlidingTabLayout mMyTabLayout;
    @BindView(R.id.vp)
    ViewPager mWrongTopicHomeVp;
    @BindView(R.id.wrong_topic_rv)
    RecyclerView mWrongTopicRv;
    @BindView(R.id.xEmptyView)
    XEmptyView xEmptyView;
    @BindView(R.id.title_icon)
    ImageView titleIcon;
    @BindView(R.id.mid_last_test_title_name)
    TextView mMidLastTestTitleName;
    @BindView(R.id.mid_last_test_title_name2)
    TextView mMidLastTestTitle2;
    @BindView(R.id.pass_test)
    TextView passTest;//头部跳过
    @BindView(R.id.train_mid_last_test_back)
    ImageView mTrainMidLastTestBack;//头部返回按钮
    @BindView(R.id.wrong_month_newspaper)
    LinearLayoutCompat mWrongMonthNewspaper;//错题月报
    @BindView(R.id.wrong_question_count)
    CustomFontTextView mWrongQuestionCount;
    @BindView(R.id.has_rewards_tag)
    CustomFontTextView mHasRewardsTag;
    @BindView(R.id.btn_wrong_detail)
    LinearLayoutCompat btnWrongDetail;
    @BindView(R.id.cftv_wrong_month_paper)
    CustomFontTextView cftv_wrong_month_paper;
    @BindView(R.id.collect_question_num)
    CustomFontTextView mCollectQuestionNum;
    /**
     * Holds the timer that hides the reward tag. It is disposed in onDestroy so that the hide
     * callback does not touch views after the activity is gone.
     */
    Disposable disposable;
    /**
     * A value of -1 means not yet chosen. It is set to the first subject once the search list
     * loads, and again whenever the pager page changes.
     */
    private long subjectCode = -1;//科目id
    private long typeCode = 0;//错题本类型
    /**
     * Stays -1 until the search list loads. After that it is never reset to -1, so a later reload
     * keeps the year already chosen.
     */
    private long yearCode = -1;//年份id
    private long periodCode = 0;//学段
    private String difficultCode = "0";//题目难度
    /**
     * Text sizes in sp: the selected tab title uses the large size and every other tab uses the
     * small one.
     */
    private float bigTextSize = 18;
    private float smallTextSize = 16;
    private Boolean hasReward;
    /**
     * Stays null until the first successful search-list load. The filter dialog refuses to open
     * while it is null.
     */
    private WrongQuestionHomeSearchListBean mWrongQuestionHomeSearchListBean;
    /**
     * The subject code of the page on screen, passed to the rank screen. It stays 0 until the
     * pager is built.
     */
    private int subjectId;
    List<Fragment> fragmentList;
    List<String> title;
    String titleName, titleName2;
    public final int DELAYTIME = 3000;//延迟时间3秒
    long abilityCode = 0;
    String endWrongTime = "", startWrongTime = "";
    int page = 1;

    /**
     * Calls the reward API only when the current time has passed the stored "showTag" time. The
     * next refresh time is stored before the request is sent, so the check passes at most once per
     * period whether or not the request succeeds.
     */
    private void apiHasRankReward() {
        Long lastShowTime = BaseSettingConfig.getInstance().readLong("showTag", 0);
        if (System.currentTimeMillis() > lastShowTime) {//该接口需要在刚进入时加载一次，因此判断一下当前时间是否超过存储时间
            long now = TimeUtils.getNextRefreshTime();
            BaseSettingConfig.getInstance().putLong("showTag", now);
            mPresenter.loadWrongTopicBase(new ApiListener() {
                @Override
                public void onSuccess(Object t) {
                    // A NullObject response means there is no reward body, and it is treated as
                    // false so that doShowTag never unboxes a null.
                    if (t instanceof NullObject)//没有奖励时走这里
                        hasReward = false;
                    else
                        hasReward = (Boolean) t;
                    doShowTag(hasReward);
                }
            });
        }
    }

    /**
     * Shows the tag and starts a 3000 ms timer on the io scheduler. The timer's result is observed
     * on the main thread, where the tag is hidden. Nothing happens when hasReward is false.
     */
    private void doShowTag(Boolean hasReward) {
        if (hasReward) {
            mHasRewardsTag.setVisibility(View.VISIBLE);
            disposable = Observable.timer(DELAYTIME, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            //3秒后自动隐藏
                            mHasRewardsTag.setVisibility(View.GONE);

                        }
                    });
        }
    }

    private void goWrongTopicBookAnalysisActivity() {
        //错题月报
        startActivity(new Intent(mBaseActivity, WrongTopicBookAnalysisActivity.class));
    }

    /**
     * Left empty; data is reloaded through initData (from the error retry) and through the filter
     * dialog instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Only sends the request. The result comes back through the wrongTopicHomeSearchList observer
     * registered in initObserver, and the retry callback reuses this method.
     */
    private void initData() {
        mPresenter.loadWrongQuestionHomeSearchList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached here, before initData and initObserver
        // dereference mPresenter.
        mPresenter=new WrongTopicBookPresenter();
        mPresenter.attachViewWithRefresh(this, null);
        cftv_wrong_month_paper.setText("纠错" + WordReplaceUtils.getLearningStatusLabel() + "月报");
        initData();
        initTitle();
        initObserver();
        apiHasRankReward();
    }

    private void initObserver() {
        mPresenter.wrongTopicHomeSearchList.observe(this, new StateDataObserver<WrongQuestionHomeSearchListBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                initErrorView();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(WrongQuestionHomeSearchListBean bean) {
                // Loading is finished first so that the early returns below still end the refresh
                // animation.
                finishLoad();
                xEmptyView.setVisibility(View.GONE);
                // Posted on every successful load, even when the bean turns out to be null.
                EventBus.getDefault().post(new HomeMenuEvent());
                mWrongQuestionHomeSearchListBean = bean;
                if (bean == null)
                    return;

                final List<WrongQuestionHomeSearchListBean.ListBean> subjectList = bean.subjectList;
                List<WrongQuestionHomeSearchListBean.ListBean> yearList = bean.yearList;
                // If either list is null or empty, the codes keep their defaults and the pager is
                // not built.
                if (subjectList == null || subjectList.size() <= 0 || yearList == null || yearList.size() <= 0)
                    return;
                subjectCode = subjectList.get(0).code;
                // Keeps the code of the entry named "本年", and the last one wins if several match.
                // For example, a list with "去年" as code 5 and "本年" as code 6 gives yearCode 6. If
                // nothing matches on the first load, yearCode stays -1 and falls back to the first
                // entry.
                for (WrongQuestionHomeSearchListBean.ListBean listBean : yearList) {
                    if (listBean.name.equals("本年")) {
                        yearCode = listBean.code;
                    }
                }
                if (yearCode == -1)
                    yearCode = yearList.get(0).code;
                // Always true at this point, because subjectList was checked for null above.
                if (mWrongQuestionHomeSearchListBean.subjectList != null)
                    initVp();

                finishLoad();
            }
        });
        // The home list only switches between the empty view and the error view here; it does not
        // fill any data into this screen.
        mPresenter.wrongTopicHomeList.observe(this, new StateDataObserver<WrongQuestionHomeBean>() {
            @Override
            public boolean handleError(Throwable throwable) {
                initErrorView();
                return super.handleError(throwable);
            }

            @Override
            protected void onSuccess(WrongQuestionHomeBean wrongQuestionHomeBean) {
                xEmptyView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts from titleName and titleName2. On the first call both are null, so the mistake book
     * label is shown and the second title is hidden. The main title uses titleName only when
     * typeCode is 1 and titleName is non-empty.
     */
    private void initTitle() {
        // 计算标题
        if (!TextUtils.isEmpty(titleName2)) {
            mMidLastTestTitle2.setVisibility(View.VISIBLE);
            mMidLastTestTitle2.setText(titleName2);
        } else
            mMidLastTestTitle2.setVisibility(View.GONE);

        if (typeCode == 1) {
            if (!TextUtils.isEmpty(titleName))
                mMidLastTestTitleName.setText(titleName);
            else
                mMidLastTestTitleName.setText(WordReplaceUtils.getMistakeBookLabel());
        } else
            mMidLastTestTitleName.setText(WordReplaceUtils.getMistakeBookLabel());

    }

    /**
     * Runs once, because later successful loads find fragmentList already set. The pager is
     * therefore never rebuilt, and each fragment keeps the yearCode that was current when it was
     * created.
     */
    private void initVp() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            title = new ArrayList<>();
            for (int i = 0; i < mWrongQuestionHomeSearchListBean.subjectList.size(); i++) {
                Fragment fragment = new WrongTopicHomeFragment();
                Bundle bundle = new Bundle();
                // Every fragment receives its index, its subject code and name, and the year
                // chosen at build time.
                bundle.putInt("position", i);
                bundle.putLong("subjectCode", mWrongQuestionHomeSearchListBean.subjectList.get(i).code);
                bundle.putLong("yearCode", yearCode);
                bundle.putString("subjectName", mWrongQuestionHomeSearchListBean.subjectList.get(i).name);
                bundle.putInt("subjectId",  mWrongQuestionHomeSearchListBean.subjectList.get(i).code);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
                title.add(mWrongQuestionHomeSearchListBean.subjectList.get(i).name);
            }
            // Seeds subjectId with the first subject, since onPageSelected does not fire for the
            // initial item.
            if (mWrongQuestionHomeSearchListBean.subjectList.size() > 0){
                subjectId = mWrongQuestionHomeSearchListBean.subjectList.get(0).code;
            }
            FragmentTitlePagerAdapter adapter =
                    new FragmentTitlePagerAdapter(getSupportFragmentManager(), title, fragmentList);
            mWrongTopicHomeVp.setAdapter(adapter);
            mWrongTopicHomeVp.setCurrentItem(0);
            // Keeps up to three pages on each side alive, so switching between nearby subjects
            // does not recreate their fragments.
            mWrongTopicHomeVp.setOffscreenPageLimit(3);
            mMyTabLayout.setViewPager(mWrongTopicHomeVp);
            // Title 0 always exists here because the subject list was checked to be non-empty
            // before initVp runs.
            mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
            mWrongTopicHomeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Points subjectCode and subjectId at the selected subject, enlarges its tab title
                // and shrinks all the others. For example, selecting page 2 of 4 sets tab 2 to
                // 18sp and tabs 0, 1 and 3 to 16sp.
                @Override
                public void onPageSelected(int position) {
                    // 改变标题字体大小
                    if (mWrongQuestionHomeSearchListBean.subjectList.size() > 0)
                        subjectCode = mWrongQuestionHomeSearchListBean.subjectList.get(position).code;
                    for (int i = 0; i < mWrongQuestionHomeSearchListBean.subjectList.size(); i++) {
                        if (position == i) {
                            mMyTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                        } else {
                            mMyTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                        }
                    }
                    subjectId = mWrongQuestionHomeSearchListBean.subjectList.get(position).code;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Routes the clicks of the bound header views; each id opens a screen, opens the filter dialog
     * or finishes the activity.
     */
    @OnClick({R.id.check_test_type, R.id.train_mid_last_test_back, R.id.rank_list, R.id.wrong_month_newspaper, R.id.btn_wrong_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.wrong_month_newspaper:
                goWrongTopicBookAnalysisActivity();
                break;
            case R.id.check_test_type:
                showWrongTopicScreenDialog();
                break;
            case R.id.train_mid_last_test_back://返回按钮
                finish();
                break;
            case R.id.rank_list:
                // Passes the subject of the page currently shown.
                startActivity(new Intent(this, WrongTopicBookRankActivity.class).putExtra("subjectId",subjectId));
                break;
            case R.id.btn_wrong_detail:
                toCollectActivity();
                break;
        }
    }

    /**
     * Caps the display at "99+". For example, 100 or more shows "99+", while 99 shows "99".
     */
    public void setCollectCount(int count) {
        String result = String.valueOf(count);
        if (count >= 100)
            result = "99+";
        mCollectQuestionNum.setText("错题收藏 " + result);
    }

    /**
     * Hands the current filter state and the loaded options to the collect screen. The options
     * bean may still be null if loading has not finished.
     */
    private void toCollectActivity() {
        Intent intent = new Intent(this, WrongTopicBookCollectActivity.class);
        intent.putExtra("difficultCode", difficultCode);
        intent.putExtra("periodCode", periodCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("typeCode", typeCode);
        intent.putExtra("yearCode", yearCode);
        intent.putExtra("mWrongQuestionHomeSearchListBean", mWrongQuestionHomeSearchListBean);
        startActivity(intent);
    }

    /**
     * The dialog opens preset to the current filters, and onConfirm writes the chosen values back
     * into the activity's fields.
     */
    private void showWrongTopicScreenDialog() {
        if (mWrongQuestionHomeSearchListBean == null) return;
        WrongTopicScreenDialog wrongTopicScreenDialog = new WrongTopicScreenDialog(this, mWrongQuestionHomeSearchListBean,
                subjectCode, typeCode, yearCode, periodCode, difficultCode, abilityCode, new WrongTopicScreenDialog.OnScreenConfirmListener() {
            @Override
            public void onConfirm(long subjectCode, long typeCode, long periodCode, String difficultCode, long yearCode, long abilityCode, String titleName, String titleName2) {
                WrongTopicBookHomeActivity.this.subjectCode = subjectCode;
                WrongTopicBookHomeActivity.this.typeCode = typeCode;
                WrongTopicBookHomeActivity.this.periodCode = periodCode;
                WrongTopicBookHomeActivity.this.difficultCode = difficultCode;
                // Drops one trailing separator, so "1,2," becomes "1,2".
                if (WrongTopicBookHomeActivity.this.difficultCode.endsWith(",")) {
                    WrongTopicBookHomeActivity.this.difficultCode = WrongTopicBookHomeActivity.this.difficultCode.substring(0, WrongTopicBookHomeActivity.this.difficultCode.length() - 1);
                }
                WrongTopicBookHomeActivity.this.yearCode = yearCode;
                WrongTopicBookHomeActivity.this.abilityCode = abilityCode;
                // Type 1 shows the ability name, with any "全部" choice shown as "全部能力", and clears
                // the second title. Any other nonzero type shows titleName2, and type 0 clears it.
                if (WrongTopicBookHomeActivity.this.typeCode == 1) {
                    if (titleName.contains("全部")) {
                        WrongTopicBookHomeActivity.this.titleName = "全部能力";
                    } else
                        WrongTopicBookHomeActivity.this.titleName = titleName;
                    WrongTopicBookHomeActivity.this.titleName2 = "";
                } else if (WrongTopicBookHomeActivity.this.typeCode != 0) {
                    WrongTopicBookHomeActivity.this.titleName2 = titleName2;
                } else {
                    WrongTopicBookHomeActivity.this.titleName2 = "";
                }
                // 类型为1、科目不为1且选择了学段时,类型重置为0
                if (WrongTopicBookHomeActivity.this.typeCode == 1 && WrongTopicBookHomeActivity.this.subjectCode != 1 && WrongTopicBookHomeActivity.this.periodCode != 0)
                    WrongTopicBookHomeActivity.this.typeCode = 0;
                // Runs after the type reset above. For example, typeCode 1 with subjectCode 2 and
                // periodCode 3 is reset to 0, so the title falls back to the mistake book label.
                initTitle();
                WrongTopicBookHomeActivity.this.page = 1;
                WrongTopicBookGetDataBean wrongTopicBookGetDataBean = new WrongTopicBookGetDataBean(
                        WrongTopicBookHomeActivity.this.typeCode, WrongTopicBookHomeActivity.this.difficultCode, WrongTopicBookHomeActivity.this.periodCode,
                        WrongTopicBookHomeActivity.this.subjectCode, WrongTopicBookHomeActivity.this.yearCode, WrongTopicBookGetDataBean.SOURCE1, -1, WrongTopicBookHomeActivity.this.abilityCode
                );
                // Sends the new filters to any EventBus subscriber for this bean type, using
                // source SOURCE1 and -1 for the extra argument. The refresh layout then starts its
                // refresh.
                EventBus.getDefault().post(wrongTopicBookGetDataBean);
                WrongTopicBookHomeActivity.this.smartRefreshLayout.autoRefresh();
            }
        });
        // Dragging is disabled so the dialog can only be closed through its own controls.
        new XPopup.Builder(this).
                enableDrag(false).
                asCustom(wrongTopicScreenDialog)
                .show();
    }

    /**
     * Shows the network error state in white text, with mCommonCallback wired to its retry action.
     */
    private void initErrorView() {
        finishLoad();//数据加载错误,则结束刷新
        PushNotificationHandler.updateEmptyView(this, xEmptyView, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null
                , XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, mCommonCallback);
    }

    /**
     * On retry, shows the loading state, hides the error view and requests the search list again;
     * the observers then take over.
     */
    Callback mCommonCallback = new Callback() {//数据加载错误-点击刷新回调
        @Override
        public void run() {
            showLoading();
            xEmptyView.setVisibility(View.GONE);
            initData();
        }
    };

    /**
     * Disposing the timer here stops a pending hide from running on views that have been
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wrong_topic_book_home;
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return null;
    }
}
