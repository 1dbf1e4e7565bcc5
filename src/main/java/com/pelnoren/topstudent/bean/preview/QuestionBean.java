/*
 * Wraps one question: its bank record as a QuestionBankBean, its answer data as an AnswerDtoBean,
 * and an int length.
 */
package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;
import com.norbelix.app.library.bean.question.AnswerDtoBean;
import com.norbelix.app.library.bean.question.QuestionBankBean;

public class QuestionBean extends BaseBean {

	/**
	 * questionBank : {"preTextContext":"<p><img src=\"\/upload\/201707\/ee31f4ce-f257-4f2e-8d1f-c2313a6435d6.png\" alt=\"\" \/><\/p>\n<p><img src=\"\/upload\/201707\/a1decfb9-f9ca-41cb-bd04-78eee2bb01b3.png\" alt=\"\" \/><\/p>","difficulty":"MIDDLE","questionSources":"本原创","mark":0,"options":"<p><span style=\"text-decoration: underline;\">来源网络<\/span><\/p>\n<p>A<\/p>\n<p>B<\/p>\n<p>C<\/p>\n<p>D<\/p>\n<p>E<\/p>\n<p><\/p>\n<p><\/p>\n<p><\/p>\n<p><\/p>\n<p><\/p>","questionType":"SINGLE_CHOICE","title":"<p>漫画数字<\/p>","id":5310}
	 * answerDto : {"isPrepareAnswer":false,"answer":["B"],"isReady":false}
	 * length : 1
	 */

	public QuestionBankBean questionBank;
	/**
	 * All fields are public and filled by whatever populates the bean. An object field that is
	 * missing stays null, and a missing length stays 0.
	 */
	public AnswerDtoBean answerDto;
	public int length;

	
}
