/*
 * Holds one tree node's id and name.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

/**
 * @desc 节点详情
 */

public class SingleTreeNodeBean extends BaseBean {

    public String treeName;		// 知识点名称
    public int id;				//节点id
}
