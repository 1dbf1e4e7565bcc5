/*
 * Generic paged response: records holds one page of T, plus the page number, page size, page count
 * and total count.
 */
package com.pelnoren.topstudent.bean;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class PageBaseBean2<T> extends BaseBean {

    public int pageNo;
    public int pageSize;
    public int pages;
    public List<T> records;
    public boolean searchCount;
    public int total;


}
