package com.pelnoren.topstudent.bean.wrong_subject;

import com.norbelix.app.library.bean.BaseBean;

/**
 * 错题本科目练习详情
 */
public class WrongSubjectExerciseDetail extends BaseBean {
    /**
     * ansType : 1
     * content : ①
     * id : 1
     * knowledge : 固体压强的特点
     * knowledgeId : 1
     * pos : 1
     * questionBankCode : TIKU10010
     * realWrongTag : 2
     * star : 2
     */

    public int ansType;
    public String content;
    /**
     * id is the numeric record key; questionBankCode is a separate text code such as TIKU10010.
     */
    public int id;
    //知识点
    public String knowledge;
    public int knowledgeId;
    public int pos;
    //试题id
    public String questionBankCode;
    public int star;
    //真假错误，1真错
    public int status;

}
