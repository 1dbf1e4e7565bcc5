/*
 * Holds three lists of answer strings, plus the cache metadata inherited from BaseBean.
 */
package com.norbelix.app.library.bean.question;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 提交答案
 */
public class AnswerBean extends BaseBean {
    public List<String> answer;
    public List<String> answer2;
    public List<String> answer3;
}
