/*
 * Plain record of one bean entry: an integer total, a date string, a description, a record id and
 * an integer type code.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

public class BeanRecordBean extends BaseBean {


    /**
     * beanTotal : 100
     * consumeDate : 2019-07-01 14:22
     * consumeDesc : 购买课程：【初三】暑期课
     * id : 1
     * type : 1
     */
    public int beanTotal;
    public String consumeDate;
    public String consumeDesc;
    public int id;
    public int type;
}
