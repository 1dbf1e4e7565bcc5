package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class GiftIntroBean extends BaseBean {

    /**
     * creator :
     * creatorId : 1
     * creatorTime : 2021-01-14 11:55:36
     * deleted : false
     * description : xs
     * id : 24
     * lastOperator :
     * lastOperatorId : 0
     * lastOperatorSource : 3
     * lastOperatorTime : 2021-02-03 18:36:42
     * parentId : 0
     * status : 1
     * text : xs
     * type : permission
     * value : xs
     * version : 3
     */
    public boolean deleted;
    /**
     * creator and lastOperator can be empty strings, as in the example, while their ids are set.
     */
    public String  creator;
    public String  description;
    public String  lastOperator;
    public String  lastOperatorTime;
    public String  creatorTime;
    public String  text;
    /**
     * type is a text key such as permission, unlike the numeric type in the other beans here.
     */
    public String  type;
    public String  value;
    public String  version;
    public int     lastOperatorSource;
    public int     status;
    public long    creatorId;
    public long    id;
    public long    lastOperatorId;
    public long    parentId;
}
