/*
 * Data holder for one wish category record: its name, status and deleted flag, plus creator and
 * last-editor audit fields. It declares no methods.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

public class WishTypeBean extends BaseBean {
    public String creator;
    /** 创建人id */
    public int creatorId;
    /**
     * Times are kept as Strings, so no date parsing happens here.
     */
    public String creatorTime;
    public boolean deleted;
    public int id;
    /** 最后更改人 */
    public String lastOperator;
    /** 最后更改人id */
    public int lastOperatorId;
    public int lastOperatorSource;
    public String lastOperatorTime;
    /** 状态 */
    public int status;
    public String version;
    /** 心愿种类 */
    public String wishName;
}
