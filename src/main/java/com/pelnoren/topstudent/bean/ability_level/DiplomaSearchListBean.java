/*
 * Filter choices for certificate search: five option lists for certificate type, month, practice
 * type, scope and year.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class DiplomaSearchListBean extends BaseBean {

    public List<FilterOption> certificateTypeList;
    public List<FilterOption> monthList;
    public List<FilterOption> practiceTypeList;
    public List<FilterOption> scopeList;
    public List<FilterOption> yearList;

    /**
     * One filter option. isSelect keeps its selection state, and showStatus is an int code.
     */
    public static class FilterOption {
        public int code;
        public String name;
        public boolean isSelect;
        public int showStatus;
    }
}
