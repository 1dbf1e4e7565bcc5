/*
 * Response with a single URL field and nothing else.
 */
package com.pelnoren.topstudent.bean.inclass;

import com.norbelix.app.library.bean.BaseBean;

//获取小班课上课url自带token的接口
public class ClassUrlBean extends BaseBean {

    public String url;
}
