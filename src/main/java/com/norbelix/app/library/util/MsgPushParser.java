/*
 * Parses push-message JSON into a MsgPushBean holding msgType and, when a msgObj object is
 * present, its targetId. It can also return only the msgType. Malformed JSON gives null or -1
 * instead of throwing.
 */
package com.norbelix.app.library.util;

import com.norbelix.app.library.bean.MsgPushBean;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgPushParser {
    public static MsgPushBean parseMsgPush(String jsonStr){
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            MsgPushBean bean = new MsgPushBean();
            // optInt returns 0 when msgType is missing or cannot be read as a number.
            bean.setMsgType(jsonObject.optInt("msgType"));

            JSONObject msgObj = jsonObject.optJSONObject("msgObj");
            if(msgObj != null) {
                MsgPushBean.MsgPushChildBean childBean = new MsgPushBean.MsgPushChildBean();
                childBean.setTargetId(msgObj.optString("targetId"));
                bean.setMsgPushChildBean(childBean);
            }

            return bean;
        } catch (JSONException e) {
        }
        return null;
    }

    public static int parseMsgType(String jsonStr){
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            MsgPushBean bean = new MsgPushBean();
            int msgType = jsonObject.optInt("msgType");
            bean.setMsgType(msgType);

            return msgType;
        } catch (JSONException e) {
        }
        // -1 marks JSON that could not be parsed, which is distinct from the 0 returned for a
        // missing msgType.
        return -1;
    }
}
