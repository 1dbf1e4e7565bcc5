/*
 * Holds the filter options for the wrong-question home search. Six lists share the ListBean type
 * of name and code, plus a client-side selection flag and a showStatus code. The outer class and
 * ListBean are both Serializable, so the bean can go through Java serialization.
 */
package com.pelnoren.topstudent.bean.wrong_topic_book;

import com.norbelix.app.library.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WrongQuestionHomeSearchListBean extends BaseBean implements Serializable {

    /**
     * subjectList : [{"name":"综合","code":10000},{"name":"语文","code":10701},{"name":"数学","code":10702},{"name":"英语","code":10703},{"name":"物理","code":10704},{"name":"化学","code":10705},{"name":"生物","code":10706},{"name":"文综","code":10707},{"name":"理综","code":10708}]
     * difficultyList : [{"name":"简单","code":3},{"name":"中等","code":5},{"name":"困难","code":7}]
     * yearList : [{"name":"2023","code":2023},{"name":"2022","code":2022},{"name":"2021","code":2021},{"name":"2020","code":2020},{"name":"2019","code":2019},{"name":"2018","code":2018},{"name":"2017","code":2017},{"name":"2016","code":2016},{"name":"2015","code":2015},{"name":"2014","code":2014},{"name":"2012","code":2012},{"name":"2011","code":2011},{"name":"2010","code":2010},{"name":"2009","code":2009}]
     * abilityList : [{"name":"阅读理解","code":10101},{"name":"语句表达","code":10102},{"name":"综合运用","code":10106},{"name":"思辨与探究","code":10107},{"name":"积累与运用","code":10108},{"name":"写作","code":10109},{"name":"文言文阅读","code":10401}]
     * periodList : [{"name":"小学","code":3},{"name":"初中","code":2},{"name":"高中","code":1}]
     * typeList : [{"name":"真题","code":1},{"name":"联考","code":8},{"name":"模考","code":9},{"name":"预测卷","code":10}]
     */
    public List<ListBean> subjectList;
    public List<ListBean> difficultyList;
    public List<ListBean> yearList;
    public List<ListBean> abilityList;
    public List<ListBean> periodList;
    public List<ListBean> typeList;


    /**
     * Implements Serializable because the outer bean holds lists of it.
     */
    public static class ListBean implements Serializable {
        /**
         * name : 综合
         * code : 10000
         */

        public String name;
        public int code;
        /**
         * Not in the sample. It defaults to false and holds the selection state in the client.
         */
        public boolean isSelect;

        //根据字段showStatus判断处理逻辑如下：
        //0 ：仅展示，不可选择:
        //1 ：展示可用，且可选择:
        //2 ：展示可用，不可点击选择：
        //3 ：仅展示，且可选择:
        public int showStatus;
    }
}
