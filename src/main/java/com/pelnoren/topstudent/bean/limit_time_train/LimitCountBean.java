/*
 * Wraps a single count value as a bean.
 */
package com.pelnoren.topstudent.bean.limit_time_train;

import com.norbelix.app.library.bean.BaseBean;

public class LimitCountBean extends BaseBean {
    public int count;
}
