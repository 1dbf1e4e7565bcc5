/*
 * Holds a push message type and its payload as a string, plus a nested message shape with content,
 * ids, names and push type.
 */
package com.pelnoren.topstudent.bean.main;

import com.norbelix.app.library.bean.BaseBean;

public class JGPushBean extends BaseBean {
    public int msgType;
    public String msgObj;
    /**
     * A non-static inner class, so creating one directly needs an enclosing JGPushBean instance.
     */
    public class PushMessageBean {
        public String content;
        public String msgId;
        public int type;
        public Integer classId;
        public Integer stuId;
        public String className;
        public String stuName;
        public int pushType;
        public int objId;

    }
}
