/*
 * Pairs one question record, questionInfo, with its answer record, answerInfo. Both are question
 * types from the shared library, and each is null until it is set.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

public class WrongTopicBookAnswerDetailBean extends BaseBean {
    /**
     * content : 【考点】阅读-本文标题
     * 【解析】读了全文，得知题目与全文意脉相承，何为想，美的执着追求，从落雨脱笔，到构建为江南，雨在作者心中构筑起一座令人心驰神往的“雨都”。集中论述“雨是何样的地方”，从而突出文章主旨“如果人为什么要选择四月，最适合说雨”，展开想象，大胆话，呓语。难道真就“此处一种言说雨的方式，叫呓语”呓语中蕴藏着真诚而广泛的幻想意趣，需要启发式教育比较得体，方法应该跟进。因此，至此可以断定全文写作的意图，跟本文主题一致，题目拟成《雨都》似乎更准确。
     * 【答案】{"@class":"com.pelnoren.question.question_bank.vo.AnsVO","id":39649,"ansType":1,"ans":"B","judge":false,"pos":1,"choose":"B","options":["A.意脉贯联的结构特征","B.美的执着追求","C.启发式的教学方法","D.相似的言说方式"],"central":false,"standardAns":"B"}
     * answer : D
     */

    public QuestionBankBean questionInfo;
    public AnswerDtoBean answerInfo;

}
