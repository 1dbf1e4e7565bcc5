/*
 * Pairs a position index with a checked flag, both set through the one constructor and left public
 * for later change.
 */
package com.pelnoren.topstudent.bean.paper_train;

import com.norbelix.app.library.bean.BaseBean;

public class InproveScoreBean extends BaseBean {

    /**
     * 位置
     */
    public int index;

    /**
     * 是否需要选中标识
     */
    public boolean isCheck;

    public InproveScoreBean(int index, boolean isCheck) {
        this.index = index;
        this.isCheck = isCheck;
    }
}
