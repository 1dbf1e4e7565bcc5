/*
 * Runs a wrong-question practice session as a swipeable pager of question fragments. On creation
 * it reads the practice log id from the intent, builds an AnswerPresenter and registers observers
 * on its live data, then asks the presenter for the answer card and to start the practice. When
 * the card arrives, one fragment per question is placed in the ViewPager. A shared
 * QuestionView3.QuestionListener sends per-question actions (uploads, single and full submissions,
 * navigation) to the presenter or the pager, and the observers pass results to the visible
 * fragment. Leaving either returns RESULT_OK to the caller or opens the summary after a full
 * submission.
 */
package com.pelnoren.topstudent.view.activity.wrong_subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnoren.topstudent.base.ParentConfigCache;
import com.pelnoren.topstudent.event.RecordBean;
import com.pelnoren.topstudent.bean.wrong.WrongDetailBean;
import com.pelnoren.topstudent.event.main.HomeMenuEvent;
import com.pelnoren.topstudent.answer.AnswerPresenter;
import com.pelnoren.topstudent.other.VideoListManager;
import com.pelnoren.topstudent.presenter.video.VideoView2;
import com.pelnoren.topstudent.view.pager.FragmentPagerListAdapter;
import com.pelnoren.topstudent.view.dialog.ReminderDialog;
import com.pelnoren.topstudent.view.dialog.XToggleAnswerCardPopupView2;
import com.norbelix.app.library.base.BaseMvpActivity;
import com.norbelix.app.library.bean.UploadImageBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;
import com.norbelix.app.library.bean.question.SubmitAnswerAllBean;
import com.norbelix.app.library.bean.question.VideoDetailVosBean;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.DensityUtils;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.norbelix.app.library.view.question.QuestionView3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WrongAnswerQuestionActivity2 extends BaseMvpActivity<AnswerPresenter> implements VideoView2 {
  /**
   * Latest card from the presenter, null until a load succeeds or state is restored; the back
   * button, answer card and state saving all check it for null first.
   */
  private AnswerCardBean answerCardBean;
  /**
   * Created on the first showAnswerCard call and reused afterwards; its data is refreshed rather
   * than rebuilt.
   */
  private XToggleAnswerCardPopupView2 answerCardDialog;
  /**
   * Built in initListener and handed to every question fragment, so initListener must run before
   * the card arrives.
   */
  private QuestionView3.QuestionListener answerQuestionListener;
  private VideoListManager answerQuestionVideoList;
  private FragmentPagerListAdapter commonFragmentPagerAdapter;
  /**
   * Index of the visible page, updated by onPageSelected; getCurFragment uses it to send results
   * to the visible question.
   */
  private int curPage;
  private int curQuestionIndex;
  /**
   * Practice log id from the intent; a missing extra gives 0, and onRefresh then loads nothing.
   */
  private int errorPracticeLogId;
  private ReminderDialog exitTipsDialog;
  /**
   * One fragment per question in card order, so a page index is also a question index.
   */
  private ArrayList<Fragment> fragmentList;
  FragmentManager fragmentManager;

  /**
   * True only while the user is actively dragging, so the edge toast does not fire on page changes
   * made in code.
   */
  private boolean isDragPage;
  private boolean isFirstPage;
  private boolean isLastPage;
  private boolean isSubmitAll;
  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.pb_happy_practice_progress)
  ProgressBar pb_happy_practice_progress;
  private int previewId;
  private ReminderDialog reminderDialog;
  private int secondTreeId;
  /**
   * Blocks repeat edge toasts until the two-second reset runs.
   */
  private boolean toastShowing;

  @BindView(R.id.tv_title)
  TextView tv_title;

  @BindView(R.id.viewPager)
  ViewPager viewPager;

  /**
   * Returns the fragment at curPage, or null when no card has loaded or the index is past the end
   * of the list; callers treat null as nothing to update.
   */
  private Fragment getCurFragment() {
    Fragment fragment = null;

    if (fragmentList == null || curPage >= fragmentList.size()) {
      return fragment;
    }
    fragment = fragmentList.get(curPage);

    return fragment;
  }

  /**
   * Sets RESULT_OK (-1) with an intent naming the answer card screen and closes; no activity is
   * started here.
   */
  private void goAnswerCardActivity() {
    Intent intent = new Intent(this, WrongAnswerCardActivity.class);
    setResult(-1, intent);
    finish();
  }

  /**
   * Opens the summary for this log, posts a WrongDetailBean event for its subscribers, then closes
   * this screen.
   */
  private void goWrongAnswerSummaryActivity() {
    Intent intent = new Intent(this, WrongAnswerSummaryActivity.class);
    intent.putExtra("errorPracticeLogId", errorPracticeLogId);

    startActivity(intent);

    EventBus.getDefault().post(new WrongDetailBean(1));

    finish();
  }

  /**
   * Builds the one listener that every question fragment receives through storeParams.
   */
  private void initListener() {
    answerQuestionListener = new QuestionView3.QuestionListener() {
      @Override
      public void uploadLocalImages(List<String> selectList) {
        ((AnswerPresenter) mPresenter).uploadImages(selectList);
      }

      @Override
      public void updateProgress(int curQuestionIndex, int allQuestionSize) {
        showPracticeProgress(curQuestionIndex);
        pb_happy_practice_progress.setProgress(allQuestionSize);
      }

      @Override
      public void submitAll() {
        // The submitAnswerAllData observer clears this loading state on error; on success it goes
        // straight to the summary.
        showLoading(false);
        ((AnswerPresenter) mPresenter).submitAllAnswers(errorPracticeLogId);
      }

      @Override
      public void showVideoList(RecyclerView recyclerView, List<VideoDetailVosBean> videoList, int position) {
        // A null or empty video list leaves the recycler untouched.
        if (CollectionUtils.isEmpty(videoList)) {
          return;
        }
        answerQuestionVideoList.setupVideoList(recyclerView, videoList);
      }

      @Override
      public void finishPractice() {
        goAnswerCardActivity();
      }

      @Override
      public void goBack() {
        finish();
      }

      @Override
      public void onAnswerSubmitted(QuestionView3 questionView, int answerResult, int isAnswerRight) {
        // Maps the result code to a toast: 1 gives the wrong-answer text, 0 the congratulations
        // text, and any other value the unanswered text.
        String content = null;

        if (isAnswerRight == 1) {
          content = "答错了...";
        } else if (isAnswerRight == 0) {
          content = "恭喜！答对了！";
        } else {
          content = "未答...";
        }
        AppUtils.showStyledIconToast(Toast.LENGTH_SHORT, content, 1,
            AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(R.color.color_1789D9));

        // Redraws the question with the result; the last argument is true only for codes 0, 1 and
        // 2.
        questionView.showQuestion(questionView.questionBankBean, questionView.answerDtoMap, answerResult,
            isAnswerRight == 0 || isAnswerRight == 1 || isAnswerRight == 2);
      }

      @Override
      public void onAnalysisLockedClick() {
      }

      @Override
      public void onLastQuestionShown() {
      }

      @Override
      public void saveAnswer(QuestionBankBean questionBankBean, int answerResult, String voice, String pic_relative_ids,
                             long recordTime) {
        // The submitAnswerOneData observer clears this loading state on both success and error.
        showLoading(false);

        ((AnswerPresenter) mPresenter)
            .submitOneAnswer(errorPracticeLogId, answerResult, voice, pic_relative_ids);
      }

      @Override
      public void goToQuestion(QuestionView3 questionView, int answerResult) {
        // The value passed in is used directly as the pager position.
        viewPager.setCurrentItem(answerResult, true);
      }
    };
  }

  /**
   * Registers the four presenter observers with this activity as lifecycle owner; initView calls
   * it before onRefresh starts the requests.
   */
  private void initObserveData() {
    ((AnswerPresenter) mPresenter).answerCardData
        .observe(this, new StateDataObserver<AnswerCardBean>() {
          @Override
          public boolean handleError(Throwable error) {
            finishLoad();
            return super.handleError(error);
          }

          @Override
          protected void onSuccess(AnswerCardBean answerCardBean) {
            // Loading is cleared before the pages are built, so an early return in
            // initViewByAnswerCardBean still ends it.
            finishLoad();
            initViewByAnswerCardBean(answerCardBean);
          }
        });

    ((AnswerPresenter) mPresenter).startAnswerData
        .observe(this, new StateDataObserver<Object>() {
          @Override
          public boolean handleError(Throwable error) {
            return super.handleError(error);
          }

          @Override
          protected void onSuccess(Object answerCardBean) {
          }
        });

    ((AnswerPresenter) mPresenter).submitAnswerOneData
        .observe(this, new StateDataObserver<AnswerCardBean>() {
          @Override
          public boolean handleError(Throwable error) {
            finishLoad();
            // A failed single submission goes to the visible question; without a fragment this
            // returns false and skips the default handling.
            WrongAnswerQuestionFragment curFragment = (WrongAnswerQuestionFragment) getCurFragment();
            if (curFragment == null) {
              return false;
            }
            curFragment.onError(error);

            return super.handleError(error);
          }

          @Override
          protected void onSuccess(AnswerCardBean answerCardBean) {
            finishLoad();
            WrongAnswerQuestionFragment curFragment = (WrongAnswerQuestionFragment) getCurFragment();
            if (curFragment == null) {
              return;
            }

            // Posts record and home-menu events, then applies the updated card to the visible
            // question view.
            EventBus.getDefault().post(new RecordBean());
            EventBus.getDefault().post(new HomeMenuEvent());

            curFragment.questionView3.applyAnswerCard(answerCardBean);
          }
        });

    ((AnswerPresenter) mPresenter).submitAnswerAllData
        .observe(this, new StateDataObserver<SubmitAnswerAllBean>() {
          @Override
          public boolean handleError(Throwable error) {
            finishLoad();
            return super.handleError(error);
          }

          @Override
          protected void onSuccess(SubmitAnswerAllBean submitAnswerAllBean) {
            goWrongAnswerSummaryActivity();
          }
        });
  }

  /**
   * Stores the card, builds or reuses one fragment per question, installs the adapter, restores
   * the current page and shows the finish dialog once every question has an answer. If the card or
   * its question list is null it returns and changes nothing.
   */
  private void initViewByAnswerCardBean(AnswerCardBean answerCardBean) {
    if (answerCardBean == null || answerCardBean.questionBanks == null) {
      return;
    }
    this.answerCardBean = answerCardBean;

    // Answers are keyed by question id as a string; an empty map means nothing has been answered.
    if (this.answerCardBean.answerDtoMap == null) {
      this.answerCardBean.answerDtoMap = new HashMap<>();
    }

    // Example: 8 questions with 8 map entries marks the card as fully submitted; with 7 entries
    // the flag keeps its old value.
    if (this.answerCardBean.answerDtoMap.size() == this.answerCardBean.questionBanks.size()) {
      this.answerCardBean.loc_isSubmitAll = true;
    }

    if (fragmentList == null) {
      fragmentList = new ArrayList<>();
    }

    boolean isShowAnswer = false;
    for (int i = 0; i < answerCardBean.questionBanks.size(); i++) {
      QuestionBankBean questionBankBean = answerCardBean.questionBanks.get(i);
      // A question opens with its answer shown when the map has an entry for its id.
      isShowAnswer = answerCardBean.answerDtoMap.get(questionBankBean.id + "") != null;
      // reuse a fragment the pager may already hold under its default tag
      WrongAnswerQuestionFragment questionFragment = (WrongAnswerQuestionFragment) fragmentManager.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + i);
      if (questionFragment == null) {
        questionFragment = new WrongAnswerQuestionFragment();
      }
      // The index and show-answer flag go both into the fragment arguments and into storeParams.
      Bundle bundle = new Bundle();
      bundle.putInt("AnswerCardBean_INDEX", i);

      bundle.putBoolean("showAnswer", isShowAnswer);
      questionFragment.setArguments(bundle);

      questionFragment.storeParams(this, answerCardBean, questionBankBean, i, answerQuestionListener, bundle.getBoolean("showAnswer"));
      fragmentList.add(questionFragment);
    }

    showPracticeProgress(answerCardBean.getFinishCount());

    // The adapter is created only on the first load and keeps a reference to fragmentList.
    if (commonFragmentPagerAdapter == null) {
      commonFragmentPagerAdapter =
          new FragmentPagerListAdapter(this.fragmentManager, fragmentList);
      this.viewPager.setAdapter(commonFragmentPagerAdapter);
    }

    // curPage is 0 on the first load, so the pager starts at the first question.
    this.viewPager.setCurrentItem(this.curPage);

    this.isFirstPage = this.curPage == 0;
    // Example: with 10 questions, page 9 sets isLastPage; with an empty list, size - 1 is -1, so
    // page 0 counts as both first and last.
    this.isLastPage = this.curPage >= fragmentList.size() - 1;

    // Keeps up to five pages alive on each side of the current one, so nearby questions keep their
    // views while swiping.
    viewPager.setOffscreenPageLimit(5);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // 页面滑动到某一位置时触发
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isFirstPage || isLastPage) {
          // At an edge, a drag that cannot move reports zero offset pixels; only then, and only
          // when no edge toast is pending, does the no-more-pages toast show.
          if (!isDragPage || positionOffsetPixels != 0 || toastShowing) {
            return;
          }
          toastShowing = true;
          AppUtils.showStyledIconToast(Toast.LENGTH_SHORT, "别划了，没有了~", 0, AppUtils.getColorRes(R.color.color_transparent_white_80), AppUtils.getColorRes(R.color.color_1789D9));
          // Clears the guard after two seconds so a later edge drag can show the toast again.
          viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
              toastShowing = false;
            }
          }, 2000);
        }
      }

      // 页面被选择时触发
      @Override
      public void onPageSelected(int position) {
        // Keeps curPage and the edge flags in step with the visible page, for the edge toast and
        // for getCurFragment.
        curPage = position;
        isFirstPage = position == 0;
        isLastPage = position >= fragmentList.size() - 1;
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // Only SCROLL_STATE_DRAGGING sets the flag; settling and idle both clear it.
        isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
      }
    });

    // 根据试题卡的数据是否完成来显示是否答完题的所有弹窗
    if (this.answerCardBean.answerDtoMap.size() == this.answerCardBean.questionBanks.size()) {
      showFinishDialog();
    }
  }

  private void showPracticeProgress(int curQuestionIndex) {
    if (CollectionUtils.isEmpty(this.fragmentList)) {
      return;
    }
  }

  /**
   * Confirms before leaving an unfinished session: the left button returns to the answer card and
   * the right button only dismisses the dialog.
   */
  public void exitTipsDialog() {
    this.exitTipsDialog =
        new ReminderDialog.Builder(this).titleFirstText("确定要退出吗？学习时千万不要半途而废哦~").leftText("暂时离开").rightText("继续答题").listener(new ReminderDialog.ConfirmListener() {
          @Override
          public void onLeftClick() {
            goAnswerCardActivity();
          }

          @Override
          public void onRightClick() {
            exitTipsDialog.dismiss();
          }
        }).showWithoutCancel().build();
  }

  public QuestionView3.QuestionListener getAnswerQuestionListener() {
    return this.answerQuestionListener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_wrong_answer_question2;
  }

  @Override
  public SmartRefreshLayout getSmartRefreshLayout() {
    return null;
  }

  @Override
  public void initView(Bundle bundle) {
    // The video manager and fragment manager must exist before the card loads, because the
    // listener and the fragment lookup use them.
    answerQuestionVideoList = new VideoListManager(this);
    fragmentManager = getSupportFragmentManager();
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    Intent dataIntent = getIntent();
    // Without an intent there is no log id to load, so the screen closes at once.
    if (dataIntent == null) {
      finish();
      return;
    }
    curQuestionIndex = dataIntent.getIntExtra("curQuestionIndex", 0);
    errorPracticeLogId = dataIntent.getIntExtra("errorPracticeLogId", 0);
    // The presenter gets the log id now; its observers are registered next in initObserveData.
    mPresenter = new AnswerPresenter(this.answerCardBean, errorPracticeLogId);
    mPresenter.attachView(this);

    tv_title.setText(WordReplaceUtils.getMistakeReinforceLabel());

    initListener();
    initObserveData();
    // Starts the card load and the practice start request with the id read above.
    onRefresh();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Results from started activities go to the visible question's fragment and are dropped if
    // there is none.
    WrongAnswerQuestionFragment curFragment = (WrongAnswerQuestionFragment) getCurFragment();
    if (curFragment == null) {
      return;
    }
    curFragment.forwardActivityResult(requestCode, resultCode, data);
  }

  @OnClick({R.id.iv_back, R.id.tv_title_right})
  public void onClickeView(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        // When every question counts as finished, goes straight back to the answer card; otherwise
        // asks for confirmation first.
        if (this.answerCardBean != null && this.answerCardBean.getFinishCount() == this.answerCardBean.questionBanks.size()) {
          goAnswerCardActivity();
        } else {
          exitTipsDialog();
        }
        break;
      case R.id.tv_title_right:
        showAnswerCard();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the keep-screen-on flag set in initView.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  public void onError(Object error) {
    finishLoad();
    super.onError(error);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      // Restores the card saved by onSaveInstanceState under the same key.
      this.answerCardBean = (AnswerCardBean) savedInstanceState.getSerializable("AnswerCardBean");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (this.answerCardBean != null) {
      outState.putSerializable("AnswerCardBean", this.answerCardBean);
      // Also stores the card in the shared ParentConfigCache.
      ParentConfigCache.getInstance().saveAnswerCardBean(this.answerCardBean);
    }
  }

  @Override
  public void onSuccess(Object data) {
    finishLoad();
    // Only a list whose first element is an UploadImageBean counts as an image upload result; it
    // goes to the visible question view.
    if ((data instanceof List) && (((List) data).get(0) instanceof UploadImageBean)) {
      WrongAnswerQuestionFragment curFragment = (WrongAnswerQuestionFragment) getCurFragment();
      if (curFragment == null) {
        return;
      }

      curFragment.questionView3.onUploadResult(this, data);
    }
  }

  public void showAnswerCard() {
    if (this.answerCardBean == null) {
      return;
    }

    // Does nothing when the dialog already exists and is showing.
    if (this.answerCardDialog == null || !this.answerCardDialog.isShown()) {
      if (this.answerCardDialog == null) {
        this.answerCardDialog = new XToggleAnswerCardPopupView2(this);

        this.answerCardDialog.setData(this.answerCardBean, WordReplaceUtils.getMistakeBookLabel() + "强化训练", true);
        // Example: on a 1920-pixel-tall screen the minimum height is 1920 * 3 / 4 = 1440.
        this.answerCardDialog.setMinimumHeight(DensityUtils.getScreenHeight() * 3 / 4);
        this.answerCardDialog.setAnswerCardListener(new XToggleAnswerCardPopupView2.AnswerCardClickListener() {
          @Override
          public void onPositionClick(int position) {
            // Tapping a card cell jumps the pager to that question and closes the card.
            viewPager.setCurrentItem(position);
            answerCardDialog.dismiss();
          }

        });
      } else {
        this.answerCardDialog.refreshData(this.answerCardBean);
      }

      if (!this.answerCardDialog.isShown()) {
        new XPopup.Builder(this).asCustom(this.answerCardDialog).show();
      }
    }
  }

  /**
   * Asks the user to finish the practice; the right button submits all answers, and the
   * submitAnswerAllData observer then opens the summary. The left button does nothing.
   */
  public void showFinishDialog() {
    String finish = "完成";
    this.reminderDialog =
        new ReminderDialog.Builder(this).titleFirstText("你已" + finish + WordReplaceUtils.getPracticeLabel() + "，请点击" + finish + WordReplaceUtils.getPracticeLabel() + "！").rightButtonWidth(150.0F).rightText(finish + WordReplaceUtils.getPracticeLabel()).listener(new ReminderDialog.ConfirmListener() {
          @Override
          public void onLeftClick() {

          }

          @Override
          public void onRightClick() {
            ((AnswerPresenter) mPresenter)
                .submitAllAnswers(errorPracticeLogId);
          }
        }).show().build();
  }

  @Override
  public void onLoadMore() {

  }

  @Override
  public void onRefresh() {
    // Both requests need a positive log id; with zero or a negative id nothing loads and the pager
    // stays empty.
    if (this.errorPracticeLogId > 0) {
      showLoading();
      this.mPresenter.loadAnswerCard(this.errorPracticeLogId);
    }
    if (this.errorPracticeLogId > 0) {
      this.mPresenter.startAnswerPractice(this.errorPracticeLogId);
    }
  }
}
