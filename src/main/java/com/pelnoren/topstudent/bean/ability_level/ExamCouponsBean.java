/*
 * A balance and a count of exam vouchers.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class ExamCouponsBean extends BaseBean {
    public int balance;
    public int examVolumeNum;//试卷卷
}
