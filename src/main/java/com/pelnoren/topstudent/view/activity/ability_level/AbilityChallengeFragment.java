/*
 * Shows one ability per page in a banner carousel and, for the selected ability and exam type,
 * loads its challenge detail into a list of test papers with a marquee header of upcoming
 * challenge times. Tapping a paper plays a press animation, then branches on its unlock,
 * ownership, buyability and validity flags to start a challenge, open its detail, or exchange for
 * it. currentPosition indexes abilityIndexHome.examKnowledgeResultDtoList for every request and
 * screen launch, and selectedTestPaper carries the tapped paper across async requests and dialog
 * callbacks. Responses arrive either in a per-request ApiListener or in this fragment's own
 * onSuccess, which dispatches on the result's type and on NullObject.requestType.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.lxj.xpopupext.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.net.RetrofitClient;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.norbelix.app.library.util.GlideUtil;
import com.norbelix.app.library.util.LogUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.bean.ability_level.AbilityIndexHomeBean;
import com.pelnoren.topstudent.bean.ability_level.ChallengeDetailBean;
import com.pelnoren.topstudent.bean.ability_level.CreateOrderBean;
import com.pelnoren.topstudent.bean.ability_level.ExamCouponsBean;
import com.pelnoren.topstudent.bean.ability_level.ExamKnowledgeResultDtoBean;
import com.pelnoren.topstudent.bean.ability_level.FutureSevenDaysTaskBean;
import com.pelnoren.topstudent.bean.ability_level.JoinExamBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.bean.ability_level.TestPaperBean;
import com.pelnoren.topstudent.bean.recharge.BalanceBean;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.api2.StudentRequests;
import com.pelnoren.topstudent.contract.MainView;
import com.pelnoren.topstudent.event.ability_level.AbilityLevelChangeEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.ability.AbilityLevelGuidePresenter;
import com.pelnoren.topstudent.view.activity.recharge.BuyStudyBeansActivity;
import com.pelnoren.topstudent.view.abilitylevel.TestPaperAdapter;
import com.pelnoren.topstudent.view.custom.XEmptyView;
import com.pelnoren.topstudent.view.dialog.ExamTestExchangeDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own MainView, so requests that pass this fragment as listener report back through
 * onSuccess below.
 */
public class AbilityChallengeFragment extends BaseLazyFragment<AbilityLevelGuidePresenter> implements MainView {
    /**
     * Created in initView2 and read by the page listener to restart a page's cached animation.
     */
    private AbilityBannerAdapter bannerAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ctv_ability_challenge)
    TextView ctv_ability_challenge;
    @BindView(R.id.ability_challenge_fragment_id_2)
    TextView tv_ability_challenge_number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ability_challenge_fragment_id)
    LinearLayout root_fragment_ability_challenge;
    @BindView(R.id.ll_ability_challenge)
    LinearLayout ll_ability_challenge;
    @BindView(R.id.fl_my_challenge)
    FrameLayout fl_my_challenge;

    ExamTestExchangeDialog exchangeDialog;

    /**
     * Index into abilityIndexHome.examKnowledgeResultDtoList; starts from the arguments and is
     * replaced on every onPageSelected.
     */
    private int currentPosition;//当前轮播图的位置
    /**
     * Compared against TYPE_EXAM to pick colours and marquee text, and sent with detail and
     * package requests.
     */
    private int examType;//考试类型
    public static final int TYPE_EXAM = 1;
    public static final int TYPE_SIMULATION = 2;
    /**
     * Never null after showFutureTasks, which swaps a null or empty input for an empty list.
     */
    private List<FutureSevenDaysTaskBean> futureSevenDaysTasks = new ArrayList<>();//未来七天的任务
    private TestPaperAdapter challengeAdapter;//试卷列表
    private AbilityIndexHomeBean abilityIndexHome;//首页能力挑战的数据
    /**
     * Only the first element is read, both for display and for the "my challenge" button.
     */
    private List<ChallengeDetailBean> challengeDetailList;

    /**
     * Written before any request whose later callback needs the paper: the exchange dialog,
     * buyChallenge and the JoinExamBean branch of onSuccess all read it.
     */
    private TestPaperBean selectedTestPaper;//保存当前点击的试卷
    /**
     * Assigned in initHeaderView; startMarquee uses it, so the header has to exist first.
     */
    SimpleMarqueeView marqueeView;

    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.ability_challenge_fragment_id_3)
    TextView tvSetTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ability_challenge;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    public void onFragmentSelected() {
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View contentView) {
        presenter=new AbilityLevelGuidePresenter();
        presenter.attachView(this);

        // Without arguments abilityIndexHome stays null, currentPosition and examType stay 0, and
        // the banner gets an empty list.
        if (getArguments() != null) {
            abilityIndexHome = (AbilityIndexHomeBean) getArguments().getSerializable("INTENT_DATA");
            currentPosition = getArguments().getInt("INTENT_DATA_INDEX");
            examType = getArguments().getInt("INTENT_DATA_TYPE");
        }
        // examType goes into the adapter so items can render per exam type; paging in both
        // directions is turned off, matching the empty loadMoreData.
        challengeAdapter = new TestPaperAdapter(R.layout.list_item_ability_challenge, new ArrayList<TestPaperBean>(),examType);
        challengeAdapter.setUpFetchEnable(false);
        challengeAdapter.setEnableLoadMore(false);
        recyclerView.setAdapter(challengeAdapter);
        recyclerView.setLayoutManager(new XLinearLayoutManager(getContext()));
        // Runs before startMarquee further down, since that call writes into the header's marquee
        // view.
        initHeaderView();
        challengeAdapter.bindToRecyclerView(recyclerView);
        // The empty view gets a fixed height from a dimension resource rather than filling the
        // list.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_no_data, null);
        int height= (int) getResources().getDimension(R.dimen.ability_challenge_fragment_dimen);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        challengeAdapter.setEmptyView(emptyView);
        // The empty-view text is set to white, matching the white font colour used by the empty
        // states shown later.
        TextView textView=challengeAdapter.getEmptyView().findViewById(R.id.tv_text);
        textView.setTextColor(Color.parseColor("#ffffff"));
        smartRefreshLayout.setEnableLoadMore(false);
        challengeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                if (view.getId() == R.id.tv_entry_status) {
                    // The click action waits for the press animation to end, so the listener reads
                    // the item only after it finishes.
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ability_challenge_fragment_anim);
                    view.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            //开始挑战或者购买该能力卷
                            TestPaperBean item = (TestPaperBean) adapter.getData().get(position);
                            // Locked papers stop here with a toast saying challenges must be taken
                            // in DCBA order.
                            if (!item.unlock) {
                                AppUtils.showTextToast("挑战必须按DCBA依次挑战");
                                return;
                            }
                            // Owned: starts only if isCanBuy and isValidity are both true. Not
                            // owned but buyable: a price above 0 goes through the exchange dialog,
                            // 0 or less exchanges at once. For example, isHave false, isCanBuy
                            // true and price 5 stores the paper and requests coupon data; price 0
                            // calls buyTestPaper instead.
                            if (item.isHave == true) {//已经购买
                                if (item.isCanBuy == true) {//开始挑战
                                    if (item.isValidity == true) {
                                        startChallenge(item);
                                    } else {
                                        AppUtils.showTextToast("挑战入口未开放");
                                    }
                                } else {
                                    AppUtils.showTextToast("知识点正在成长中...");
                                }
                            } else {//未购买
                                if (item.isCanBuy == false) {
                                    AppUtils.showTextToast("知识点正在成长中...");
                                } else {
                                    if (item.price > 0) {//收费
                                        // Stored first because requestExamCoupons and the dialog
                                        // it opens read selectedTestPaper, not the item.
                                        selectedTestPaper = item;
                                        requestExamCoupons();//请求并显示兑换考币的dialog
                                    } else {//兑换
                                        buyTestPaper(item);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });

                } else if (view.getId() == R.id.ll_content) {
                    TestPaperBean item = (TestPaperBean) adapter.getData().get(position);
                    boolean state = item.unlock;
                    if (state) {//解锁
                        if (item.isHave == true) {//已经购买，查看试卷详情
                            if (item.isCanBuy == true) {
                                openChallengeDetail(item);
                            } else {
                                AppUtils.showTextToast("知识点正在成长中...");
                            }
                        } else {//未购买
                            if (item.isCanBuy == false) {
                                AppUtils.showTextToast("知识点正在成长中...");
                            }
                        }
                    }
                }
            }
        });
        //按能力名称选择动画资源
        if (abilityIndexHome != null) {
            for (int i = 0; i < abilityIndexHome.examKnowledgeResultDtoList.size(); i++) {
                ExamKnowledgeResultDtoBean bean = abilityIndexHome.examKnowledgeResultDtoList.get(i);
                if (bean.treeName.contains(getResources().getString(R.string.ability_arithmetic_solve))) {
                    bean.svgaSource = "cat_dog.svga";
                } else if (bean.treeName.contains(getResources().getString(R.string.ability_application_consciousness))) {
                    bean.svgaSource = "elephant.svga";
                } else if (bean.treeName.contains(getResources().getString(R.string.ability_spacial_imagination))) {
                    bean.svgaSource = "fox.svga";
                } else if (bean.treeName.contains(getResources().getString(R.string.ability_data_processing))) {
                    bean.svgaSource = "panda.svga";
                } else if (bean.treeName.contains(getResources().getString(R.string.ability_reasoning))) {
                    bean.svgaSource = "porket.svga";
                } else if (bean.treeName.contains(getResources().getString(R.string.ability_innovative_thinking))) {
                    bean.svgaSource = "white_bear.svga";
                }
            }
            // The adapter gets the same list whose svgaSource fields were just set, so each page
            // binds with its animation file.
            bannerAdapter = new AbilityBannerAdapter(getContext(), abilityIndexHome.examKnowledgeResultDtoList);
        } else {
            //没有数据
            bannerAdapter = new AbilityBannerAdapter(getContext(), new ArrayList<ExamKnowledgeResultDtoBean>());
        }
        banner.setAdapter(bannerAdapter);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Switching pages changes the ability every later request and launch refers to, so
                // the detail list is reloaded with a loading state.
                LogUtils.error("onPageSelected:" + position);
                currentPosition = position;
                // The map only holds views for positions bound so far; unbound positions are
                // skipped.
                if (bannerAdapter.svgaImageViewMap != null && bannerAdapter.svgaImageViewMap.get(position) != null) {
                    SVGAImageView svgaImageView=bannerAdapter.svgaImageViewMap.get(position);
                    svgaImageView.startAnimation();
                }
                //刷新挑战数据  加载挑战列表数据
                if (abilityIndexHome != null) {
                    AbilityChallengeFragment.this.setLoadingEnabled(true);
                    loadChallengeDetail(true);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置当前位置
        banner.setCurrentItem(currentPosition + 1);
        banner.setBannerGalleryMZ(DensityUtils.dp2px(12.0F), 0f);
        // Auto-play is stopped, so pages change only by swipe or the arrow buttons.
        banner.stop();
        // Placeholder marquee line shown until future-task data arrives; buildMarqueeTexts falls
        // back to the same text.
        ArrayList<String> texts = new ArrayList<>();
        texts.add("离最近一个挑战周期还有一段时间，请勤加"+ WordReplaceUtils.getPracticeLabel()+"~");
        startMarquee(texts);
        // TYPE_EXAM gets one pair of background colours; every other value, including the default
        // 0, gets the other pair.
        if (examType == TYPE_EXAM) {
            root_fragment_ability_challenge.setBackgroundColor(Color.parseColor("#998DFF"));
            fl_my_challenge.setBackgroundColor(Color.parseColor("#B6ADFF"));

        } else {
            root_fragment_ability_challenge.setBackgroundColor(Color.parseColor("#58C2FF"));
            fl_my_challenge.setBackgroundColor(Color.parseColor("#87D3FF"));
        }
        LogUtils.error("initView()-------------");
    }

    private void initHeaderView() {
        //添加头部跑马灯
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_ability_tip_header, recyclerView, false);
        marqueeView = view.findViewById(R.id.marquee_view);
        challengeAdapter.addHeaderView(view);
    }


    @Override
    public void loadMoreData() {//不能分页
    }

    @Override
    public void refreshData2() {
        LogUtils.error("onrefresh-------------");
        if (abilityIndexHome == null) {
            finishRefreshing();
            return;
        }
        loadChallengeDetail(false);
        StudentRequests.loadFutureSevenDays(this);
    }

    /**
     * 刷新挑战详情数据
     */
    private void loadChallengeDetail(final boolean isShowLoading) {
        // The listener is given a context only when isShowLoading is true; pull-to-refresh passes
        // false, so it gets null.
        Context context=isShowLoading?getContext():null;
        StudentRequests.loadChallengeDetail(new ApiListener(context) {
            @Override
            public void onSuccess(Object result) {
                // Sets the no-data empty state before handling the result, so an empty list then
                // shows that state.
                PushNotificationHandler.showEmptyState(AbilityChallengeFragment.this.getContext(),recyclerView,challengeAdapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,null);
                if (result instanceof List) {
                    finishRefreshing();
                    dismissLoadingState();
                    List object = (List) result;
                    // The list is shown only when its first element is a ChallengeDetailBean.
                    if (object.get(0) instanceof ChallengeDetailBean) {
                        showChallengeDetail(object);
                    }
                } else if (result instanceof NullObject) {
                    finishRefreshing();
                    dismissLoadingState();
                    if ("apiChallengeDetail".equalsIgnoreCase(((NullObject) result).requestType)) {
                        showChallengeDetail(new ArrayList<ChallengeDetailBean>());
                    }
                }
            }
            @Override
            public void onError(Object error) {
                finishRefreshing();
                dismissLoadingState();
                // Switches the empty view to the network-error state before the base listener
                // handles the error.
                PushNotificationHandler.showEmptyState(AbilityChallengeFragment.this.getContext(),recyclerView,challengeAdapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR,null,XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE,null);
                super.onError(error);
            }
        }, abilityIndexHome.examKnowledgeResultDtoList.get(currentPosition).id, examType);
    }


    private void showFutureTasks(List<FutureSevenDaysTaskBean> futureSevenDaysTasks) {
        // A null or empty input becomes an empty list, which buildMarqueeTexts turns into the
        // fallback line.
        this.futureSevenDaysTasks = FormatUtils.isListEmpty(futureSevenDaysTasks) ? new ArrayList<FutureSevenDaysTaskBean>() : futureSevenDaysTasks;
        List<String> texts = buildMarqueeTexts(this.futureSevenDaysTasks);
        startMarquee(texts);
    }
    /**
     * 兑换试卷，成功后开始挑战
     *
     * @param bean TestPaperBean
     */
    private void buyTestPaper(final TestPaperBean bean) {
        selectedTestPaper = bean;
        setLoadingEnabled(true);
        AbilityRequest.getTestPaperBean(new ApiListener(getContext()) {
            @Override
            public void onSuccess(Object result) {
                dismissLoading();
                if (result instanceof CreateOrderBean) {
                    if ("buyGoods".equalsIgnoreCase(((CreateOrderBean) result).extUrl)) {
                        EventBus.getDefault().postSticky(new RechargeRefreshEvent());
                        refreshData2();
                        startChallenge(bean);
                        return;
                    }
                }
            }
        }, bean, 0);
    }

    private void openAnswerCard(AnswerCardBean answerCardBean) {
        Intent intent = new Intent(getContext(), AnswerQuestionChallengeActivity.class);
        // Marks the answer screen as resuming a challenge already in progress.
        intent.putExtra("inProgress", true);
        intent.putExtra("AnswerCardBean", answerCardBean);
        startActivity(intent);
    }

    private void openQualificationRule(TestPaperBean bean) {
        // Takes the ability name the adapter got from the last showChallengeDetail.
        QualificationBean qualificationBean = QualificationBean.toQualificationBeanByTestPaperBean(bean, challengeAdapter.getAbilityName());
        Intent intent = new Intent(getContext(), AnswerQuestionRuleActivity.class);
        intent.putExtra("QualificationBean", qualificationBean);
        startActivity(intent);
    }

    private void openBuyBeans() {
        Intent intent = new Intent(getContext(), BuyStudyBeansActivity.class);
        startActivity(intent);
    }

    private void openChallengeDetail(TestPaperBean item) {
        // Does nothing when there is no home data, since the ability comes from its list at
        // currentPosition.
        if (abilityIndexHome == null) return;
        ExamKnowledgeResultDtoBean examKnowledgeResultDtoBean = abilityIndexHome.examKnowledgeResultDtoList.get(currentPosition);
        Intent intent = new Intent(getContext(), ChallengeDetailActivity.class);
        intent.putExtra("TestPaperBean", item);
        intent.putExtra("ExamKnowledgeResultDtoBean", examKnowledgeResultDtoBean);
        intent.putExtra("examType", examType);
        startActivity(intent);
    }

    @OnClick({R.id.ll_ability_challenge})
    public void onClickButtonOk() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ability_challenge_fragment_anim);
        ll_ability_challenge.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (CollectionUtils.isEmpty(challengeDetailList)) return;
                if (challengeDetailList.get(0).isProcess) {//正在挑战 立即去参赛
                    setLoadingEnabled(true);
                    StudentRequests.loadInProgress(AbilityChallengeFragment.this);
                } else {//没有正在参赛
                    openQualificationChallenge(0);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    private void openQualificationChallenge(int difficultyCode) {
        if(abilityIndexHome==null) return;
        Intent intent = new Intent(getContext(), QualificationChallengeActivity.class);
        intent.putExtra("ExamKnowledgeResultDtoBean", abilityIndexHome.examKnowledgeResultDtoList.get(currentPosition));
        intent.putExtra("difficultyCode", difficultyCode);
        // Requires the host activity to be an AbilityChallengeActivity, because of this cast.
        intent.putExtra("comeFrom", ((AbilityChallengeActivity) getActivity()).getComeFrom());
        startActivity(intent);
    }
    private void startChallenge(TestPaperBean testPaper) {
        // Stored because the JoinExamBean branch of onSuccess opens the rule screen for
        // selectedTestPaper.
        selectedTestPaper = testPaper;
        // Sets the shared client's request type to the paper's question bank, as a string, before
        // joining the exam.
        RetrofitClient.getInstance().setRequestType("" + testPaper.questionBank);
        setLoadingEnabled(true);
        StudentRequests.joinExam(this,testPaper.difficultyId,testPaper.questionBank);

    }

    /**
     * 显示挑战详情
     *
     * @param challengeDetailBeans
     */
    private void showChallengeDetail(List<ChallengeDetailBean> challengeDetailBeans) {
        // Stores the list even when it is empty, so onClickButtonOk sees an empty list and does
        // nothing.
        this.challengeDetailList = challengeDetailBeans;
        if (!FormatUtils.isListEmpty(challengeDetailList)) {
            ChallengeDetailBean item = challengeDetailList.get(0);
            challengeAdapter.setAbilityName(item.name);
            challengeAdapter.setNewData(item.testPaper);
            // An ongoing challenge shows "continue" and no badge; otherwise the badge shows the
            // order count.
            if (item.isProcess) {
                ctv_ability_challenge.setText("继续挑战");
                tv_ability_challenge_number.setText("");
            } else {
                ctv_ability_challenge.setText("我的战书");
                // Caps the badge: 150 gives "x99+", 5 gives " x5", and 0 or less gives an empty
                // string.
                if (item.examInfoOrderCount > 99) {
                    tv_ability_challenge_number.setText("x99+");
                } else if (item.examInfoOrderCount > 0) {
                    tv_ability_challenge_number.setText(" x" + item.examInfoOrderCount);
                } else {
                    tv_ability_challenge_number.setText("");
                }
            }
            tvSetTotal.setText(item.setMealTotal+"");
        } else {
            // Only the list and the badge are reset; the button text and the total keep their last
            // values.
            challengeAdapter.setNewData(new ArrayList<TestPaperBean>());
            tv_ability_challenge_number.setText("");
        }
    }

    /**
     * 生成跑马灯文案
     *
     * @param futureSevenDaysTasks List<FutureSevenDaysTaskBean>
     * @return List<String>
     */
    private List<String> buildMarqueeTexts(List<FutureSevenDaysTaskBean> futureSevenDaysTasks) {
        // An entry yields a line if it is processing, or else if it is a task; both cases give the
        // same text. The first two entries get the suffix 天 and later ones 号. For example, with
        // three entries where only the third has isTaskOrFalse, the result is one line using the 号
        // suffix. If no entry qualifies, the fallback line is used.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < futureSevenDaysTasks.size(); i++) {
            FutureSevenDaysTaskBean item = futureSevenDaysTasks.get(i);
            String day = i == 0 || i == 1 ? item.specificDay + "天" : item.specificDay + "号";
            if (item.isProcessingOrFalse) {
                texts.add("挑战时间为 " + day + " " + item.startTime + "-" + item.endTime);
            } else {
                if (item.isTaskOrFalse) {
                    texts.add("挑战时间为 " + day + " " + item.startTime + "-" + item.endTime);
                }
            }
        }
        if (texts.size() == 0) {
            texts.add("离最近一个挑战周期还有一段时间，请勤加"+ WordReplaceUtils.getPracticeLabel()+"~");
        }
        return texts;
    }

    /**
     * 启动跑马灯
     */
    private void startMarquee(List<String> texts) {
        // A new factory is built on each call and set on the header's marquee view.
        final MarqueeFactory marqueeFactory = new SimpleMF<String>(getContext());
        // Only TYPE_EXAM shows the given texts; other types ignore them and show a fixed two-line
        // message instead.
        if(examType ==TYPE_EXAM){
            marqueeFactory.setData(texts);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        }else{
            //模拟挑战
            List<String>textList=new ArrayList<>();
            textList.add("模拟类能力可在任意时间内挑战哦~");
            textList.add("模拟类能力可在任意时间内挑战哦~");
            marqueeFactory.setData(textList);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        }

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof List) {
            List object = (List) result;
            if (object.get(0) instanceof ChallengeDetailBean) {
                showChallengeDetail(object);
                finishRefreshing();
                return;
            }
            // A non-empty task list goes to the marquee.
            if (object.get(0) instanceof FutureSevenDaysTaskBean) {
                showFutureTasks(object);
            }
        } else if (result instanceof NullObject) {
            finishRefreshing();
            NullObject object = (NullObject) result;
            // An empty seven-day task result clears the marquee to its fallback text.
            if ("apiFutureSevenDaysTask".equalsIgnoreCase(object.requestType)) {
                showFutureTasks(null);
                return;
            }
            if ("apiChallengeDetail".equalsIgnoreCase(object.requestType)) {
                showChallengeDetail(new ArrayList<ChallengeDetailBean>());
                return;
            }
            // An empty in-progress result only finishes the refresh.
            if ("apiInProgress".equalsIgnoreCase(object.requestType)) {
                return;
            }
        } else if (result instanceof CreateOrderBean) {
            finishRefreshing();
            CreateOrderBean createOrderBean = (CreateOrderBean) result;
            // buyGoods means the exchange completed: it reports success, notifies other listeners,
            // and refreshes; buySimulation goes straight into the challenge for the stored paper.
            if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                AppUtils.showTextToast("兑换成功");
                EventBus.getDefault().post(new AbilityLevelChangeEvent());
                EventBus.getDefault().postSticky(new RechargeRefreshEvent());
                refreshData2();
                return;
            }
            if ("buySimulation".equalsIgnoreCase(createOrderBean.extUrl)) {
                startChallenge(selectedTestPaper);
                return;
            }
        } else if (result instanceof JoinExamBean) {
            finishRefreshing();
            JoinExamBean testPaper = (JoinExamBean) result;
            // With no exam plan, the user only gets a toast. With a plan and warningMessage set, a
            // confirm dialog comes first, and only OK opens the rule screen. Otherwise the rule
            // screen opens at once.
            if (testPaper.existenceExamPlan) {//存在考试计划
                if (testPaper.warningMessage) {//临近截止时间，先提示
                    final CommonHeadDialog dialog=new CommonHeadDialog(getContext());
                    dialog.setOkText("继续");
                    dialog.setContentHtml("今天的挑战快到截止时间了，可能无法完成挑战，你确定要继续吗？");
                    dialog.setSubtitleVisibility(View.GONE);
                    dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
                        @Override
                        public void onOkClick() {
                            openQualificationRule(selectedTestPaper);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });
                    dialog.show();
                } else {
                    openQualificationRule(selectedTestPaper);
                }
            } else {//不存在考试计划
                LogUtils.error("不存在考试计划");
                AppUtils.showTextToast("挑战还未开始，请在挑战开始后再来");
            }
        } else if (result instanceof AnswerCardBean) {
            finishRefreshing();
            AnswerCardBean answerCardBean = (AnswerCardBean) result;
            // Only answer cards tagged apiInProgress are handled; a finished exam shows a toast
            // instead of opening.
            if ("apiInProgress".equalsIgnoreCase(answerCardBean.requestType)) {
                if (answerCardBean.inProEnd) {
                    AppUtils.showTextToast("该场考试已经结束");
                    return;
                }
                //跳转闯关答题页面
                openAnswerCard(answerCardBean);
                return;
            }
        } else if (result instanceof BalanceBean) {
            finishRefreshing();
        }
    }

    /**
     * 点击下一页
     */
    @OnClick({R.id.iv_next})
    public void onClickNext() {
        // For n = getItemCount() and current index p, the target is ((p + 1) % n) + 1. For
        // example, n = 6 and p = 5 gives 1, and p = 2 gives 4.
        int nextPosition = ((currentPosition + 1) % this.banner.getItemCount()) + 1;
        this.banner.setCurrentItem(nextPosition);
    }

    /**
     * 点击上一页
     */
    @OnClick({R.id.iv_previous})
    public void onClickPrevious() {
        // Same form as onClickNext with p - 1. For example, n = 6 and p = 3 gives (2 % 6) + 1 = 3.
        int previousPosition = ((currentPosition - 1) % this.banner.getItemCount()) + 1;
        this.banner.setCurrentItem(previousPosition);
    }

    /**
     * 打开学习包详情
     */
    @OnClick(R.id.fl_package)
    public void onClickPackage() {
        openPackage();
    }

    private void openPackage() {
        // Passes the id, name and exam type of the ability under currentPosition.
        if (abilityIndexHome == null) return;
        Intent intent = new Intent(getContext(), PackageActivity.class);
        intent.putExtra("abilityId", abilityIndexHome.examKnowledgeResultDtoList.get(currentPosition).id);
        intent.putExtra("abilityName", abilityIndexHome.examKnowledgeResultDtoList.get(currentPosition).treeName);
        intent.putExtra("type", examType);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter refreshEvent) {
        if (refreshEvent.containsActivityClass(AbilityChallengeFragment.class)) {
            refreshData2();
        }
    }


    /**
     * 控制banner显示
     */
    public class AbilityBannerAdapter extends BannerAdapter<ExamKnowledgeResultDtoBean, AbilityBannerAdapter.BannerHolder> {
        private Context context;
        public List<ExamKnowledgeResultDtoBean> mDataList;
        /**
         * One parser is shared by all pages of this adapter.
         */
        private SVGAParser svgaParser;
        public Map<Integer, SVGAImageView> svgaImageViewMap = new HashMap<>();

        public AbilityBannerAdapter(Context context, List<ExamKnowledgeResultDtoBean> mDatas) {
            super(mDatas);
            this.context = context;
            this.mDataList = mDatas;
            svgaParser = new SVGAParser(context);
        }

        private void playSvga(String svgaSource, final SVGAImageView svgaImageView) {
            // Decoding is asynchronous; on success the drawable is set and played. A decode error
            // is ignored, which leaves the view empty.
            svgaParser.decodeFromAssets(svgaSource, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImageView.setImageDrawable(new SVGADrawable(videoItem));
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        }

        @Override
        public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so full-size layout params are set by hand.
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ability_challenge, null);
            viewGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BannerHolder(viewGroup);
        }

        @Override
        public void onBindView(BannerHolder holder, ExamKnowledgeResultDtoBean examKnowledgeResultDtoBean, int position, int size) {
            GlideUtil.loadCenterCrop( examKnowledgeResultDtoBean.abilityIcon,holder.iconView);
            // Every occurrence of "能力" is removed from the tree name for the title.
            holder.titleView.setText(examKnowledgeResultDtoBean.treeName.replaceAll("能力", ""));
            holder.countView.setText(examKnowledgeResultDtoBean.knowledgeNum + "个知识点");
            // Kept on the holder so onViewAttachedToWindow can replay this page's animation.
            holder.setBean(examKnowledgeResultDtoBean);
            playSvga(examKnowledgeResultDtoBean.svgaSource, holder.svgaView);
            // A later bind of the same position replaces the earlier view in the map.
            svgaImageViewMap.put(position, holder.svgaView);
        }

        class BannerHolder extends RecyclerView.ViewHolder {
            ExamKnowledgeResultDtoBean bean;
            ViewGroup container;
            TextView titleView;
            TextView countView;
            ImageView iconView;
            SVGAImageView svgaView;

            public BannerHolder(ViewGroup itemView) {
                super(itemView);
                container = itemView;
                titleView = (TextView) itemView.findViewById(R.id.tv_name_3);
                countView = (TextView) container.findViewById(R.id.count_view_2);
                iconView = (ImageView) container.findViewById(R.id.iv_ability_icon);
                svgaView = (SVGAImageView) container.findViewById(R.id.svgaImageView);
            }

            public void setBean(ExamKnowledgeResultDtoBean bean) {
                this.bean = bean;
            }
        }

        @Override
        public void onViewAttachedToWindow(BannerHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.svgaView.setLoops(1);
            holder.svgaView.setClearsAfterStop(false);
            playSvga(holder.bean.svgaSource, holder.svgaView);
        }

        @Override
        public void onViewDetachedFromWindow(BannerHolder holder) {
            super.onViewDetachedFromWindow(holder);
        }

    }

    /**
     * 显示兑换试卷的dialog
     */
    private void showExchangeDialog(final ExamCouponsBean testPaper) {
        // Does nothing unless both the coupon data and the selected paper are present. The price
        // is formatted to two decimals inside an HTML font tag.
        if (testPaper != null && selectedTestPaper != null) {
            String content2 = "兑换本商品需要<font color='#FF8600'>" +
                    FormatUtils.formatTwoDecimals((double) selectedTestPaper.studyBeansPrice)
                    +"学豆</font>哦～";
            exchangeDialog = new ExamTestExchangeDialog.Builder(getContext())
                    .setListener(new ExamTestExchangeDialog.ExchangeListener() {
                        @Override
                        public void onExchange() {
                            // Wraps the fetched balance in a BalanceBean for the presenter's check
                            // against the paper's bean price. The first listener's OK exchanges
                            // the paper (type 0), and the second's OK opens the bean purchase
                            // screen.
                            BalanceBean bean = new BalanceBean();
                            //设置学豆余额
                            bean.balance = testPaper.balance;
                            //检查学豆余额，判断是否能兑换
                            presenter.checkBeanExchange(getContext(),bean, selectedTestPaper.studyBeansPrice, new CommonHeadDialog.OnHeadButtonListener() {
                                @Override
                                public void onOkClick() {
                                    buyChallenge(0);//能力卷
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            }, new CommonHeadDialog.OnHeadButtonListener() {
                                @Override
                                public void onOkClick() {
                                    openBuyBeans();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                        }
                    }).setContent(content2)
                    .setBeans(testPaper.balance)
                    .setCoupons(testPaper.examVolumeNum).show().build();
        }
    }

    /**
     * 兑换或者购买一张考试卷
     *
     * @param type 类型，0兑换能力卷，1兑换一张等考卷
     */
    private void buyChallenge(final int type) {
        setLoadingEnabled(true);
        // Turns on the loading state and shows it before the request, which uses
        // selectedTestPaper.
        showLoading();
        AbilityRequest.getTestPaperBean(new ApiListener(){
            @Override
            public void onSuccess(Object result) {
                dismissLoadingState();
                CreateOrderBean createOrderBean = (CreateOrderBean) result;
                if (type == 0) {
                    if ("buyGoods".equalsIgnoreCase(createOrderBean.extUrl)) {
                        AppUtils.showTextToast("兑换成功");
                        EventBus.getDefault().post(new AbilityLevelChangeEvent());
                        EventBus.getDefault().postSticky(new RechargeRefreshEvent());
                        refreshData2();
                    } else if ("buySimulation".equalsIgnoreCase(createOrderBean.extUrl)) {
                        startChallenge(selectedTestPaper);
                    }
                } else if (type == 1) {
                    AppUtils.showTextToast("兑换成功，等考券消耗1张");
                    EventBus.getDefault().post(new AbilityLevelChangeEvent());
                    refreshData2();
                }
            }
            @Override
            public void onError(Object error) {
                dismissLoadingState();
                super.onError(error);
            }
        },selectedTestPaper,type);
    }
    /**
     * 获取兑换考币余额
     */
    private void requestExamCoupons() {
        // Reached only after the tap handler has stored selectedTestPaper, which
        // showExchangeDialog needs; the ExamCouponsBean result carries the balance and coupon
        // count for the dialog.
        presenter.loadAbilityConfig(new ApiListener(){
            @Override
            public void onError(Object error) {
                dismissLoadingState();
                super.onError(error);
            }
            @Override
            public void onSuccess(Object result) {
                ExamCouponsBean examCoupons = (ExamCouponsBean) result;
                showExchangeDialog(examCoupons);
                dismissLoadingState();
            }
        });
    }
    /**
     * 关闭加载状态
     */
    private void dismissLoadingState() {
        finishRefreshing();
    }
}
