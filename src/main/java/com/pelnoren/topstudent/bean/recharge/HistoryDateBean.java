/*
 * Pairs one year label with the list of month strings that belong to it.
 */
package com.pelnoren.topstudent.bean.recharge;

import com.norbelix.app.library.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryDateBean extends BaseBean {
    /**
     * month : ["01","02","03","07","08","09","10"]
     * year : 2021年
     */
    public String year;
    /**
     * Starts as an empty list, so it is non-null unless something assigns null.
     */
    public List<String> month=new ArrayList<>();
}
