/*
 * Collects the orders chosen for refund and sums their refundable amounts into a display string.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.util.CollectionUtils;
import com.norbelix.app.library.util.FormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RechargeRefundBean implements Serializable {

    public List<RechargeRefundItemBean> refundList = new ArrayList<>();

    /**
     * Parses each item's allowRefundPrice with Float.valueOf and adds them, then formats with two
     * decimals. For example, "1.5" and "2.25" give 3.75. An empty list returns "0". A null or
     * non-numeric price throws during parsing.
     */
    public String getTotalMoney() {
        if (!CollectionUtils.isEmpty(refundList)) {
            float total = 0;
            for (RechargeRefundItemBean inner : refundList) {
                total += Float.valueOf(inner.allowRefundPrice);
            }
            return FormatUtils.formatTwoDecimals(total);
        } else {
            return "0";
        }
    }

}
