/*
 * Handles the reply to a qualification-list request for QualificationChallengeFragment by writing
 * the result back into the fragment's shared fields. It ends the refresh, sets the empty-state
 * view, updates the total-count text, and replaces or appends rows through showList. On failure it
 * installs a network-error empty state. That state's retry callback repeats the request with the
 * same refresh flag.
 */
package com.pelnoren.topstudent.view.activity.ability_level;

import android.content.Context;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.util.AppUtils;
import com.norbelix.app.library.util.FormatUtils;
import com.pelnoren.topstudent.bean.ability_level.PaginationBean;
import com.pelnoren.topstudent.bean.ability_level.QualificationBean;
import com.pelnoren.topstudent.other.inject.PushNotificationHandler;
import com.pelnoren.topstudent.view.custom.XEmptyView;

import java.util.ArrayList;
import java.util.List;

class ChallengeListListener extends ApiListener {

    final QualificationChallengeFragment fragment;
    /**
     * The value of hasLoading from requestList. RetryCallback passes it back unchanged, so a retry
     * after an unfiltered request is also unfiltered.
     */
    final boolean refresh;


    ChallengeListListener(QualificationChallengeFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onError(Object e) {
        fragment.dismissLoading();
        Context context = fragment.getContext();
        PushNotificationHandler.showEmptyState(context, fragment.recyclerView, fragment.adapter, XEmptyView.EmptyStateEnum.NETWORK_ERROR, null, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, new RetryCallback(this));
        super.onError(e);
    }

    @Override
    public void onSuccess(Object response) {
        fragment.dismissLoading();
        Context context = fragment.getContext();
        PushNotificationHandler.showEmptyState(context, fragment.recyclerView, fragment.adapter, XEmptyView.EmptyStateEnum.NO_DATA, XEmptyView.ImageEnum.NO_DATA_BLUE, XEmptyView.FontColorEnum.NETWORK_ERROR_WHITE, null);

        PaginationBean paginationBean = (PaginationBean) response;
        List<QualificationBean> qualificationList = paginationBean.list;
        fragment.tvInfo.setText("共找到" + paginationBean.total + "条信息");

        // showingAll is set by onClickFilterAll. Clearing it here limits the toast to the first
        // successful response after that click.
        if (fragment.showingAll) {
            fragment.showingAll = false;
            AppUtils.showTextToast("已显示全部");
        }

        // showList runs before the increment because it reads pageIndex == 1 to choose between
        // replacing and appending. pageIndex only advances after a non-empty page, so an empty
        // page 2 leaves the next load-more asking for page 2 again.
        if (!FormatUtils.isListEmpty(qualificationList)) {
            fragment.showList(qualificationList);
            fragment.pageIndex++;
        } else {
            // A null or empty list on page 1 clears the rows through setNewData. On later pages,
            // addData gets an empty list and the rows stay as they were.
            fragment.showList(new ArrayList<QualificationBean>());
        }
    }
}
