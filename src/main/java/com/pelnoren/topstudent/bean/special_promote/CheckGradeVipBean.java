/*
 * Holds the reply to a grade membership check: a super-member flag and a count of special-practice
 * boost tickets.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;

public class CheckGradeVipBean extends BaseBean {

    /**
     * 是否是超级会员
     */
    public boolean isSuperVip;

    /**
     * 专项练加码券数量
     */
    public int specialTicketNum;

}
