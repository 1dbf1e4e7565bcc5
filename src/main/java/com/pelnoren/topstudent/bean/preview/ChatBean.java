package com.pelnoren.topstudent.bean.preview;

import com.norbelix.app.library.bean.BaseBean;

public class ChatBean extends BaseBean {

	/**
	 * type : 1
	 * chatId : 47_78_1
	 * content : ssssss
	 * isMessage : 1
	 * unReadCounts : 1
	 * receiverId : 78
	 * receiverName
	 * receiverType : 1
	 * createTime : 1496298907000
	 */

	public int type;
	/**
	 * The sample chatId joins numbers with underscores, and its middle number equals receiverId.
	 */
	public String chatId;
	public String content;
	public int isMessage;
	public int unReadCounts;
	public int receiverId;
	public String receiverName;
	public int receiverType;
	/**
	 * createTime is a String, though the sample value is a plain number.
	 */
	public String createTime;

}
