/*
 * Describes one home list row: its view type, returned by getItemType for the multi-type adapter,
 * plus title, icon and module state for management rows. getFunctionModuleManageEntities builds
 * the default list, a banner row followed by one practice-management row. The nested menu classes
 * hold static title, icon and count tables that the home adapter indexes by menu position, and
 * their public arrays are mutable state shared process-wide.
 */
package com.pelnoren.topstudent.view.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norbelix.app.library.util.WordReplaceUtils;
import com.pelnoren.topstudent.R;

import java.util.ArrayList;
import java.util.List;

public class HomeItemEntity implements MultiItemEntity {

    public static final int ITEM_TYPE_HOME_BANNER = 1;//首页banner

    public static final int ITEM_TYPE_HOME_FUNCTION_MODULE_MANAGE = 2;
    public static final int ITEM_TYPE_HOME_FUNCTION_MODULE_RECOMMEND_VIDEO = 3;//推荐视频
    public static final int ITEM_TYPE_HOME_FUNCTION_MODULE_FREE_VIDEO = 4;
    public static final int ITEM_TYPE_HOME_FUNCTION_MODULE_MANAGE2 = 5;

    /**
     * Values for the state field; HomeAdapter wires menus, badges and animation only for
     * PRACTICE_MANAGE.
     */
    public static final int HOME_FUNCTION_MODULE_PRACTICE_MANAGE = 1;
    public static final int HOME_FUNCTION_MODULE_COMPREHENSIVE_MANAGE = 2;

    private int state;
    private String title;
    private int icon;

    private int itemType;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getState() {
        return state;
    }

    /**
     * Used for the banner row: title stays null and state and icon stay 0.
     */
    public HomeItemEntity(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public HomeItemEntity(int itemType, String title, int state, int icon) {
        this.itemType = itemType;
        this.title = title;
        this.icon = icon;
        this.state = state;
    }

    public static List<HomeItemEntity> getFunctionModuleManageEntities() {
        List<HomeItemEntity> list = new ArrayList<>();
        list.add(new HomeItemEntity(ITEM_TYPE_HOME_BANNER));
        // State 1 equals HOME_FUNCTION_MODULE_PRACTICE_MANAGE, so this row gets the full menu
        // wiring when bound.
        list.add(new HomeItemEntity(ITEM_TYPE_HOME_FUNCTION_MODULE_MANAGE2, WordReplaceUtils.getAcademicManagementLabel(), 1, R.drawable.label_shuxue));//学业管理
        return list;
    }

    public static class AnalysisMenu {
        public static String[] titles = {"错题集", "学情分析", "老师评语", "老师信息", "英雄榜"};
        public static int[] icons = {R.drawable.reason_cuotiji, R.drawable.label_xueqingfenxi, R.drawable.pingyu,
                R.drawable.laoshixinxi, R.drawable.label_yingxiongbang};
        public static int[] numbers = {0, 0, 0, 0, 0};

        /**
         * Index constants into the arrays above, matching their positions.
         */
        public static int ERROR_QUESTION_SET = 0;
        public static int LEARN_ANALYSIS = 1;
        public static int TEACHER_COMMENT = 2;
        public static int TEACHER_INFORMATION = 3;
        public static int HERO_LIST = 4;
    }

    public static class TrainMenu {
        /**
         * Built once when the class loads, so a practice label that changes later is not reflected
         * in these titles.
         */
        public static String[] titles = {"专题提升", "人教数学", "预习复习", "课后" + WordReplaceUtils.getPracticeLabel(), "错题强化", "错题本", "智能" + WordReplaceUtils.getPracticeLabel()};
        public static int[] icons = {R.drawable.label_zhuanti, R.drawable.label_rjsx, R.drawable.label_preview, R.drawable.label_houzhule, R.drawable.label_cuotiqianghua, R.drawable.label_cuotiben};
        /**
         * Counts written by HomeAdapter.updateNumber and read whenever badges are bound; seven
         * entries, one per title.
         */
        public static int[] numbers = {0, 0, 0, 0, 0, 0, 0};

        /**
         * PREVIEW_TRAIN is 1 and BEFORE_CLASS_TRAIN is 2, so these constants are not declared in
         * index order.
         */
        public static int SPECIAL_PROMOTE = 0;
        public static int BEFORE_CLASS_TRAIN = 2;
        public static int PREVIEW_TRAIN = 1;
        public static int AFTER_CLASS_TRAIN = 3;
        public static int ERROR_QUESTION_TRAIN = 4;
        public static int WRONG_TOPIC_BOOK = 5;
        public static int MY_PRACTICE = 6;
    }


}
