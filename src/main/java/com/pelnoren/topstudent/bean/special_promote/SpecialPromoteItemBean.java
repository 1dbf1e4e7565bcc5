/*
 * Bundles a title with the practice, video and answer card data behind one exercise or video item,
 * plus its practice id.
 */
package com.pelnoren.topstudent.bean.special_promote;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.AnswerCardBean;

/**
 * 专项练里面的   习题视频 item
 */

public class SpecialPromoteItemBean extends BaseBean {

    public String titleName;

    public PracticeBean practiceBean;

    public VideoInfoBean videoInfos;

    public AnswerCardBean answerCardBean;

    public int practiceId;

}
