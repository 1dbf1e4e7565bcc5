/*
 * Reply to submitting one preview answer: an end flag, the stored answer and its resolution text.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;

public class PreviewSubmitAnswerOneBean extends BaseBean {
    public boolean toEnd;
    public AnswerDtoBean answerDto;
    public String resolutionProcess;//解析
}
