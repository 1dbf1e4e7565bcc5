package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

/**
 * 分页列表的一页：list 为本页数据，total 为总条数，hasNextPage / isLastPage 表示是否还有下一页
 */
public class PaginationBean<T> extends BaseBean {
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
    public List<T> list;
    public boolean hasNextPage;
    public boolean isLastPage;
}
