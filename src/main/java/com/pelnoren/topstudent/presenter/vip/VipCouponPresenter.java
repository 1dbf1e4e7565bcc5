/*
 * Passes the caller's ApiListener to VipRequests.loadStudentFreeVip, which reports the result or
 * error directly to it.
 */
package com.pelnoren.topstudent.presenter.vip;

import com.norbelix.app.library.base.ApiListener;
import com.norbelix.app.library.base.BasePresenter;
import com.pelnoren.topstudent.api2.VipRequests;

public class VipCouponPresenter extends BasePresenter {
    public void requestCoupon(ApiListener listener) {
        VipRequests.loadStudentFreeVip(listener);
    }
}
