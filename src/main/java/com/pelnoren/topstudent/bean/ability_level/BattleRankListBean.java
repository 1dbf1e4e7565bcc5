/*
 * Battle power ranking: list holds the ranked entries, and my holds the current student's own
 * entry.
 */
package com.pelnoren.topstudent.bean.ability_level;

import com.norbelix.app.library.bean.BaseBean;

import java.util.List;

public class BattleRankListBean extends BaseBean {
    public List<BattleRankItem> list;
    public BattleRankItem my;

    /**
     * One ranked student. ranking is a String, so ordering by it compares text, not numbers.
     */
    public static class BattleRankItem {
        public int battleEffectivenessValue;//战斗力
        public String cover;//头像url
        public String ranking;//排名
        public String sex;//性别
        public int stuId;//学生id
        public String studentName;//学生姓名
        public int vipStatus;//vip状态
    }

}
