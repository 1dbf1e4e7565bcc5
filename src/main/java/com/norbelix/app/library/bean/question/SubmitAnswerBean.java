/*
 * Wraps one answer value typed as Object, so it can hold a value of any shape.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

public class SubmitAnswerBean extends BaseBean {
    public Object answer;
}
