/*
 * Hosts three practice pages (before-class, in-class, after-class) in a pager, with an animated
 * tab strip above it. initView reads the knowledge id, the name and the start tab from the intent,
 * builds or reuses one fragment per stage, and starts observing the presenter's knowledge detail
 * data. onRefresh triggers the load, and each result gives every fragment its practice item and
 * sets the lock icons on the tabs. Tab clicks, page selection and new intents all go through
 * doTabAnimation, which shares position, curLayout, curTabTextView and isTabAmimating, so only one
 * tab transition runs at a time. EventBus events trigger reloads, and one of them can open a
 * dialog that jumps to the in-class page.
 */
package com.pelnoren.topstudent.view.activity.special_promote;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.dialog.CommonHeadDialog;
import com.norbelix.app.library.event.ActivityClassFilter;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.InterceptSmartRefreshLayout;
import com.norbelix.app.library.view.MyLinearLayout;
import com.norbelix.app.library.view.NoScrollViewPager;
import com.pelnoren.topstudent.event.AnswerStatusBean;
import com.pelnoren.topstudent.event.EmptyRecordBean;
import com.pelnoren.topstudent.bean.special_promote.KnowledgeDetailBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.event.recharge.RechargeRefreshEvent;
import com.pelnoren.topstudent.presenter2.SpecialPromotePresenter;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 同步练习
 */
@Deprecated
public class SpecialPromoteVideoExerciseActivity extends BaseMvpActivity<SpecialPromotePresenter> {

    /**
     * Stage codes stored under the "CLASS_TYPE" argument key of the first, second and third pager
     * fragment respectively.
     */
    public static final int CLASS_TYPE_BEFORE_CLASS = 1;
    public static final int CLASS_TYPE_IN_CLASS = 2;
    public static final int CLASS_TYPE_AFTER_CLASS = 3;

    /**
     * Title shown in tv_title and passed to every fragment; it is read from the intent and
     * overwritten from saved state on restore.
     */
    String knowledgeName;

    /**
     * Id sent to the presenter on each reload and to the fragments; it is 0 when the intent lacks
     * the extra.
     */
    int knowledgeId;

    @BindView(R.id.fl_page_bg)
    FrameLayout fl_page_bg;

    /**
     * 当前选中的tab位置
     */
    int position;
    /**
     * Pages 0, 1 and 2 of the pager, in the same order as fragmentList and the practiceList
     * entries they receive.
     */
    Fragment beforFragment, inFragment, afterFragment;
    @BindView(R.id.smart_refresh_layout_3)
    InterceptSmartRefreshLayout smartRefreshLayout;

    /**
     * Last result passed to initViewByKnowledgeDetailBean, stored even when it is null.
     */
    KnowledgeDetailBean knowledgeDetailBean;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_before_class)
    TextView tvBeforeClass;

    @BindView(R.id.tv_in_class)
    TextView tvInClass;
    @BindView(R.id.tv_after_class)
    TextView tvAfterClass;
    @BindView(R.id.flBefforClass)
    MyLinearLayout flBefforClass;
    @BindView(R.id.flInClass)
    MyLinearLayout flInClass;
    @BindView(R.id.flAfterClass)
    MyLinearLayout flAfterClass;

    /**
     * Its index matches position, which onConfigurationChanged uses to pick the visible fragment.
     */
    List<Fragment> fragmentList;
    /**
     * Tab views that are currently highlighted; they are passed as the outgoing views to the next
     * doTabAnimation and replaced only when that animation ends.
     */
    MyLinearLayout curLayout;
    TextView curTabTextView;
    /**
     * True from the start of a tab animation until its end callback; while it is set,
     * doTabAnimation and tab clicks do nothing.
     */
    boolean isTabAmimating;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /***
     * 滑动tab的相关处理，使用属性动画
     */
    private void doTabAnimation(int beforePosition, final int position,
                                final MyLinearLayout beforeLayout, final MyLinearLayout layout,
                                final TextView beforeTextView, final TextView textView) {
        // A call for the same tab, or one made while an animation runs, returns without touching
        // any view. For example, a tab click animates and then calls setCurrentItem, and the
        // onPageSelected call that follows is dropped here.
        if (beforePosition == position || isTabAmimating) {
            return;
        }
        isTabAmimating = true;
        final int dayTopMargin = DensityUtils.dpToPx(12);// tab布局的marginTop值
        final int HalfDayTopMargin = DensityUtils.dpToPx(16);// tab布局的marginTop值
        // Given a single value, the animator runs from 0 to 12dp. The outgoing tab gets that value
        // as its top margin and the incoming tab gets the rest, so at 40% the old tab sits 4.8dp
        // down and the new one 7.2dp, and the new tab ends raised to 0.
        final ValueAnimator tabAnimator = ValueAnimator.ofInt(dayTopMargin);
        final long duration = 300;
        tabAnimator.setDuration(duration);
        // color1 is the selected tab background and color2 the unselected one; the two layouts
        // swap between them over the same 300 ms.
        final int color1 = Color.parseColor("#E697CFFF");
        final int color2 = Color.parseColor("#80B3DCFF");
        // ofArgb interpolates each color channel but exists only from Lollipop; older versions use
        // ofInt on the packed color value.
        if (Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            ObjectAnimator beforeLayoutAnimator = ObjectAnimator.ofArgb(beforeLayout, "BackgroundColor", color1, color2).setDuration(duration);
            beforeLayoutAnimator.start();
            ObjectAnimator layoutAnimator = ObjectAnimator.ofArgb(layout, "BackgroundColor", color2, color1).setDuration(duration);
            layoutAnimator.start();
        } else {
            ObjectAnimator beforeLayoutAnimator = ObjectAnimator.ofInt(beforeLayout, "BackgroundColor", color1, color2).setDuration(duration);
            beforeLayoutAnimator.start();
            ObjectAnimator layoutAnimator = ObjectAnimator.ofInt(layout, "BackgroundColor", color2, color1).setDuration(duration);
            layoutAnimator.start();
        }
        //改变文字透明度
        ObjectAnimator beforeLayoutAnimator = ObjectAnimator.ofFloat(beforeTextView, "alpha",
                1f, 0.5f).setDuration(duration);
        beforeLayoutAnimator.start();
        ObjectAnimator layoutAnimator = ObjectAnimator.ofFloat(textView, "alpha",
                0.5f, 1f).setDuration(duration);
        layoutAnimator.start();
        //改变文字大小
        ObjectAnimator beforeLayoutTextAnimator = ObjectAnimator.ofFloat(beforeTextView,
                "textSize", 16, 12).setDuration(duration);
        beforeLayoutTextAnimator.start();
        ObjectAnimator layoutTextAnimator = ObjectAnimator.ofFloat(textView,
                "textSize", 12, 16).setDuration(duration);
        layoutTextAnimator.start();
        //改变marginTop
        tabAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                ConstraintLayout.LayoutParams layoutParamsBeforeLayout = (ConstraintLayout.LayoutParams) beforeLayout.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParamsLayout = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
                // During the run, the two margins always add up to dayTopMargin.
                layoutParamsBeforeLayout.topMargin = currentValue;
                layoutParamsLayout.topMargin = dayTopMargin - currentValue;
                beforeLayout.setLayoutParams(layoutParamsBeforeLayout);
                layout.setLayoutParams(layoutParamsLayout);
            }
        });
        tabAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The guard is cleared first, so the next click or page change can animate again.
                isTabAmimating = false;
                ConstraintLayout.LayoutParams layoutParamsBeforeLayout = (ConstraintLayout.LayoutParams) beforeLayout.getLayoutParams();
                ConstraintLayout.LayoutParams layoutParamsLayout = (ConstraintLayout.LayoutParams) layout.getLayoutParams();
                layoutParamsBeforeLayout.topMargin = dayTopMargin;
                layoutParamsLayout.topMargin = 0;
                beforeLayout.setLayoutParams(layoutParamsBeforeLayout);
                layout.setLayoutParams(layoutParamsLayout);
                // Tab state is committed only here, so until the animation finishes, curLayout and
                // curTabTextView still describe the old tab.
                curLayout = layout;
                SpecialPromoteVideoExerciseActivity.this.position = position;
                curTabTextView = textView;
                // Removing the listeners leaves this one-shot animator holding no references to
                // the tab views or the activity.
                tabAnimator.cancel();
                tabAnimator.removeAllListeners();
                tabAnimator.removeAllUpdateListeners();
            }
        });
        tabAnimator.start();
    }

    /**
     * Back is checked before the animation guard, so it works during a transition, while tab
     * clicks are dropped. Each tab click animates from the current position and then switches the
     * page; the onPageSelected that results finds the animation running and only records the new
     * position.
     */
    @OnClick({R.id.flBefforClass, R.id.flInClass, R.id.flAfterClass, R.id.iv_back})
    public void onClickView(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (isTabAmimating) {
            return;
        } else if (i == R.id.flInClass) {
            doTabAnimation(position, 1, curLayout, flInClass, curTabTextView, tvInClass);
            viewPager.setCurrentItem(1);
        } else if (i == R.id.flBefforClass) {
            doTabAnimation(position, 0, curLayout, flBefforClass, curTabTextView, tvBeforeClass);
            viewPager.setCurrentItem(0);
        } else if (i == R.id.flAfterClass) {
            doTabAnimation(position, 2, curLayout, flAfterClass, curTabTextView, tvAfterClass);
            viewPager.setCurrentItem(2);
        }
    }

    /**
     * Gives practiceList entries 0, 1 and 2 to the three fragments, together with the id and
     * unlockSectionNum, then sets each tab's lock icon. A null bean or an empty list returns after
     * storing the bean and leaves the fragments and icons unchanged. A list of two fills only the
     * first two pages, and the loop skips entries past index 2.
     */
    private void initViewByKnowledgeDetailBean(KnowledgeDetailBean bean) {
        this.knowledgeDetailBean = bean;
        if (bean == null || CollectionUtils.isEmpty(bean.practiceList)) {
            return;
        }
        ((SpecialPromoteVideoExcerciseFragment) beforFragment).setData(bean.practiceList.get(0), knowledgeId, bean.unlockSectionNum);
        if (bean.practiceList.size() >= 2) {
            ((SpecialPromoteVideoExcerciseFragment) inFragment).setData(bean.practiceList.get(1), knowledgeId, bean.unlockSectionNum);
        }
        if (bean.practiceList.size() >= 3) {
            ((SpecialPromoteVideoExcerciseFragment) afterFragment).setData(bean.practiceList.get(2), knowledgeId, bean.unlockSectionNum);
        }
        for (int i = 0; i < bean.practiceList.size(); i++) {
            //如果没有上锁，不显示小锁
            if (bean.practiceList.get(i).lockStatus == 1) {
                if (i == 0) {
                    tvBeforeClass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (i == 1) {
                    tvInClass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (i == 2) {
                    tvAfterClass.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                if (i == 0) {
                    // Any lockStatus other than 1 puts the lock icon at the start of the tab text.
                    tvBeforeClass.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_lock_yellow, 0, 0, 0);
                }
                if (i == 1) {
                    tvInClass.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_lock_yellow, 0, 0, 0);
                }
                if (i == 2) {
                    tvAfterClass.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_lock_yellow, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Registers the observer that receives each later result of loadKnowledgeDetail. Both paths
     * stop the refresh indicator first, and only success updates the views and posts
     * HomeMenuEvent.
     */
    private void onApiData() {
        mPresenter.knowledgeDetailData.observeState(this, new StateDataObserver<KnowledgeDetailBean>() {
            @Override
            public boolean handleError(Throwable e) {
                finishLoad();
                return super.handleError(e);
            }

            @Override
            protected void onSuccess(KnowledgeDetailBean bean) {
                finishLoad();
                initViewByKnowledgeDetailBean(bean);
                EventBus.getDefault().post(new HomeMenuEvent());
            }
        });
    }

    /**
     * Only starts the request; the data arrives through the observer set up in onApiData.
     */
    @Override
    public void onRefresh() {
        mPresenter.loadKnowledgeDetail(knowledgeId);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_promote_video_excercise;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created before onApiData below reads its knowledgeDetailData.
        mPresenter = new SpecialPromotePresenter(null, smartRefreshLayout);
        Intent intent = getIntent();
        if (intent != null) {
            knowledgeName = intent.getStringExtra("knowledgeName");
            // Missing extras fall back to 0, which means knowledge id 0 and the before-class tab.
            knowledgeId = intent.getIntExtra("knowledgeId", 0);
            position = intent.getIntExtra("position", 0);

        }
        tvBeforeClass.setText(WordReplaceUtils.getPreClassLabel());
        tvInClass.setText(WordReplaceUtils.getInLessonLabel());
        tvAfterClass.setText(WordReplaceUtils.getAfterClassLabel());
        // Result code 1 is set up front, so the caller receives it however this screen closes.
        setResult(1);

        // The container is cleared before inflating, so it holds exactly one background view.
        fl_page_bg.removeAllViews();
        View rootView = LayoutInflater.from(mBaseActivity).inflate(R.layout.layout_preview_bg_view3, null);
        fl_page_bg.addView(rootView);

        tv_title.setText(knowledgeName);

        fragmentList = new ArrayList<>();
        // After a restore, the FragmentManager may already hold the page fragments under the
        // pager's tags; those are reused, and a new fragment is made only when none is found. Each
        // fragment then gets its stage code, id and name.
        beforFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.view_pager, 0));
        if (beforFragment == null) {
            beforFragment = new SpecialPromoteVideoExcerciseFragment();
        }
        Bundle bundle1 = new Bundle();
        bundle1.putInt("CLASS_TYPE", CLASS_TYPE_BEFORE_CLASS);
        bundle1.putInt("knowledgeId", knowledgeId);
        bundle1.putString("knowledgeName", knowledgeName);
        beforFragment.setArguments(bundle1);


        inFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.view_pager, 1));
        if (inFragment == null) {
            inFragment = new SpecialPromoteVideoExcerciseFragment();
        }
        Bundle bundle2 = new Bundle();
        bundle2.putInt("CLASS_TYPE", CLASS_TYPE_IN_CLASS);
        bundle2.putInt("knowledgeId", knowledgeId);
        bundle2.putString("knowledgeName", knowledgeName);
        inFragment.setArguments(bundle2);


        afterFragment = getSupportFragmentManager().findFragmentByTag(AppUtils.getFragmentTag(R.id.view_pager, 2));
        if (afterFragment == null) {
            afterFragment = new SpecialPromoteVideoExcerciseFragment();
        }
        Bundle bundle3 = new Bundle();
        bundle3.putInt("CLASS_TYPE", CLASS_TYPE_AFTER_CLASS);
        bundle3.putInt("knowledgeId", knowledgeId);
        bundle3.putString("knowledgeName", knowledgeName);
        afterFragment.setArguments(bundle3);

        fragmentList.add(beforFragment);
        fragmentList.add(inFragment);
        fragmentList.add(afterFragment);
        FragmentPagerListAdapter fragmentPagerListAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerListAdapter);
        // The start page is set before the page-change listener is added, so no onPageSelected
        // fires for it; the tab strip is moved separately at the end of this method.
        viewPager.setCurrentItem(position);
        // A limit of 3 keeps both other pages alive next to the current one, so all three
        // fragments stay in the pager.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous tab is read before it is overwritten below, and the animation uses
                // it as the outgoing index.
                int onBackposition = SpecialPromoteVideoExerciseActivity.this.position;
                // Every page change pauses the shared video player before the tab strip moves.
                if (position == 1) {
                    GSYVideoManager.onPause();
                    doTabAnimation(onBackposition, position, curLayout, flInClass, curTabTextView, tvInClass);
                } else if (position == 0) {
                    GSYVideoManager.onPause();
                    doTabAnimation(onBackposition, position, curLayout, flBefforClass, curTabTextView, tvBeforeClass);
                } else if (position == 2) {
                    GSYVideoManager.onPause();
                    doTabAnimation(onBackposition, position, curLayout, flAfterClass, curTabTextView, tvAfterClass);
                }
                // Position updates at once, even when doTabAnimation returned early, so it follows
                // the page shown.
                SpecialPromoteVideoExerciseActivity.this.position = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab animation state starts on the before-class tab, then moves to the start position.
        curLayout = flBefforClass;
        curTabTextView = tvBeforeClass;
        // Position 0 needs no move. For 1 or 2 the animation runs from tab 0, so position 2 raises
        // the after-class tab and lowers the before-class one.
        if (position == 1) {
            doTabAnimation(0, position, curLayout, flInClass, curTabTextView, tvInClass);
        } else if (position == 2) {
            doTabAnimation(0, position, curLayout, flAfterClass, curTabTextView, tvAfterClass);
        }
        // The observer is registered last, after the fragments exist, because a result calls
        // setData on them.
        onApiData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it handled the press by leaving full-screen
        // playback; in that case the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onSuccess(Object bean) {

    }

    /**
     * Every subscriber runs on the main thread because onRefresh and the dialog touch views. They
     * reload the knowledge detail for recharge, record-clearing and answer-status events, and for
     * filter events only when the filter names this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(RechargeRefreshEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ActivityClassFilter activityClassFilter) {
        if (activityClassFilter.containsActivityClass(SpecialPromoteVideoExerciseActivity.class)) {
            onRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSpecialPromoteHomeEvent(EmptyRecordBean event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSpecialPromoteBeforeEvent(AnswerStatusBean event) {
        onRefresh();
        // With no answer record yet, the screen reloads and then prompts the user to continue with
        // the in-class and after-class practice.
        if (!event.hasAnswerRecord) {
            showDialog();
        }
    }

    /**
     * The dialog shows only an OK button, which switches the pager to page 1; onPageSelected then
     * animates the tab strip. The cancel callback only dismisses.
     */
    private void showDialog() {
        CommonHeadDialog dialog = new CommonHeadDialog(this);
        dialog.setContentRichText("恭喜完成了" + WordReplaceUtils.getPreClassLabel() + WordReplaceUtils.getExerciseLabel() +
                "，让我们继续开始<font color='#FF8A2A'>" + WordReplaceUtils.getInLessonLabel() +
                "</font>和<font color='#FF8A2A'>" + WordReplaceUtils.getAfterClassLabel() + "</font>" + WordReplaceUtils.getExerciseLabel() + "吧~");
        dialog.hideSubtitle();
        dialog.hideCancel();
        dialog.setOkText("好滴");
        dialog.setButtonListener(new CommonHeadDialog.OnHeadButtonListener() {
            @Override
            public void onOkClick() {
                viewPager.setCurrentItem(1);
                dialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // position indexes fragmentList directly, so it must stay within 0 to 2. The current page
        // is told about the change only when its player is prepared and not paused.
        Fragment currentFragment = fragmentList.get(position);
        SpecialPromoteVideoExcerciseFragment fragment = ((SpecialPromoteVideoExcerciseFragment) currentFragment);
        if (fragment != null &&
                fragment.isPrepared() &&
                !fragment.isPaused()) {
            fragment.onConfigurationChanged(this, newConfig, true, true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so later getIntent calls see it, then moves to its position extra,
        // which defaults to 0.
        setIntent(intent);
        if (intent != null) {
            int position = intent.getIntExtra("position", 0);
            // The tab animates from the current position and the pager follows. The onPageSelected
            // that results is absorbed by the running animation or by the same-position check; a
            // position outside 0 to 2 skips the animation but is still passed to the pager.
            if (viewPager != null) {
                if (position == 0) {
                    doTabAnimation(this.position, position, curLayout, flBefforClass, curTabTextView, tvBeforeClass);
                } else if (position == 1) {
                    doTabAnimation(this.position, position, curLayout, flInClass, curTabTextView, tvInClass);
                } else if (position == 2) {
                    doTabAnimation(this.position, position, curLayout, flAfterClass, curTabTextView, tvAfterClass);
                }
                viewPager.setCurrentItem(position);
            }
        }
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the id and name written in onSaveInstanceState, overwriting the values read
        // from the intent. Position is not saved, so it still comes from the intent.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            knowledgeName = savedInstanceState.getString("knowledgeName");
            knowledgeId = savedInstanceState.getInt("knowledgeId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("knowledgeName", knowledgeName);
        outState.putInt("knowledgeId", knowledgeId);
    }
}
