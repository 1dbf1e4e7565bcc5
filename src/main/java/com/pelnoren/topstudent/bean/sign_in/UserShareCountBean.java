/*
 * Share count as a boxed Integer and as ready display text, plus a download URL.
 */
package com.pelnoren.topstudent.bean.sign_in;

import com.norbelix.app.library.bean.BaseBean;

public class UserShareCountBean extends BaseBean {

    /**
     * downloadUrl :
     * shareCount : 14
     * shareCountStr : 分享次数：14
     */
    public String downloadUrl;
    public String shareCountStr;
    public Integer shareCount;

}
