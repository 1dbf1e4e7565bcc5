/*
 * Shows a three-tab pager of learning-analysis pages behind a loading overlay whose text cycles
 * its trailing dots every 300 ms. initView2 builds the pages, asks the presenter for the active
 * status and starts observing the result. When the fragment is first selected, the dot loop and a
 * one-shot 4-second timer start. The overlay is dismissed only once the account is reported
 * active, either by the timer or by a tap on tvJump, which stays hidden until then. onDestroy
 * disposes the timer and drops any pending loop callbacks.
 */
package com.pelnoren.topstudent.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.base.MyApplication;
import com.pelnoren.topstudent.data.student.HomePresenter;
import com.pelnoren.topstudent.presenter.report.ReportView;
import com.pelnoren.topstudent.view.activity.learning_situation.LearningSituationHelpActivity;
import com.pelnoren.topstudent.view.pager.FragmentTitlePagerAdapter;
import com.pelnoren.topstudent.view.fragment.learning_situation.LearningSituationFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainLearningSituationFragment extends BaseLazyFragment<HomePresenter> implements ReportView {
    /**
     * Set once in onFragmentSelected; disposed in onDestroy so the timer callback cannot touch the
     * views afterwards.
     */
    Disposable timerDisposable;

    @BindView(R.id.main_learning_situation_fragment_id)
    ConstraintLayout clLoading;
    List<Fragment> fragmentList;

    @BindView(R.id.learningVp)
    ViewPager learningVp;

    @BindView(R.id.mMyTabLayout)
    SlidingTabLayout mMyTabLayout;
    List<String> titleList;

    @BindView(R.id.main_learning_situation_fragment_id_2)
    TextView tvEndTime;

    @BindView(R.id.main_learning_situation_fragment_id_3)
    TextView tvJump;

    @BindView(R.id.tvLoadingText)
    TextView tvLoadingText;
    private float selectedTabTextSize = 18.0f;
    private float unselectedTabTextSize = 16.0f;
    /**
     * Becomes true only when the overlay is dismissed while isActive is true, by the timer or by
     * tvJump; nothing sets it back to false.
     */
    private boolean loadFinished = false;
    /**
     * Guards onFragmentSelected so that the timer and the dot loop start at most once.
     */
    private boolean timerStarted = false;
    /**
     * Counts loop ticks; handleMessage passes on the value from before the increment.
     */
    int dotIndex = 0;
    /**
     * Set only by the active-status observer; nothing in this class sets it back to false.
     */
    boolean isActive = false;
    // Redraws the loading text with a cycling number of trailing dots.
    private Handler loadingHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            String textStr = WordReplaceUtils.getChannelShortName() + "号加速运载中";
            // arg1 modulo 3 picks the dot count: 0 gives three dots, 1 gives two, 2 gives one, and
            // 3 wraps back to three.
            int startIndex = msg.arg1 % 3;
            int dianCount = 3 - startIndex;
            for (int i = 0; i < dianCount; i++) {
                textStr = textStr + ".";
            }
            TextView textView = MainLearningSituationFragment.this.tvLoadingText;
            // If the view is gone the loop is not rescheduled, so it stops by itself once the
            // views are released.
            if (textView != null) {
                textView.setText(textStr);
                // Each drawn frame schedules the next. Because dotIndex++ yields the old value,
                // the first value passed here is 0, the same as the initial tick, so three dots
                // show for two ticks before the count starts to fall.
                MainLearningSituationFragment.this.postLoadingTick(MainLearningSituationFragment.this.dotIndex++);
            }
        }
    };

    private void openHelpPage() {
        startActivity(new Intent(getContext(), LearningSituationHelpActivity.class));
    }

    private void initViews() {
        if (this.fragmentList == null) {
            this.fragmentList = new ArrayList<>();
            this.titleList = new ArrayList<>();
            this.titleList.add("能力分析");
            this.titleList.add("轨迹分析");
            this.titleList.add("难度分析");
            // Builds three pages with position 0 to 2 and type FRAGMENT_TYPE_ABILITY plus that
            // position, and hands each one this fragment through setMainFragment.
            for (int i = 0; i < 3; i++) {
                LearningSituationFragment fragment = new LearningSituationFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                bundle.putInt("type", LearningSituationFragment.FRAGMENT_TYPE_ABILITY + i);
                fragment.setArguments(bundle);
                fragment.setMainFragment(this);
                this.fragmentList.add(fragment);
            }
            FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getChildFragmentManager(), this.titleList, this.fragmentList);
            this.learningVp.setAdapter(adapter);
            this.learningVp.setCurrentItem(0);
            // A limit of 3 exceeds the largest distance of 2 between the three pages, so no page
            // is destroyed on tab switches.
            this.learningVp.setOffscreenPageLimit(3);
            this.mMyTabLayout.setViewPager(this.learningVp);
            this.mMyTabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, this.selectedTabTextSize);
            this.learningVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The fixed bound of 3 matches the three pages built above.
                    for (int j = 0; j < 3; j++) {
                        if (position == j) {
                            MainLearningSituationFragment.this.mMyTabLayout.getTitleView(position).setTextSize(TypedValue.COMPLEX_UNIT_SP, MainLearningSituationFragment.this.selectedTabTextSize);
                        } else {
                            MainLearningSituationFragment.this.mMyTabLayout.getTitleView(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, MainLearningSituationFragment.this.unselectedTabTextSize);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // Runs on every call, even when the pages already exist, so the overlay always matches
        // loadFinished.
        this.clLoading.setVisibility(this.loadFinished ? View.GONE : View.VISIBLE);
    }

    // Schedules the next loading text update unless loading is over and the account is active.
    private void postLoadingTick(final int tickCount) {
        if (!this.loadFinished || !this.isActive) {
            Handler handler = this.loadingHandler;
            if (handler != null) {
                // The runnable checks loadingHandler again when it runs, then sends a message
                // carrying tickCount as arg1, which handleMessage turns into a dot count.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (MainLearningSituationFragment.this.loadingHandler != null) {
                            Message msg = MainLearningSituationFragment.this.loadingHandler.obtainMessage();
                            msg.arg1 = tickCount;
                            MainLearningSituationFragment.this.loadingHandler.sendMessage(msg);
                        }
                    }
                }, 300L);
            }
        }
    }

    private void observeActiveStatus() {
        ((HomePresenter) this.presenter).apiCheckIsActive.observe(this, new StateDataObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean b) {
                // Only a true result changes state; false leaves the overlay and the hidden tvJump
                // as they are. If the timer already fired while the account was inactive,
                // loadFinished is still false here, so the overlay stays until tvJump is tapped.
                if (b) {
                    MainLearningSituationFragment.this.isActive = true;
                    MainLearningSituationFragment.this.tvJump.setVisibility(View.VISIBLE);
                    if (MainLearningSituationFragment.this.loadFinished) {
                        MainLearningSituationFragment.this.clLoading.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Replaces the end-date label with a fixed caption followed by endTime; tvEndTime must be
     * bound, so this works only while the views exist.
     */
    public void setEndTime(String endTime) {
        this.tvEndTime.setText("数据统计截至日期：" + endTime);
    }

    @Override
    protected void initView2(Bundle savedInstanceState, View content) {
        // When there is a status-bar inset, tvJump's top margin is set to the bar height plus 10
        // dp so the button sits below the bar.
        if (MyApplication.isStatusBarHeight) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.tvJump.getLayoutParams();
            params.topMargin = MyApplication.StatusBarHeight + DensityUtils.dp2px(10.0f);
            this.tvJump.setLayoutParams(params);
        }
        // The presenter must exist before refreshData2 and observeActiveStatus, which both use it.
        this.presenter = new HomePresenter();
        ((HomePresenter) this.presenter).attachView(this);
        // Kept hidden until the observer reports an active account, so the skip tap is not offered
        // early.
        this.tvJump.setVisibility(View.GONE);
        initViews();
        refreshData2();
        observeActiveStatus();
    }

    @OnClick({R.id.clEndTime, R.id.tvJump})
    public void onClickView(View view) {
        int id = view.getId();
        // tvJump finishes loading only when the account is active. The end-time row opens the
        // help page.
        if (id != R.id.clEndTime) {
            // While the account is not active, a tvJump tap returns without any effect.
            if (id == R.id.tvJump && this.isActive) {
                this.clLoading.setVisibility(View.GONE);
                this.loadFinished = true;
                return;
            }
            return;
        }
        openHelpPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Handler handler = this.loadingHandler;
        if (handler != null) {
            // Passing null removes every pending runnable and message on this handler, which ends
            // the dot loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // Runs only once: timerStarted is set even when tvLoadingText is null and no dot loop was
        // started.
        if (!this.loadFinished && !this.timerStarted) {
            if (this.tvLoadingText != null) {
                postLoadingTick(this.dotIndex);
            }
            this.timerStarted = true;
            // After four seconds the loading screen is hidden if the account is active.
            this.timerDisposable = Observable.timer(4L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // If the account is not active when the timer fires, the timer is not retried;
                    // dismissal then depends on a tvJump tap after the account turns active.
                    if (MainLearningSituationFragment.this.isActive) {
                        MainLearningSituationFragment.this.clLoading.setVisibility(View.GONE);
                        MainLearningSituationFragment.this.loadFinished = true;
                    }
                }
            });
        }
    }

    @Override
    public void onFragmentUnselected() {
        super.onFragmentUnselected();
    }

    @Override
    public void refreshData2() {
        // Refreshing only repeats the active check; the pages are not reloaded here.
        this.presenter.checkActive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_learning_situation;
    }

    @Override
    public SmartRefreshLayout createRefreshLayout() {
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void loadMoreData() {
    }
}
