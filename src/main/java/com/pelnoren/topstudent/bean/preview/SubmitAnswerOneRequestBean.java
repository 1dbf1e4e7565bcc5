/*
 * Fields sent to submit a single answer, with pictures as one string, for a preview and question.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

public class SubmitAnswerOneRequestBean extends BaseBean {
    public int previewId;//id
    public int questionId;//题目 id
    public String answer;//答案
    public String pictures;//图片
}
