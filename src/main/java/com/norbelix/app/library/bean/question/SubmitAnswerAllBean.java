/*
 * Carries a class log detail id to submit; the no-arg constructor leaves it 0 and the other sets
 * it.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 提交所有答案
 */
public class SubmitAnswerAllBean extends BaseBean {
    public int classLogDetailId;

    public SubmitAnswerAllBean(int classLogDetailId) {
        this.classLogDetailId = classLogDetailId;
    }

    public SubmitAnswerAllBean() {
    }
}
