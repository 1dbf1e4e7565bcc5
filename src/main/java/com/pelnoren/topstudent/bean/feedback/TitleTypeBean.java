/*
 * Feedback category item from the server. It has audit fields and a checked flag that the client
 * sets to show selection.
 */
package com.pelnoren.topstudent.bean.feedback;

import com.norbelix.app.library.bean.BaseBean;

public class TitleTypeBean extends BaseBean {
    public String creator;
    public int creatorId;
    public String lastOperator;
    public String lastOperatorTime;
    public boolean deleted;
    public int lastOperatorId;
    public String creatorTime;
    public String text;
    public int id;
    public String type;
    public int value;
    public int status;
    public int parentId;
    public String description;
    public int lastOperatorSource;
    public String version;

    /**
     * This flag starts as false on every new instance and is the only field here meant for client
     * state.
     */
    public boolean checked;//自己构造的选中效果
}
