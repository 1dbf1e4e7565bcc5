/*
 * Carries a pushed message as a type code plus a nested child bean that holds a target id. Getters
 * and setters wrap both private fields, and each class's toString prints its own fields, so the
 * outer output embeds the child's.
 */
package com.norbelix.app.library.bean;

import java.io.Serializable;

public class MsgPushBean extends BaseBean {
    private int msgType;
    private MsgPushChildBean msgPushChildBean;

    public MsgPushChildBean getMsgPushChildBean() {
        return msgPushChildBean;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgPushChildBean(MsgPushChildBean msgPushChildBean) {
        this.msgPushChildBean = msgPushChildBean;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        // The child is joined by string concatenation, so a null child prints as the word null
        // instead of throwing.
        return "MsgPushBean{" +
                "msgType=" + msgType +
                ", msgPushChildBean=" + msgPushChildBean +
                '}';
    }

    /**
     * Static nested, so it can be built and serialized without an enclosing MsgPushBean instance.
     */
    public static class MsgPushChildBean implements Serializable {
        private String targetId;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        @Override
        public String toString() {
            // The target id is wrapped in single quotes, so a null id prints as 'null' and an
            // empty one as two quotes.
            return "MsgPushChildBean{" +
                    "targetId='" + targetId + '\'' +
                    '}';
        }
    }
}
