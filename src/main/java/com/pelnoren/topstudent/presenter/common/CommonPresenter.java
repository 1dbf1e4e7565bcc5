/*
 * Implements DetailPresenter by passing each call's arguments straight to one static
 * AbilityRequest method. It keeps no state of its own.
 */
package com.pelnoren.topstudent.presenter.common;

import com.norbelix.app.library.base.BaseView;
import com.pelnoren.topstudent.api2.AbilityRequest;
import com.pelnoren.topstudent.presenter.detail.DetailPresenter;

public class CommonPresenter implements DetailPresenter {

    @Override
    public void loadDetail(BaseView view) {
        AbilityRequest.getRechargeTemplate(view);
    }

    @Override
    public void submitDetailAnswer(BaseView view, String phone, int code) {
        AbilityRequest.sendVerificationCode(view, phone, code);
    }

    @Override
    public void markDetailItem(BaseView view, int studentId) {
        AbilityRequest.getOrderConfirmInfo(view, studentId);
    }

    /**
     * roleType, cost and type go to createPayOrder in the same order they arrive.
     */
    @Override
    public void saveDetailNote(BaseView view, int roleType, int cost, String type) {
        AbilityRequest.createPayOrder(view, roleType, cost, type);
    }
}
