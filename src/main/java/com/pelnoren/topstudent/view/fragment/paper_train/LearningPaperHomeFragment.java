/*
 * Lists the paper types for one entry of the home data that the host PaperTrainHomeActivity's view
 * model publishes, with the "position" argument choosing the entry. Each emission replaces the
 * shared list and builds a new adapter. Tapping a type checks the login state, then opens the test
 * screen that matches the type code, passing the type and a subject built from the entry as
 * Serializable extras.
 */
package com.pelnoren.topstudent.view.fragment.paper_train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norbelix.app.library.base.BaseLazyFragment;
import com.norbelix.app.library.livedata.StateDataObserver;
import com.norbelix.app.library.view.XLinearLayoutManager;
import com.pelnoren.topstudent.R;
import com.pelnoren.topstudent.bean.paper_train.LearningHomeBean;
import com.pelnoren.topstudent.bean.paper_train.PaperTrainHomeBean;
import com.pelnoren.topstudent.papertrain.PaperTrainDataViewModel;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainDevelopTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainEntranceTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainHomeActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainMidLastTestActivity;
import com.pelnoren.topstudent.view.activity.paper_train.PaperTrainUnitTestActivity;
import com.pelnoren.topstudent.view.papertrain.PaperTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 试卷类型列表，点击进入对应的专项练习
 */

public class LearningPaperHomeFragment extends BaseLazyFragment<PaperTrainDataViewModel> {
  @BindView(R.id.paper_train_home_rv)
  RecyclerView mPaperTrainHomeRv;

  /**
   * Backing list shared with the adapter, cleared and refilled on each non-empty emission.
   */
  List<LearningHomeBean.PaperTypeListBean> paperTypes = new ArrayList<>();
  PaperTypeAdapter adapter;
  /**
   * Entry at listPosition, which supplies the subject id and name. Taps are ignored while it is
   * still null.
   */
  LearningHomeBean learningHome;
  /**
   * Read from the "position" argument with a default of -1. It must be a valid index into the
   * emitted list, because it is used without a range check.
   */
  private int listPosition;


  @Override
  protected int getLayoutId() {
    return R.layout.yz_fragment_learning_paper_home;
  }

  @Override
  public SmartRefreshLayout createRefreshLayout() {
    return null;
  }

  @Override
  public void refreshData2() {

  }

  @Override
  public void loadMoreData() {

  }

  @Override
  public void onSuccess(Object object) {

  }

  @Override
  protected void initView2(Bundle savedInstanceState, View rootView) {
    // getArguments() must be non-null here.
    listPosition = getArguments().getInt("position", -1);
    loadPaperList();
  }

  private void loadPaperList() {
    if (getContext() == null) {
      return;
    }
    ((PaperTrainHomeActivity) getContext()).getPresenter().paperListHomeData.observeState(this, new StateDataObserver<List<Object>>() {

      @Override
      public boolean handleError(Throwable e) {
        // Ends any refresh indicator before falling back to the default error handling.
        finishRefreshing();
        return super.handleError(e);
      }

      @Override
      protected void onSuccess(List<Object> list) {
        // A null or empty emission keeps the list that is already shown.
        if (list == null || list.size() <= 0) {
          return;
        }
        List<LearningHomeBean.PaperTypeListBean> paperTypeList = ((LearningHomeBean) list.get(listPosition)).paperTypeList;
        // Each element must be a LearningHomeBean. The entry is stored even when its paper type
        // list turns out to be empty.
        learningHome = (LearningHomeBean)list.get(listPosition);
        if (paperTypeList == null || paperTypeList.size() <= 0) {
          return;
        }
        paperTypes.clear();
        paperTypes.addAll(paperTypeList);
        showPaperTypes();
      }
    });
  }

  private void showPaperTypes() {
    if (mPaperTrainHomeRv == null) {
      return;
    }

    // A new adapter is created on every emission instead of notifying the old one.
    adapter = new PaperTypeAdapter(R.layout.yz_item_paper_train_home, paperTypes);
    mPaperTrainHomeRv.setAdapter(adapter);
    mPaperTrainHomeRv.setLayoutManager(new XLinearLayoutManager(getContext()));
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (learningHome == null) {
          return;
        }
        // Navigation goes ahead only when a context exists and checkLoginState returns true.
        if (getContext() != null && PushNotificationHandler.checkLoginState(getActivity(), false, true, true)) {
            LearningHomeBean.PaperTypeListBean paperTypeListBean = paperTypes.get(position);
            int paperTypeCode = paperTypeListBean.paperTypeCode;
            Bundle bundle = new Bundle();
            bundle.putSerializable("paperTypeListBean", paperTypeListBean);
            bundle.putSerializable("subjectListBean", new PaperTrainHomeBean.SubjectListBean(learningHome.subjectId, learningHome.subjectName));
            Intent intent;
            // Codes 1 and 2 open the unit test and mid/last test screens, 3 and 5 share the
            // develop test screen, and 4 opens the entrance test screen. Any other code does
            // nothing.
            switch (paperTypeCode) {
              case 1:
                intent = new Intent(getContext(), PaperTrainUnitTestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
              case 2:
                intent = new Intent(getContext(), PaperTrainMidLastTestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
              case 3:
              case 5:
                intent = new Intent(getContext(), PaperTrainDevelopTestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
              case 4:
                intent = new Intent(getContext(), PaperTrainEntranceTestActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

          }

      }
    });
  }

}
