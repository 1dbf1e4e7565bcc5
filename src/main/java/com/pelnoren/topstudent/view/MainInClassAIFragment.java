/*
 * Drives the AI in-class study home screen: a tab header above a pager of MainInClassFragment
 * pages that the user cannot swipe, a filter popup, and a points balance strip. initView2 builds
 * the pager, registers the menu-config observer and starts the network loads. Header button taps
 * go through the presenter, and its menuConfigInfo LiveData then opens either the subscription
 * screen or the filter popup. The search keyword, date range and class-type codes are kept in
 * fields and are sent again to a page through refreshFragmentFilter on every change. EventBus
 * handlers run on the main thread and refresh the balance, reset the tab and update the red dots.
 */
package com.pelnoren.topstudent.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.livedata.StateData;
import com.norbelix.app.library.net.response.NullObject;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.CustomFontTextView;
import com.norbelix.app.library.view.MyTextView;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.base.LoginFlowHelper;
import com.pelnoren.topstudent.bean.enum_obj.MenuConfigInfoEnum;
import com.pelnoren.topstudent.bean.inclass.FilterBeanCommon;
import com.pelnoren.topstudent.bean.inclass.InClassStudyFilterBean;
import com.pelnoren.topstudent.bean.recharge.IntegralBalanceBean;
import com.pelnoren.topstudent.bean.vip.MenuConfigInfoBean;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.event.login.LoginSuccessEvent;
import com.pelnoren.topstudent.event.login.LogoutEvent;
import com.pelnoren.topstudent.event.main.GuideClickStateEvent;
import com.pelnoren.topstudent.event.main.HomeCountEvent;
import com.pelnoren.topstudent.event.recharge.RefreshIntegralEvent;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.activity.inclass.InClassSelectClassActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassStudySearchActivity;
import com.pelnoren.topstudent.view.activity.inclass.InClassSubscribeActivity;
import com.pelnoren.topstudent.view.activity.inclass.RewardRecordActivity;
import com.pelnoren.topstudent.view.activity.main.HelpAndFeedActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralPayActivity;
import com.pelnoren.topstudent.view.activity.recharge.IntegralRecordActivity;
import com.pelnoren.topstudent.view.activity.vip.BigVipGuideActivity;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.custom.DragConstraintLayout2;
import com.pelnoren.topstudent.view.dialog.CalendarChooseDialog;
import com.pelnoren.topstudent.view.dialog.InClassAnswerFilterDialog;
import com.pelnoren.topstudent.view.dialog.InClassClassTypeDialog2;
import com.pelnoren.topstudent.view.dialog.RechargeBalanceDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses HomePresenter as its presenter, which initView2 creates and attaches itself to as the
 * ReportView. The base class supplies the presenter field and the lifecycle hooks used below.
 */
public class MainInClassAIFragment extends BaseLazyFragment<HomePresenter> implements ReportView {
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;
    @BindView(R.id.tv_inclass_ai)
    TextView tv_inclass_ai;
    @BindView(R.id.tv_inclass_wisdom)
    TextView tv_inclass_wisdom;
    @BindView(R.id.nsp_viewpager)
    NoScrollViewPager nsp_viewpager;

    @BindView(R.id.tv_subscribe)
    CustomFontTextView tv_subscribe;

    @BindView(R.id.tv_more)
    CustomFontTextView tv_more;

    @BindView(R.id.cl_integral)
    ConstraintLayout cl_integral;

    @BindView(R.id.mtv_red1)
    MyTextView mtv_red1;

    @BindView(R.id.mtv_red2)
    MyTextView mtv_red2;

    @BindView(R.id.cftv_integral_value)
    CustomFontTextView cftv_integral_value;

    @BindView(R.id.dcl_navigation)
    DragConstraintLayout2 dcl_navigation;
    @BindView(R.id.dclReward)
    DragConstraintLayout2 dclReward;

    /**
     * Request code for the search activity; onActivityResult only reads the keyword when the
     * result carries this code.
     */
    private final int requestCodeSearch = 1001;
    /**
     * Null until a search returns. It is then sent as the first argument of every updateFilter
     * call, whichever tab is active.
     */
    private String searchKeyword;
    /**
     * Date strings with any time suffix removed; null means that end of the range is open. A
     * single-day pick sets both to the same string.
     */
    private String startDate, endDate;
    /**
     * Kept as fields so that a second tap while a picker is still showing returns early instead of
     * stacking another popup.
     */
    private InClassClassTypeDialog2 aiClassTypeDialog, wisdomClassTypeDialog;
    /**
     * Null until the matching fetch succeeds. After that it is reused and never fetched again.
     */
    private InClassStudyFilterBean aiFilterBean, wisdomFilterBean;
    /**
     * Chooses the pager page and which code set refreshFragmentFilter sends. It is set by the
     * header taps and by HomeCountEvent.
     */
    private int currentTab; //0 AI智能学 1 AI智学系列课
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private float selectedTextSize = 18.f;
    private float unselectedTextSize = 16.f;
    /**
     * -1 until the user picks a class type. A level left unpicked in the dialog becomes null
     * rather than -1.
     */
    private Integer aiFirstCode = -1;
    private Integer aiSecondCode = -1;
    private Integer aiThirdCode = -1;
    private Integer wisdomFirstCode = -1;
    private Integer wisdomSecondCode = -1;
    private Integer wisdomThirdCode = -1;

    /**
     * Nothing in this class reassigns it, so the pager holds a single page and the second header
     * and its red dot are hidden.
     */
    private boolean onlyAiTab = true;
    /**
     * Defaults to false, so the navigation entry stays hidden until the notices fetch returns
     * true.
     */
    private boolean showNavigation;

    /**
     * Static, so it is shared by every instance of this fragment. It holds the last fetched
     * balance, which the recharge dialog reads, and stays null until the first fetch succeeds.
     */
    public static IntegralBalanceBean balanceBean;

    @Override
    protected void initView2(Bundle savedInstanceState, View mContentView) {
        // Pushes the header below the status bar when the app reports that a status-bar height
        // should be applied.
        if (MyApplication.isStatusBarHeight) {
            cl_top.setPadding(0, MyApplication.StatusBarHeight, 0, 0);
        }
        presenter = new HomePresenter();
        presenter.attachView(this);
        getArguments();
        tv_inclass_ai.setText(WordReplaceUtils.getAiSelfStudyLabel());
        tv_inclass_wisdom.setText(WordReplaceUtils.getSelfStudyLabel());
        // Hides the second header and its red dot before the pager is built, so the screen shows
        // only one tab.
        if (onlyAiTab) {
            tv_inclass_wisdom.setVisibility(View.GONE);
            mtv_red2.setVisibility(View.GONE);
        }

        // With swiping off, the page changes only through switchTab, and that keeps the header
        // styles in step with the page.
        nsp_viewpager.setNoScroll(true);
        // The pager is built before any data loads. The menu observer is registered before a
        // header tap can post a value to it.
        initViewPager();
        loadMenuConfig();
        loadWisdomFilter();
        loadAiFilter();
        loadNavigationState();
        refreshIntegralVisibility();
    }

    /**
     * The size check lets tab 1 restyle the headers without moving the pager when only one page
     * exists. For example, with fragments.size() == 1 and currentTab == 1, the pager stays on page
     * 0.
     */
    private void switchTab() {
        updateTabStyle(currentTab);

        if (currentTab < fragments.size()) {
            nsp_viewpager.setCurrentItem(currentTab);
        }
        updateNavigationVisibility();
    }

    /**
     * Any index other than 0 or 1 leaves both headers unchanged.
     */
    private void updateTabStyle(int index) {
        if (index == 0) {
            tv_inclass_ai.setTextSize(selectedTextSize);
            tv_inclass_ai.setTextColor(AppUtils.getColorRes(R.color.color_primary));

            tv_inclass_wisdom.setTextSize(unselectedTextSize);
            tv_inclass_wisdom.setTextColor(AppUtils.getColorRes(R.color.color_gray633));
        } else if (index == 1) {
            tv_inclass_ai.setTextSize(unselectedTextSize);
            tv_inclass_ai.setTextColor(AppUtils.getColorRes(R.color.color_gray633));

            tv_inclass_wisdom.setTextSize(selectedTextSize);
            tv_inclass_wisdom.setTextColor(AppUtils.getColorRes(R.color.color_primary));
        }
    }

    /**
     * Stores the response in the static balanceBean and shows its currencyBalance. It runs when
     * the fragment is selected, after login or logout through refreshIntegralVisibility, and on
     * RefreshIntegralEvent.
     */
    private void loadIntegralBalance() {
        presenter.fetchProfile(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                balanceBean = (IntegralBalanceBean) result;
                if (balanceBean != null) {
                    cftv_integral_value.setText(balanceBean.currencyBalance);
                }
            }
        });
    }

    /**
     * A NullObject result leaves showNavigation as it was. Any other result is cast to Boolean and
     * applied straight away to the navigation entry.
     */
    private void loadNavigationState() {
        presenter.fetchNotices(new ApiListener() {
            @Override
            public void onSuccess(Object result) {
                if (!(result instanceof NullObject)) {
                    showNavigation = (Boolean) result;
                    updateNavigationVisibility();
                }
            }
        });
    }

    /**
     * Fetches at most once: when the bean is already loaded this returns without a request.
     * The class-type row (onSeeSubmitMany) calls this instead of opening the dialog when the bean is missing, so the
     * user has to tap again after the fetch finishes.
     */
    private void loadAiFilter() {
        if (aiFilterBean != null) {
            return;
        }
        presenter.fetchSchoolConfig(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                aiFilterBean = (InClassStudyFilterBean) result;
            }
        });
    }

    /**
     * Same once-only pattern as loadAiFilter, but it fills wisdomFilterBean, which the class-type
     * picker uses whenever currentTab is not 1.
     */
    private void loadWisdomFilter() {
        if (wisdomFilterBean != null) {
            return;
        }
        presenter.fetchClassConfig(new ApiListener() {
            @Override
            public void onError(Object error) {
                super.onError(error);
            }

            @Override
            public void onSuccess(Object result) {
                wisdomFilterBean = (InClassStudyFilterBean) result;
            }
        });
    }

    private void openHelpAndFeed() {
        startActivity(new Intent(getContext(), HelpAndFeedActivity.class));
    }

    /**
     * Without a current student it starts the one-click login instead. Otherwise it opens the
     * subscription screen with cardType 2.
     */
    private void openSubscribe() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            startJVerifyLogin();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("cardType", 2);

            startActivity(new Intent(getContext(), InClassSubscribeActivity.class).putExtras(bundle));
        }
    }

    private void openIntegralPay() {
        startActivity(new Intent(getContext(), IntegralPayActivity.class));
    }

    /**
     * Passes the balance as the text currently displayed, so it is empty or stale if the balance
     * fetch has not returned.
     */
    private void openIntegralRecord() {
        String balance = cftv_integral_value.getText().toString().trim();
        startActivity(new Intent(getContext(), IntegralRecordActivity.class).putExtra("balance", balance));
    }

    /**
     * The init callback ignores both of its arguments and always starts the login parameter fetch
     * with an empty second argument.
     */
    private void startJVerifyLogin() {
        MyApplication.initJVerify(getActivity(), (i, s) -> {
            LoginFlowHelper mLoginFlowHelper = new LoginFlowHelper(getActivity(), "");
            mLoginFlowHelper.fetchBigParamConfig();
        });
    }

    private void openRewardRecord() {
        startActivity(new Intent(getContext(), RewardRecordActivity.class));
    }

    /**
     * The observer is tied to this fragment's lifecycle. A status or freeStatus of 2 shows the
     * notice message and stops. Otherwise the code dispatches on the enum value: SUBSCRIBE opens
     * subscription and MORE opens the filter popup, and these are the two values the header
     * buttons request.
     */
    private void loadMenuConfig() {
        presenter.menuConfigInfo.observe(this, new Observer<StateData<MenuConfigInfoBean>>() {
            @Override
            public void onChanged(StateData<MenuConfigInfoBean> menuConfigInfoBeanStateData) {
                MenuConfigInfoBean infoBean = menuConfigInfoBeanStateData.getData();
                if (infoBean.status == 2 || infoBean.freeStatus == 2) {
                    AppUtils.showTextToast(infoBean.noticeMsg);
                    return;
                }
                int infoCode = infoBean.infoEnum.value;

                if (infoCode == MenuConfigInfoEnum.SUBSCRIBE.value) {//订阅（智学系列课）
                    openSubscribe();
                } else if (infoCode == MenuConfigInfoEnum.MORE.value) {//筛选
                    showAnswerFilterDialog();
                } else if (infoCode == MenuConfigInfoEnum.STUDY_SUMMARY.value) {//学情总结
                } else if (infoCode == MenuConfigInfoEnum.PERSONAL_INFO.value) {//个人信息
                } else if (infoCode == MenuConfigInfoEnum.DEVICE_MANAGE.value) {//设备管理
                } else if (infoCode == MenuConfigInfoEnum.ABILITY_ENTER.value) {//能力图谱
                } else if (infoCode == MenuConfigInfoEnum.CERTIFICATE_ENTER.value) {//证书
                } else if (infoCode == MenuConfigInfoEnum.ORDER_ENTER.value) {//订单管理
                } else if (infoCode == MenuConfigInfoEnum.REWARD_ENTER.value) {//奖励管理
                } else if (infoCode == MenuConfigInfoEnum.CURRENCY_ENTER.value) {//学币
                } else if (infoCode == MenuConfigInfoEnum.VIP_ENTER.value) {//个人学习会员
                } else if (infoCode == MenuConfigInfoEnum.RECOMMEND_APP.value) {
                } else if (infoCode == MenuConfigInfoEnum.PROBLEM_DIAGNOSIS.value) {
                } else if (infoCode == MenuConfigInfoEnum.MODIFY_PASSWORD.value) {
                } else if (infoCode == MenuConfigInfoEnum.VERSION_ENTER.value) {
                } else if (infoCode == MenuConfigInfoEnum.FEEDBACK_ENTER.value) {
                } else if (infoCode == MenuConfigInfoEnum.LEARNING_BEAN.value) {//学豆
                } else if (infoCode == MenuConfigInfoEnum.PRIVACY_SECURITY.value) {
                }
            }
        });

    }

    /**
     * Clearing both lists first keeps a rebuild from adding duplicate pages. Page 0 gets
     * answerType 0 and the optional second page gets answerType 1. The offscreen limit equals the
     * page count, so every page stays alive.
     */
    private void initViewPager() {
        fragments.clear();
        tabTitles.clear();

        MainInClassFragment mainFragment = new MainInClassFragment();
        Bundle arg = new Bundle();
        arg.putInt("answerType", 0);
        mainFragment.setArguments(arg);
        fragments.add(mainFragment);
        tabTitles.add(WordReplaceUtils.getAiAnswerLabel());

        if (!onlyAiTab) {
            MainInClassFragment selftFragment = new MainInClassFragment();
            Bundle arg2 = new Bundle();
            arg2.putInt("answerType", 1);
            selftFragment.setArguments(arg2);
            fragments.add(selftFragment);
            tabTitles.add(WordReplaceUtils.getSelfStudyLabel());
        }

        //自定义FragmentPagerAdapter
        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        nsp_viewpager.setAdapter(adapter);
        nsp_viewpager.setCurrentItem(currentTab);

        //设置ViewPager的缓存页面数，这个值一般设置成Fragment的总数
        nsp_viewpager.setOffscreenPageLimit(onlyAiTab ? 1 : 2);
    }

    /**
     * Pushes the shared keyword and dates plus one code set into the page for the current tab.
     * With currentTab 1 it sends the ai codes to page 1; otherwise it sends the wisdom codes to
     * page 0. The codes are passed in the order first, third, second.
     */
    private void refreshFragmentFilter() {
        if (currentTab == 1) {
            MainInClassFragment mainFragment = (MainInClassFragment) fragments.get(1);
            if (mainFragment != null) {
                mainFragment.updateFilter(searchKeyword, aiFirstCode, aiThirdCode, aiSecondCode, startDate, endDate);
            }
        } else {
            MainInClassFragment mainFragment = (MainInClassFragment) fragments.get(0);
            if (mainFragment != null) {
                mainFragment.updateFilter(searchKeyword, wisdomFirstCode, wisdomThirdCode, wisdomSecondCode, startDate, endDate);
            }
        }
    }

    /**
     * Opens the calendar with the current range preselected and future dates allowed. Either
     * listener writes the date fields and then re-filters the current page.
     */
    private void showCalendarChooser() {

        new CalendarChooseDialog.CalendarChooseBuilder(getActivity(), startDate, endDate)
                .setAllowFuture(true)
                .setRangeListener(new CalendarChooseDialog.OnRangeSelectListener() {

                    @Override
                    public void onRangeSelected(String startTime, String endTime) {
                        if (!TextUtils.isEmpty(startTime)) {
                            // Strips the day-start or day-end time text and trims. For example,
                            // "<day> 00:00:00" becomes "<day>". An empty value clears that end of
                            // the range to null.
                            startDate = startTime.replace("00:00:00", "").replace("23:59:59", "").trim();
                        } else {
                            startDate = null;
                        }
                        if (!TextUtils.isEmpty(endTime)) {
                            endDate = endTime.replace("00:00:00", "").replace("23:59:59", "").trim();
                        } else {
                            endDate = null;
                        }

                        refreshFragmentFilter();
                    }
                })
                .setDateListener(new CalendarChooseDialog.OnDateSelectListener() {

                    @Override
                    public void onDateSelected(String s) {
                        // A single day becomes a one-day range, with both bounds set to the same
                        // untrimmed string.
                        startDate = endDate = s;
                        refreshFragmentFilter();
                    }
                })
                .show();
    }

    /**
     * Preselects the current ai codes and passes the flags true and false. On selection, each
     * level the user left empty becomes null. The dialog is dismissed before the page is
     * re-filtered.
     */
    private void showAiClassTypeDialog() {
        if (aiClassTypeDialog != null && aiClassTypeDialog.isShow()) {
            return;
        }

        aiClassTypeDialog = new InClassClassTypeDialog2(getActivity(), aiFilterBean, aiFirstCode, aiSecondCode, aiThirdCode, true, false, new InClassClassTypeDialog2.OnFilterSelectedListener() {
            @Override
            public void onSelected(FilterBeanCommon first, FilterBeanCommon second, FilterBeanCommon third) {
                aiFirstCode = first != null ? Integer.valueOf(first.code) : null;
                aiSecondCode = second != null ? Integer.valueOf(second.code) : null;
                aiThirdCode = third != null ? Integer.valueOf(third.code) : null;
                aiClassTypeDialog.dismiss();

                refreshFragmentFilter();
            }
        });
        // Shown as an XPopup with drag disabled, so a swipe cannot dismiss it without a selection.
        new XPopup.Builder(getActivity())
                .enableDrag(false)
                .asCustom(aiClassTypeDialog)
                .show();
    }

    /**
     * Same as the ai picker but with the flags reversed. The third level is always reset to -1, so
     * only the first two levels narrow the wisdom filter.
     */
    private void showWisdomClassTypeDialog() {
        if (wisdomClassTypeDialog != null && wisdomClassTypeDialog.isShow()) {
            return;
        }

        wisdomClassTypeDialog = new InClassClassTypeDialog2(getActivity(), wisdomFilterBean, wisdomFirstCode, wisdomSecondCode, wisdomThirdCode, false, true, new InClassClassTypeDialog2.OnFilterSelectedListener() {
            @Override
            public void onSelected(FilterBeanCommon first, FilterBeanCommon second, FilterBeanCommon third) {
                wisdomFirstCode = first != null ? Integer.valueOf(first.code) : null;
                wisdomSecondCode = second != null ? Integer.valueOf(second.code) : null;
                wisdomThirdCode = -1;
                wisdomClassTypeDialog.dismiss();

                refreshFragmentFilter();
            }
        });
        new XPopup.Builder(getActivity())
                .enableDrag(false)
                .asCustom(wisdomClassTypeDialog)
                .show();
    }

    /**
     * Builds the filter popup and anchors it below cl_top, centred, with no shadow or animation.
     * The decor view's screen position is passed to the dialog.
     */
    private void showAnswerFilterDialog() {
        int[] pos = new int[2];
        getActivity().getWindow().getDecorView().getLocationOnScreen(pos);
        InClassAnswerFilterDialog dialog = new InClassAnswerFilterDialog(getContext(), pos, new InClassAnswerFilterDialog.FilterActionListener() {
            @Override
            public void onSeeNoAnswer() {
                // Help and feedback requires a signed-in student; without one it starts login
                // instead.
                if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
                    startJVerifyLogin();
                } else {
                    openHelpAndFeed();
                }
            }

            @Override
            public void onSeeSubmitMany() {
                // Picks the filter bean by tab. If the bean is still missing, it only starts the
                // fetch, and the picker opens on a later tap.
                if (currentTab == 1) {
                    if (aiFilterBean == null) {
                        loadAiFilter();
                    } else {
                        showAiClassTypeDialog();
                    }
                } else {
                    if (wisdomFilterBean == null) {
                        loadWisdomFilter();
                    } else {
                        showWisdomClassTypeDialog();
                    }
                }

            }

            @Override
            public void onSeeSubmitDetail() {
                startActivity(new Intent(getContext(), InClassSelectClassActivity.class));
            }

            @Override
            public void onStatusNoSubmit() {
                // The keyword comes back through onActivityResult under requestCodeSearch.
                // answerType is 1 for tab 1 and 0 for any other tab.
                startActivityForResult(new Intent(getActivity(), InClassStudySearchActivity.class)
                                .putExtra("keyWords", searchKeyword)
                                .putExtra("answerType", currentTab == 1 ? 1 : 0),
                        requestCodeSearch);
            }

            @Override
            public void onSeeSubmit() {
                showCalendarChooser();
            }
        });
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Bottom)
                .atView(cl_top)
                .isCenterHorizontal(true)
                .hasShadowBg(Boolean.FALSE)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(dialog)
                .show();
    }

    /**
     * With no current student the strip is hidden and no fetch is made; otherwise the strip is
     * shown and the balance is fetched.
     */
    private void refreshIntegralVisibility() {
        if (ParentConfigCache.getInstance().getCurrentStudent() == null) {
            cl_integral.setVisibility(View.GONE);
        } else {
            cl_integral.setVisibility(View.VISIBLE);
            loadIntegralBalance();
        }
    }

    /**
     * On tab 0 the subscribe button shows and the navigation follows showNavigation. On any other
     * tab the subscribe button turns INVISIBLE, keeping its layout space, and the navigation is
     * hidden.
     */
    private void updateNavigationVisibility() {
        if (currentTab == 0) {
            tv_subscribe.setVisibility(View.VISIBLE);
            if (showNavigation) {
                dcl_navigation.setVisibility(View.VISIBLE);
            } else {
                dcl_navigation.setVisibility(View.GONE);
            }
        } else {
            tv_subscribe.setVisibility(View.INVISIBLE);
            dcl_navigation.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the bean is null, so taps made before the first balance fetch have no
     * effect.
     */
    private void showRechargeBalanceDialog(IntegralBalanceBean bean) {
        if (bean == null) {
            return;
        }
        RechargeBalanceDialog dialog = new RechargeBalanceDialog(getContext(), bean);
        new XPopup.Builder(getContext())
                .enableDrag(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * INVISIBLE rather than GONE keeps the header layout from shifting. The second dot is left
     * alone while only the AI tab exists.
     */
    private void updateRedDots(boolean ai, boolean wisdom) {
        // 更新 ai按钮的红点
        mtv_red1.setVisibility(ai ? View.VISIBLE : View.INVISIBLE);

        if (!onlyAiTab) {
            // 更新 智学系列课 按钮的红点
            mtv_red2.setVisibility(wisdom ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inclass_ai_main;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == requestCodeSearch) {
            if (data != null) {
                searchKeyword = data.getStringExtra("result");
                refreshFragmentFilter();
            }
        }
    }

    /**
     * Login changes whether a student exists, so the strip's visibility and balance are
     * recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        refreshIntegralVisibility();
    }

    /**
     * After logout no student exists, so this hides the strip without fetching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        refreshIntegralVisibility();
    }

    /**
     * Refetches the balance without checking whether a student is signed in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshIntegralEvent(RefreshIntegralEvent event) {
        loadIntegralBalance();
    }

    /**
     * Forces the first tab and runs the full switch, so the styles, page and navigation all
     * update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTimeTableEventAI(HomeCountEvent event) {
        currentTab = 0;
        switchTab();
    }

    /**
     * Each flag in the event controls the matching header red dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshTimeTableRedEvent(GuideClickStateEvent event) {
        updateRedDots(event.ai_not_click, event.wisdom_not_click);
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void loadMoreData() {

    }

    @Override
    public void refreshData2() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    /**
     * Subscribe and more do not act directly: presenter.loadMenuConfig posts to menuConfigInfo,
     * and the observer set up in loadMenuConfig handles it. The navigation entry ignores the tap
     * while it is being dragged. The reward record and balance value taps share one branch that
     * opens the recharge dialog with the cached balance.
     */
    @OnClick({R.id.tv_inclass_ai, R.id.tv_inclass_wisdom, R.id.tv_subscribe, R.id.tv_more, R.id.dcl_navigation, R.id.tv_integral_pay, R.id.tv_integral_record, R.id.dclReward, R.id.tv_reward_record, R.id.cftv_integral_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_inclass_ai:
                currentTab = 0;
                switchTab();
                break;
            case R.id.tv_inclass_wisdom:
                currentTab = 1;
                switchTab();
                break;
            case R.id.tv_subscribe:
                presenter.loadMenuConfig(MenuConfigInfoEnum.SUBSCRIBE);
                break;
            case R.id.tv_more:
                presenter.loadMenuConfig(MenuConfigInfoEnum.MORE);
                break;
            case R.id.dcl_navigation:
                if (!dcl_navigation.isDragging()) {
                    startActivity(new Intent(getContext(), BigVipGuideActivity.class));
                }
                break;
            case R.id.tv_integral_pay:
                openIntegralPay();
                break;
            case R.id.tv_integral_record:
                openIntegralRecord();
                break;
            case R.id.dclReward:
                openRewardRecord();
                break;
            case R.id.tv_reward_record:
            case R.id.cftv_integral_value:
                showRechargeBalanceDialog(balanceBean);
                break;
        }
    }

    /**
     * Refetches the balance each time this fragment becomes the selected page, after the base
     * class handling.
     */
    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        loadIntegralBalance();
    }

}
