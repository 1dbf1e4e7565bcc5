/*
 * Holds a numeric code and a payload for serialization, storing any non-string payload as JSON
 * text.
 */
package com.pelnoren.topstudent.service;

import com.norbelix.app.library.util.AppUtils;

import java.io.Serializable;

public class MessageBean implements Serializable {

    public int code;
    public Object data;

    public MessageBean(){ }

    @Override
    public String toString() {
        return "MessageBean{" +
                ", code=" + code +
                ", data=" + data +
                '}';
    }

    public MessageBean(int code, Object data) {
        this.code = code;
        // Strings are kept as given. Any other value, including null, since instanceof is false
        // for null, goes through AppUtils.toJson.
        if(data instanceof String){
            this.data = (String) data;
        }else {
            this.data = AppUtils.toJson(data);
        }
    }
}
